package com.jallanex.MengTai.Model.Mine;

/**
 * A picture shown with a comment, as a full address.
 */
public class OrderShowPicModel {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
