/*
 * Binds WebViewActivity's web view, its container, title bar, progress bar with its icon and the
 * pre-sale label to views in the layout, and unbind sets all six fields back to null. The
 * one-argument constructor uses the window's decor view as the search root, and the two-argument
 * one uses any given root.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class WebViewActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is what makes a second unbind fail.
     */
    private WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Searching the decor view reaches every view the activity's content layout inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is absent or the view is not of
        // the class asked for.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.rl_webview = Utils.findRequiredViewAsType(source, R.id.rl_webview, "field 'rl_webview'", RelativeLayout.class);
        target.title_titlbar = Utils.findRequiredViewAsType(source, R.id.title_titlbar, "field 'title_titlbar'", TitleBar.class);
        target.webview_progress = Utils.findRequiredViewAsType(source, R.id.webview_progress, "field 'webview_progress'", ProgressBar.class);
        target.tv_pre_sale = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale, "field 'tv_pre_sale'", TextView.class);
        // The field icon is bound to the id webview_progress_icon, so the field name and the id
        // differ.
        target.icon = Utils.findRequiredViewAsType(source, R.id.webview_progress_icon, "field 'icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        // Unbinding twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a repeat call is caught by the check above.
        this.target = null;

        target.webview = null;
        target.rl_webview = null;
        target.title_titlbar = null;
        target.webview_progress = null;
        target.tv_pre_sale = null;
        target.icon = null;
    }
}
