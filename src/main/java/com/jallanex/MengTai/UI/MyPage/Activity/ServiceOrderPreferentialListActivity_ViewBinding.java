/*
 * Looks up the pull-to-refresh frame, the RecyclerView and the empty-state LinearLayout of
 * ServiceOrderPreferentialListActivity by id under a root view, and stores them in its fields.
 * unbind sets those three fields back to null and throws if it is called again.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.jallanex.MengTai.R;

public class ServiceOrderPreferentialListActivity_ViewBinding implements Unbinder
{
    private ServiceOrderPreferentialListActivity target;
    
    @UiThread
    public ServiceOrderPreferentialListActivity_ViewBinding(ServiceOrderPreferentialListActivity target)
    {
        // Defaults the root to the window's decor view, so binding must follow setting the layout.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public ServiceOrderPreferentialListActivity_ViewBinding(ServiceOrderPreferentialListActivity target, View source)
    {
        this.target = target;
        
        // Each lookup throws if the id is missing or the view has another class; the quoted name
        // only labels that error.
        target.ptr_store_page_order =
            Utils.findRequiredViewAsType(source, R.id.ptr_store_page_order, "field 'ptr_store_page_order'",
                PtrClassicFrameLayout.class);
        target.rcv_store_page_order =
            Utils.findRequiredViewAsType(source, R.id.rcv_store_page_order, "field 'rcv_store_page_order'",
                RecyclerView.class);
        target.ll_store_page_order_null =
            Utils.findRequiredViewAsType(source, R.id.ll_store_page_order_null, "field 'll_store_page_order_null'",
                LinearLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        ServiceOrderPreferentialListActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.ptr_store_page_order = null;
        target.rcv_store_page_order = null;
        target.ll_store_page_order_null = null;
    }
}
