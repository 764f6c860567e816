/*
 * A plain data holder with seven String fields, each read and written through its own getter and
 * setter with no checks or defaults, so every getter returns null until its setter has run.
 */
package com.galrera.framework.bean;

public class QrcodeRecodeBean {

    /**
     * The same seven field names also appear in UserOssBean, but the two classes share no parent,
     * so values move between them only by copying field by field.
     */
    private String id;
    private String requestNo;
    private String scanNum;
    private String status;
    private String complaintNum;
    private String delFlag;
    private String maxVisits;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
