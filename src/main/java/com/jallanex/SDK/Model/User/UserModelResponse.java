/*
 * Getters only: every field, including the nested Distributor, is filled when the answer is
 * parsed. A missing cartCount reads as 0, and missing strings or objects read as null.
 */
package com.jallanex.SDK.Model.User;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Answer of customerToLogin: the session issued, the customer, the distributor and the cart count.
 */
public class UserModelResponse extends BaseResponseObject {
    private String sessionId;
    private String token;
    private UserModel customer;
    private Distributor distributor;
    private int cartCount;

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public UserModel getCustomer() {
        return customer;
    }

    public Distributor getDistributor() {
        return distributor;
    }

    public int getCartCount() {
        return cartCount;
    }

    /**
     * Holds only the distributor's uuid, which is the one distributor value this answer exposes.
     */
    public static class Distributor {
        private String uuid;

        public String getUuid() {
            return uuid;
        }
    }
}
