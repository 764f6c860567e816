/*
 * Carries twelve String fields on top of the shared request fields: a log id, a request number,
 * status and delete flags, a code type, content, file name and suffix, domain, remark, template
 * and colour. Every field is a plain String with no parsing or check, so numeric or flag values
 * travel as text exactly as the caller sets them.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqUserOss extends ReqBaseBean {

    private String logId;
    /**
     * requestNo also appears in ReqUploadLogBean, and this class does not link the two.
     */
    private String requestNo;
    private String userStatus;
    private String delFlag;
    private String codeType;
    private String content;
    private String fileName;
    /**
     * fileSuffix is set separately from fileName, and nothing here splits the name to find it.
     */
    private String fileSuffix;
    private String domain;
    private String userRemark;
    private String userTemplete;
    /**
     * codeColor is a String, and no colour format is parsed or checked here.
     */
    private String codeColor;

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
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
