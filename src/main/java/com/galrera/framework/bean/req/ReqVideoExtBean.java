/*
 * A ReqBaseBean request with videoId and searchVal; only videoId gets a default.
 */
package com.galrera.framework.bean.req;

import com.blankj.utilcode.util.StringUtils;
import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqVideoExtBean extends ReqBaseBean {


    private String videoId;
    private String searchVal;

    public String getVideoId() {
        // An empty or null videoId is replaced with "0" and stored, while searchVal can still
        // return null.
        if(StringUtils.isEmpty(videoId)){
            videoId = "0";
        }
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getSearchVal() {
        return searchVal;
    }

    public void setSearchVal(String searchVal) {
        this.searchVal = searchVal;
    }
}
