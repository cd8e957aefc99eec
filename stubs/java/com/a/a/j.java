package com.a.a;

import android.util.Log;

/**
 * Stand-in for com.a.a.j, an obfuscated logger of an unknown library: a(Object) logs a value at
 * debug level, b(String, Object...) logs a formatted message at error level.
 */
public class j {
    private static final String TAG = "j";

    public static void a(Object object) {
        Log.d(TAG, String.valueOf(object));
    }

    public static void b(String message, Object... args) {
        Log.e(TAG, args == null || args.length == 0 || message == null ? String.valueOf(message)
                : String.format(message, args));
    }
}
