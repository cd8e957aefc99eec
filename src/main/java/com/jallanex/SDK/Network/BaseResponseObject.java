package com.jallanex.SDK.Network;

/**
 * The envelope of every server answer: return_code (ResultCode.SUCCESS when the call did what was
 * asked) and message; getWapSiteUrl's answer also carries wapSiteUrl.
 */
public class BaseResponseObject {
    private String return_code;
    private String message;
    private String wapSiteUrl;

    public String getReturn_code() {
        return return_code;
    }

    public String getMessage() {
        return message;
    }

    public String getWapSiteUrl() {
        return wapSiteUrl;
    }
}
