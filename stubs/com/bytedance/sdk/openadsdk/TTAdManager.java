// Stand-in for the ad SDK (not the real SDK): only what the project's ad helpers call.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in needs no permission and asks for none. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
