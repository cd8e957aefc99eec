package com.jallanex.MengTai.ViewHolder.StorePage;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.jallanex.MengTai.R;

/**
 * The store tab's category navigation: pages of category grids and their indicator dots. The
 * container is the row itself, whose height the adapter sets.
 */
public class StorePageNavigationViewHolder extends RecyclerView.ViewHolder {

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;

    public StorePageNavigationViewHolder(View itemView) {
        super(itemView);
        viewPager = (ViewPager) itemView.findViewById(R.id.vp_store_page_nav);
        indicatorLayout = (LinearLayout) itemView.findViewById(R.id.ll_store_page_indicator);
    }

    public View getContainer() {
        return itemView;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public LinearLayout getIndicatorLayout() {
        return indicatorLayout;
    }
}
