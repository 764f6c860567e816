/*
 * Tells whether a package is installed by asking the PackageManager for its info, and the WeChat
 * and QQ checks pass fixed package names to that same lookup.
 */
package com.galrera.framework.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class BaseUtils {

    /**
     * 微信是否已安装
     */
    public static boolean isWeixinAvilible(Context context) {
        return isPackageExist(context, "com.tencent.mm");
    }

    /**
     * QQ是否已安装
     */
    public static boolean isQQClientAvailable(Context context) {
        return isPackageExist(context, "com.tencent.mobileqq");
    }

    public static boolean isPackageExist(Context context, String pkg) {
        // A null or empty name returns false without querying the PackageManager.
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
