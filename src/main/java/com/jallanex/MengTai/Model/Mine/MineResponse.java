package com.jallanex.MengTai.Model.Mine;

import com.jallanex.MengTai.Model.ShopCartPage.ShopCarLikesModel;
import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Answer of the My page's index call: the customer's index info, the staff number and mobile and
 * the wallet address the wallet entry needs, and the guess-you-like products.
 */
public class MineResponse extends BaseResponseObject {
    private MineModel customerIndexInfo;
    private String staffNumber;
    private String staffMobile;
    private String qbUrl;
    private ShopCarLikesModel hotProduct;

    public MineModel getCustomerIndexInfo() {
        return customerIndexInfo;
    }

    public String getStaffNumber() {
        return staffNumber;
    }

    public String getStaffMobile() {
        return staffMobile;
    }

    public String getQbUrl() {
        return qbUrl;
    }

    public ShopCarLikesModel getHotProduct() {
        return hotProduct;
    }
}
