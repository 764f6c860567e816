/*
 * A plain data holder with eighteen String fields, each with its own getter and setter that store
 * and return the value unchanged. Nothing here sets defaults, validates or converts, so each
 * getter returns null until its setter runs, and the bean can be filled in any order.
 */
package com.galrera.framework.bean;

public class UserOssBean {

    /**
     * The fields id, requestNo, scanNum, status, complaintNum, delFlag and maxVisits repeat
     * QrcodeRecodeBean's fields by name, but the two are separate types, so one cannot be passed
     * where the other is expected.
     */
    private String id;
    private String fileName;
    private String fileSuffix;
    private String url;
    /**
     * Kept as the raw String it was set with; nothing here parses it.
     */
    private String createTime;
    private String requestNo;
    /**
     * scanNum, complaintNum and maxVisits are Strings as well, so any numeric comparison on them
     * needs the caller to parse them first.
     */
    private String scanNum;
    private String status;
    private String complaintNum;
    private String delFlag;
    private String maxVisits;
    /**
     * userStatus and userDelFlag are separate fields from status and delFlag; setting one of a
     * pair leaves the other unchanged.
     */
    private String userStatus;
    private String userDelFlag;
    /**
     * domain and url are independent fields; nothing here joins them.
     */
    private String domain;
    private String codeType;
    private String userRemark;
    private String userTemplete;
    private String codeColor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getScanNum() {
        return scanNum;
    }

    public void setScanNum(String scanNum) {
        this.scanNum = scanNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComplaintNum() {
        return complaintNum;
    }

    public void setComplaintNum(String complaintNum) {
        this.complaintNum = complaintNum;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getMaxVisits() {
        return maxVisits;
    }

    public void setMaxVisits(String maxVisits) {
        this.maxVisits = maxVisits;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserDelFlag() {
        return userDelFlag;
    }

    public void setUserDelFlag(String userDelFlag) {
        this.userDelFlag = userDelFlag;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public String getUserTemplete() {
        return userTemplete;
    }

    public void setUserTemplete(String userTemplete) {
        this.userTemplete = userTemplete;
    }

    public String getCodeColor() {
        return codeColor;
    }

    public void setCodeColor(String codeColor) {
        this.codeColor = codeColor;
    }
}
