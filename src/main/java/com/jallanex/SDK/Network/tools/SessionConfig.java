package com.jallanex.SDK.Network.tools;

/**
 * Lifetime of the server's session cookie.
 */
public class SessionConfig {
    private static final long MAX_AGE_SECONDS = 7 * 24 * 3600;

    public static long getMaxAge() {
        return MAX_AGE_SECONDS;
    }
}
