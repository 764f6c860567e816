// Stand-in for the ad SDK (not the real SDK): only what the project's ad helpers call.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
