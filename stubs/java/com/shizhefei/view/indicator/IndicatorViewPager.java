// Stand-in for shizhefei ViewPagerIndicator IndicatorViewPager: binds a ScrollIndicatorView's tabs to a ViewPager of
// fragments and reports page changes. Carries the real member names and the obfuscated ones the code calls.
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorViewPager {

    private final ScrollIndicatorView indicator;
    private final ViewPager viewPager;
    private IndicatorFragmentPagerAdapter adapter;
    private d.e pageChangeListener;
    private int currentItem;

    public IndicatorViewPager(ScrollIndicatorView indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int preItem = currentItem;
                currentItem = position;
                IndicatorViewPager.this.indicator.setCurrentItem(position);
                if (pageChangeListener != null) {
                    pageChangeListener.a(position, preItem);
                }
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        indicator.setTabs(adapter);
        currentItem = viewPager.getCurrentItem();
        indicator.setCurrentItem(currentItem);
    }

    /** setAdapter */
    public void a(IndicatorFragmentPagerAdapter adapter) {
        setAdapter(adapter);
    }

    /** setPageOffscreenLimit */
    public void b(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setCurrentItem(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
    }

    /** setCurrentItem */
    public void a(int item, boolean anim) {
        setCurrentItem(item, anim);
    }

    /** getCurrentItem */
    public int f() {
        return viewPager.getCurrentItem();
    }

    /** notifyDataSetChanged: pages and tabs are read from the adapter again. */
    public void h() {
        adapter.notifyDataSetChanged();
        indicator.setTabs(adapter);
    }

    /** setOnIndicatorPageChangeListener */
    public void a(d.e listener) {
        pageChangeListener = listener;
    }

    /**
     * Pages are fragments, each with a tab view. Subclasses override either the real names or the obfuscated ones,
     * so each name falls back on the other.
     */
    public abstract static class IndicatorFragmentPagerAdapter extends FragmentPagerAdapter {

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return b();
        }

        /** getCount */
        public int b() {
            return getCount();
        }

        public View getViewForTab(int position, View convertView, ViewGroup container) {
            return a(position, convertView, container);
        }

        /** getViewForTab */
        public View a(int position, View convertView, ViewGroup container) {
            return getViewForTab(position, convertView, container);
        }

        public Fragment getFragmentForPage(int position) {
            return c(position);
        }

        /** getFragmentForPage */
        public Fragment c(int position) {
            return getFragmentForPage(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return a(object);
        }

        /** getItemPosition */
        public int a(Object object) {
            return POSITION_UNCHANGED;
        }

        @Override
        public Fragment getItem(int position) {
            return getFragmentForPage(position);
        }
    }
}
