package com.jallanex.SDK.Network;

/**
 * Values of return_code in the server's answers.
 */
public final class ResultCode {
    public static final String SUCCESS = "0";
    public static final String ALREADY_BOUND = "3";
}
