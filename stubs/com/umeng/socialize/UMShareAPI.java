/*
 * Stand-in for the sign-in SDK (sign-in service; not served, not rebuilt). There is no sign-in
 * service here, so getPlatformInfo reports an error to its listener.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, 0, new IllegalStateException("no sign-in service here"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
