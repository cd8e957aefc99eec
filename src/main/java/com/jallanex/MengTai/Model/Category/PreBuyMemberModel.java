/*
 * Holds a pre-buyer's avatar image, nickname and mobile, all strings; CustomerProductResponse
 * lists them in preBuyMembers.
 */
package com.jallanex.MengTai.Model.Category;

/**
 * Someone who has pre-bought the product.
 */
public class PreBuyMemberModel {

    private String image;
    private String nickName;
    private String mobile;

    public String getImage() {
        return image;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }
}
