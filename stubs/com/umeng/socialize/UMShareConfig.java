/*
 * Stand-in for the sign-in SDK's config (sign-in service; not served, not rebuilt): there is no
 * sign-in here, so the setting has nothing to change.
 */
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
