package com.jallanex.MengTai.Model.Mine;

import java.io.Serializable;

/**
 * The service package a service comment is about.
 */
public class ProductO2OModel implements Serializable {

    private String imageKey;

    public String getImageKey() {
        return imageKey;
    }
}
