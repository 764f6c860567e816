/*
 * Holds a fixed list of app markets for the rating dialog, each given as a display name, a package
 * name, an optional second package (empty when the market has only one) and a drawable id stored
 * as a String.
 */
package com.galrera.framework.base;

import com.galrera.framework.R;
import com.galrera.framework.bean.AppMarketBaseBean;

import java.util.Arrays;
import java.util.List;

/**
 * Arrays.asList returns a fixed-size list, so callers can replace entries with set, but add or
 * remove throws UnsupportedOperationException.
 */
public class AppMarketUtils {

    /**
     * 评价弹窗可选的应用市场
     */
    public static List<AppMarketBaseBean> marketList = Arrays.asList(
            new AppMarketBaseBean("华为应用市场", "com.huawei.appmarket", "", String.valueOf(R.drawable.market_huawei_base)),
            new AppMarketBaseBean("小米应用商店", "com.xiaomi.market", "", String.valueOf(R.drawable.market_xiaomi_base)),
            new AppMarketBaseBean("OPPO软件商店", "com.oppo.market", "com.heytap.market", String.valueOf(R.drawable.market_oppo_base)),
            new AppMarketBaseBean("vivo应用商店", "com.bbk.appstore", "", String.valueOf(R.drawable.market_vivo_base)),
            new AppMarketBaseBean("应用宝", "com.tencent.android.qqdownloader", "", String.valueOf(R.drawable.market_tencent_base)),
            new AppMarketBaseBean("360手机助手", "com.qihoo.appstore", "", String.valueOf(R.drawable.market_360_base)));
}
