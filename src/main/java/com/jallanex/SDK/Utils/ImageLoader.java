package com.jallanex.SDK.Utils;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * Glide loading for the base fragments: the placeholder shows until the image arrives.
 */
public class ImageLoader {

    public static void loadImage(RequestManager glide, ImageView imageView, String url, int placeholderResId) {
        glide.load(url).placeholder(placeholderResId).into(imageView);
    }
}
