package com.jallanex.MengTai.Model.Mine;

import java.io.Serializable;

/**
 * The goods line a goods comment is about.
 */
public class OrderDetailMModel implements Serializable {

    private String productName;
    private String productMainImageKey;

    public String getProductName() {
        return productName;
    }

    public String getProductMainImageKey() {
        return productMainImageKey;
    }
}
