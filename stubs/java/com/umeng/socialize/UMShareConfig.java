package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's UMShareConfig (the SDK is not served here). The setting has
 * no effect, as the stand-in signs in to no platform.
 */
public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
