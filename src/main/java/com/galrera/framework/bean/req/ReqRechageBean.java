/*
 * A ReqBaseBean request whose getters fill in defaults: an empty useType reads as "0" and an empty
 * platform reads as "android".
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;
import com.galrera.framework.util.EmptyUtils;

public class ReqRechageBean extends ReqBaseBean {
    private String useType;
    private String platform;

    public String getUseType() {
        // The default is stored back into the field, not just returned.
        if (EmptyUtils.isEmpty(useType)) {
            useType = "0";
        }
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getPlatform() {
        if(EmptyUtils.isEmpty(platform)){
            platform = "android";
        }
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
