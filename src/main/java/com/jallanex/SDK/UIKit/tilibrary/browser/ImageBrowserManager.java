/*
 * Builds a new full-screen Dialog holding a ViewPager on every show(), with one page per URL, each
 * loaded into an ImageView by Glide. A shared set of finished page indexes drives the loading
 * indicator: it is hidden only once the current page's load has ended, in success or error. The
 * indicator is rechecked on each load result, on each page change, and once at start. apply must
 * be called before show, which reads the config's fields directly.
 */
package com.jallanex.SDK.UIKit.tilibrary.browser;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 全屏图片查看器: apply(config) 后 show(), 左右滑动翻看大图, 点击关闭, 长按回调 OnImageActionListener.
 */
public class ImageBrowserManager {

    public interface OnImageActionListener {
        void onImageAction(ImageView imageView, int position);
    }

    private final Context context;
    private ImageBrowserConfig config;

    private ImageBrowserManager(Context context) {
        this.context = context;
    }

    /**
     * 每次调用得到一个绑定该 context 的管理者, 不跨页面共用.
     */
    public static ImageBrowserManager getInstance(Context context) {
        return new ImageBrowserManager(context);
    }

    public ImageBrowserManager apply(ImageBrowserConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        // show copies the config to a local, so a later apply call does not change a browser that
        // is already open.
        final ImageBrowserConfig config = this.config;
        // A missing URL list gives an empty pager rather than an exception.
        final List<String> urls = config.imageUrls != null ? config.imageUrls : new ArrayList<String>();
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        final ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final View indicator = config.loadingIndicator;
        if (indicator != null) {
            // The indicator is first detached from any earlier parent, since a view has only one
            // parent; this lets one indicator serve several show calls.
            if (indicator.getParent() != null) ((ViewGroup) indicator.getParent()).removeView(indicator);
            root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Indexes are never removed from this set, so a page rebuilt after being destroyed does
        // not show the indicator again.
        final Set<Integer> loaded = new HashSet<>();
        final Runnable updateIndicator = new Runnable() {
            @Override
            public void run() {
                // The indicator reflects only the current page, so it reappears when swiping to a
                // page that is still loading.
                if (indicator != null) indicator.setVisibility(loaded.contains(pager.getCurrentItem()) ? View.GONE : View.VISIBLE);
            }
        };

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows the URL list alone; imageViews may be shorter.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, as instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // 大图加载前先显示缩略图
                Drawable thumbnail = null;
                // The bounds and null checks let imageViews be absent, shorter than the URLs, or
                // hold nulls.
                if (config.imageViews != null && position < config.imageViews.size() && config.imageViews.get(position) != null) {
                    Drawable source = config.imageViews.get(position).getDrawable();
                    // A new drawable from the constant state gets its own bounds, separate from
                    // the source ImageView's drawable. Drawables without a constant state give no
                    // thumbnail.
                    thumbnail = source != null && source.getConstantState() != null ? source.getConstantState().newDrawable(context.getResources()) : null;
                }
                DrawableRequestBuilder<String> request = Glide.with(context).load(urls.get(position));
                // Without a thumbnail, the config's placeholder resource is used.
                request = thumbnail != null ? request.placeholder(thumbnail) : request.placeholder(config.placeholder);
                request.error(config.placeholder).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // A failed load also counts as finished, so the indicator does not stay
                        // visible on an error.
                        loaded.add(position);
                        updateIndicator.run();
                        // Returning false lets Glide go on to put the result or error drawable
                        // into the ImageView.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        loaded.add(position);
                        updateIndicator.run();
                        return false;
                    }
                }).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A single tap anywhere on a page closes the whole browser.
                        dialog.dismiss();
                    }
                });
                image.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning false when disabled or with no listener leaves the long press
                        // unconsumed.
                        if (!config.enabled || config.imageActionListener == null) return false;
                        config.imageActionListener.onImageAction(image, position);
                        return true;
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator.run();
            }
        });
        // Jumps without smooth scrolling to the starting page.
        pager.setCurrentItem(config.currentIndex, false);
        // Sets the indicator for the starting page before any load result arrives.
        updateIndicator.run();
        dialog.setContentView(root);
        dialog.show();
    }
}
