/*
 * Finds the tab indicator, the ViewPager and iv_store_page_order_perferential of
 * StorePageOrderActivity by id under a root view, and writes them into its fields. unbind nulls
 * those three fields once and throws on any later call.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.jallanex.MengTai.R;

public class StorePageOrderActivity_ViewBinding implements Unbinder
{
    private StorePageOrderActivity target;
    
    @UiThread
    public StorePageOrderActivity_ViewBinding(StorePageOrderActivity target)
    {
        // Defaults the root to the window's decor view, so binding must come after the layout is
        // set.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public StorePageOrderActivity_ViewBinding(StorePageOrderActivity target, View source)
    {
        this.target = target;
        
        // A missing id or a view of another class makes this lookup throw; the quoted name labels
        // that error.
        target.siv_store_page_order =
            Utils.findRequiredViewAsType(source, R.id.siv_store_page_order, "field 'siv_store_page_order'",
                ScrollIndicatorView.class);
        target.vp_store_page_order =
            Utils.findRequiredViewAsType(source, R.id.vp_store_page_order, "field 'vp_store_page_order'",
                ViewPager.class);
        target.iv_store_page_order_perferential =
            Utils.findRequiredViewAsType(source, R.id.iv_store_page_order_perferential,
                "field 'iv_store_page_order_perferential'", ImageView.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        StorePageOrderActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first is what sends a second unbind into the exception above.
        this.target = null;
        
        target.siv_store_page_order = null;
        target.vp_store_page_order = null;
        target.iv_store_page_order_perferential = null;
    }
}
