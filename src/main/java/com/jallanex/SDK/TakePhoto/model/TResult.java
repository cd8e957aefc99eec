/*
 * The list reference is final, but getImages returns that same list, so a caller can still add or
 * remove images.
 */
package com.jallanex.SDK.TakePhoto.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一次拍照/选图的结果: 得到的图片.
 */
public class TResult implements Serializable {

    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
