/*
 * Initializes the ad SDK's shared manager once; the static sInit flag turns later calls into
 * no-ops, whatever appId they pass.
 */
package com.galrera.framework.ad.gdt;

import android.content.Context;
import android.util.Log;

import com.qq.e.comm.managers.GDTADManager;

public class GDTADManagerHolder {
   private static String TAG = "GDTADManagerHolder";
    private static boolean sInit;

    public static void init(Context context,String appId) {
        try {
            if (!sInit) {
                GDTADManager.getInstance().initWith(context, appId);
                sInit = true;
            }
        }catch (Exception e){
            // Left false so that a later init call tries again.
            sInit = false;
            Log.e(TAG, " 广点通广告初始化错误 +"+e.getMessage());
            e.printStackTrace();
        }
    }
}
