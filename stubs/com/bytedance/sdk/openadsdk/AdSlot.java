// Stand-in for the ad SDK (not the real SDK): only what the project's ad helpers call.
package com.bytedance.sdk.openadsdk;

/** Keeps what the stand-in answers with: code id, ad count and the express size (dp). */
public class AdSlot {
    String codeId;
    int adCount = 1;
    float width;
    float height;

    /** A code id the stand-in can use: not null or blank. */
    boolean usable() {
        return codeId != null && codeId.trim().length() > 0;
    }

    public void setDownloadType(int type) {
    }

    public void setSplashButtonType(int type) {
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public Builder setRewardAmount(int amount) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
