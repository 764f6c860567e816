// Stand-in for the ad SDK (not the real SDK): only what the project's ad helpers call.
package com.qq.e.ads.cfg;

public class VideoOption {

    /** 0: left to the caller, which resolves it from the Wi-Fi state. */
    public int getAutoPlayPolicy() {
        return 0;
    }

    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
