// Stand-in for the ad SDK (not the real SDK): only what the project's ad helpers call.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up in the stand-in. */
    public void initWith(Context context, String appId) {
    }
}
