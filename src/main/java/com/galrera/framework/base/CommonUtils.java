package com.galrera.framework.base;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.galrera.framework.constants.Constants;

public class CommonUtils {

    /**
     * The app id the host app gives in its manifest as meta-data named Constants.MY_APP_ID, or ""
     * when it gives none.
     */
    public static String getMyAppId() {
        try {
            ApplicationInfo info = Utils.getApp().getPackageManager()
                    .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(Constants.MY_APP_ID) != null) {
                return String.valueOf(metaData.get(Constants.MY_APP_ID));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
