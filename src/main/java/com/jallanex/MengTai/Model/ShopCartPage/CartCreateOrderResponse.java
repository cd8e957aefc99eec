package com.jallanex.MengTai.Model.ShopCartPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The order preview of several stores (cart, buy now, pre-sale): the address it goes to, the
 * goods by store, the totals, the customer's small change (cash: accountBalance, balance:
 * noAccountBalance) and what is left to pay after the small change chosen.
 */
public class CartCreateOrderResponse extends BaseResponseObject {
    private ConsigneeModel address;
    private CartManagerListModel[] cart;
    private double productTotalMoney;
    private double orderTotalMoney;
    private double accountBalance;
    private double noAccountBalance;
    private String remainPayMoney;

    public ConsigneeModel getAddress() {
        return address;
    }

    public void setAddress(ConsigneeModel address) {
        this.address = address;
    }

    public CartManagerListModel[] getCart() {
        return cart;
    }

    public double getProductTotalMoney() {
        return productTotalMoney;
    }

    public double getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public double getNoAccountBalance() {
        return noAccountBalance;
    }

    public String getRemainPayMoney() {
        return remainPayMoney;
    }
}
