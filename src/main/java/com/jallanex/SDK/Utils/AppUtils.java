package com.jallanex.SDK.Utils;

/**
 * Formatter handed to the logging library's LogConfig at application start. Nothing in the app logs
 * through that library, so it formats nothing itself.
 */
public class AppUtils {
}
