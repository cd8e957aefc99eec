package com.jallanex.SDK.Model.User;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Answer of the third-party binding: the binding state and the login to go on with.
 */
public class UserThirdLoginResponse extends BaseResponseObject {
    private String bindingState;
    private String mobile;
    private String password;

    public String getBindingState() {
        return bindingState;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }
}
