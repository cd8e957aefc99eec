package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Answer of an SMS code request: the code session that the later checks name.
 */
public class UserRegisterModel extends BaseResponseObject {
    private String captcha;
    private String sessionId;

    public String getReturnCode() {
        return getReturn_code();
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getSessionId() {
        return sessionId;
    }
}
