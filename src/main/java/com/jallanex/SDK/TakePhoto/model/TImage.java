/*
 * Immutable: the constructor sets the path once and it is only read back. Being Serializable, it
 * can be put in an Intent or Bundle.
 */
package com.jallanex.SDK.TakePhoto.model;

import java.io.Serializable;

/**
 * 拍照或从相册选出的一张图片.
 */
public class TImage implements Serializable {

    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
