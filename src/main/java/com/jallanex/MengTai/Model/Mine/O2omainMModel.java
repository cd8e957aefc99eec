package com.jallanex.MengTai.Model.Mine;

import com.jallanex.MengTai.Model.Category.AttrModel;
import java.io.Serializable;

/**
 * The store order a service comment is about: what was bought, how many, for how much.
 */
public class O2omainMModel implements Serializable {

    private String productName;
    private AttrModel[] specList;
    private String productCount;
    private String payPrice;

    public String getProductName() {
        return productName;
    }

    public AttrModel[] getSpecList() {
        return specList;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getPayPrice() {
        return payPrice;
    }
}
