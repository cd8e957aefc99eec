package com.common.util;

import android.util.Log;

/**
 * Stand-in for com.common.util.ArgumentChecker (an unpublished helper library). The code calls
 * check(String) with plain event names as a debug trace, so the stand-in logs the text.
 */
public class ArgumentChecker {

    public static void check(String message) {
        Log.d("ArgumentChecker", String.valueOf(message));
    }
}
