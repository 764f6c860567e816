/*
 * Stand-in for the sign-in SDK's platform names (sign-in service; not served, not rebuilt).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ
}
