/*
 * A plain holder filled in by its Builder; its fields are package-private and read directly by
 * ImageBrowserManager. build() returns the same instance the builder has been changing, so setter
 * calls made on the builder after build() still change the returned config. Lists are stored by
 * reference.
 */
package com.jallanex.SDK.UIKit.tilibrary.browser;

import android.widget.ImageView;

import com.jallanex.SDK.UIKit.tilibrary.widget.LoadingIndicator;

import java.util.ArrayList;

/**
 * 图片查看器的参数: 大图地址, 对应的缩略图(大图加载前先显示其图像), 起始下标, 占位图, 加载进度,
 * 以及长按动作 (enabled 为 true 时才响应). 用 newBuilder() 建立.
 */
public class ImageBrowserConfig {

    LoadingIndicator loadingIndicator;
    /**
     * A drawable resource id used as the error image, and also as the placeholder when a page has
     * no thumbnail; it defaults to 0.
     */
    int placeholder;
    boolean enabled;
    /**
     * The page shown first; it defaults to 0.
     */
    int currentIndex;
    ArrayList<String> imageUrls;
    /**
     * Matched to imageUrls by index. It may be shorter than that list or hold nulls, and those
     * pages fall back to placeholder.
     */
    ArrayList<ImageView> imageViews;
    ImageBrowserManager.OnImageActionListener imageActionListener;

    /**
     * Private so that instances come only from the Builder.
     */
    private ImageBrowserConfig() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ImageBrowserConfig config = new ImageBrowserConfig();

        public Builder setLoadingIndicator(LoadingIndicator loadingIndicator) {
            config.loadingIndicator = loadingIndicator;
            return this;
        }

        public Builder setPlaceholder(int placeholder) {
            config.placeholder = placeholder;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder setCurrentIndex(int currentIndex) {
            config.currentIndex = currentIndex;
            return this;
        }

        public Builder setImageUrls(ArrayList<String> imageUrls) {
            config.imageUrls = imageUrls;
            return this;
        }

        public Builder setImageViews(ArrayList<ImageView> imageViews) {
            config.imageViews = imageViews;
            return this;
        }

        public Builder setImageActionListener(ImageBrowserManager.OnImageActionListener listener) {
            config.imageActionListener = listener;
            return this;
        }

        public ImageBrowserConfig build() {
            return config;
        }
    }
}
