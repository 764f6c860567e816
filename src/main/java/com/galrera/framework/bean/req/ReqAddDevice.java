/*
 * Adds the device's channel id, name and number to the shared request fields. The three Strings
 * are sent as given, with no check here.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqAddDevice extends ReqBaseBean {

    /**
     * channelId is separate from channelNumber in the base class, and each is kept as set.
     */
    private String channelId;
    private String deviceName;
    private String deviceNo;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
