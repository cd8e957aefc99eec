/*
 * Supplies two pages, each a four-column grid of category cells from CategoryAdapter, with the
 * page index passed on as the adapter mode. Pages are built on demand in instantiateItem. The page
 * view itself is the key object that isViewFromObject compares against.
 */
package com.jallanex.MengTai.UI.TakeOutFoodPage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.R;

public class FoodPagerAdapter extends PagerAdapter {

    private Context context;

    public FoodPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_view, container, false);
        RecyclerView categoryView = view.findViewById(R.id.rv_recyclerView);
        // Nested scrolling is off so the grid does not take part in nested scrolling with the
        // scrolling parent it sits inside.
        categoryView.setNestedScrollingEnabled(false);
        // Four columns: page 0 with 8 cells fills two rows, and page 1 with 3 cells fills part of
        // one row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        categoryView.setLayoutManager(layoutManager);
        categoryView.setAdapter(new CategoryAdapter(context, position));
        container.addView(view);
        // The returned view is the key object, matched by identity in isViewFromObject.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RecyclerView) object);
    }
}
