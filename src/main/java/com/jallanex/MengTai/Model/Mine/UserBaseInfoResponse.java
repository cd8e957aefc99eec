package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Answer of getUserBaseInfo: the customer's profile and the interest tags chosen.
 */
public class UserBaseInfoResponse extends BaseResponseObject {
    private CustomerInfoModel customerInfoModel;
    private TagsModel[] tags;

    public CustomerInfoModel getCustomerInfoModel() {
        return customerInfoModel;
    }

    public TagsModel[] getTags() {
        return tags;
    }
}
