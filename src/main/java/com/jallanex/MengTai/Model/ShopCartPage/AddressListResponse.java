/*
 * Adds the customer's address list to the shared base response; the array stays null if it is
 * never filled.
 */
package com.jallanex.MengTai.Model.ShopCartPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The customer's addresses, the default first.
 */
public class AddressListResponse extends BaseResponseObject {
    private ConsigneeModel[] addressList;

    public ConsigneeModel[] getAddressList() {
        return addressList;
    }
}
