/*
 * Read-only customer record with no setters. Its fields are filled when the login answer or the
 * JSON saved in SettingsStore is parsed, and the getters return them unchanged.
 */
package com.jallanex.SDK.Model.User;

/**
 * The logged-in customer, as the server's login answer gives it ("customer").
 */
public class UserModel {
    private String uuid;
    private String customerId;
    private String customerName;
    private String mobile;
    private String password;

    public String getUuid() {
        return uuid;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }
}
