/*
 * A ReqBaseBean request whose getters never return null: unset String fields read as "", videoMax
 * reads as 0 and videoMin reads as -1.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqVideoBean extends ReqBaseBean {
    private String userId;
    private Integer videoMax;
    private Integer videoMin;
    private String searchVal;
    private String categoryId;
    private String videoType;
    private String orderBy;

    /**
     * Only null maps to ""; an empty string passes through as is, and the field itself stays null.
     */
    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getOrderBy() {
        return orderBy == null ? "" : orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getSearchVal() {
        return searchVal == null ? "" : searchVal;
    }

    public void setSearchVal(String searchVal) {
        this.searchVal = searchVal;
    }

    public String getVideoType() {
        return videoType == null ? "" : videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getVideoMax() {
        // Unlike the String getters, the Integer getters write their default back into the field,
        // so a later read returns the stored value.
        if (videoMax == null) {
            videoMax = 0;
        }
        return videoMax;
    }

    public void setVideoMax(Integer videoMax) {
        this.videoMax = videoMax;
    }

    public Integer getVideoMin() {
        if (videoMin == null) {
            // An unset minimum reads as -1 while an unset maximum reads as 0, so the two defaults
            // differ.
            videoMin = -1;
        }
        return videoMin;
    }

    public void setVideoMin(Integer videoMin) {
        this.videoMin = videoMin;
    }
}
