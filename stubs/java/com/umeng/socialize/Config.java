package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's Config (the SDK is not served here): the two switches the code
 * sets.
 */
public class Config {
    public static boolean DEBUG = false;
    public static boolean isJumptoAppStore = false;
}
