// Stand-in for shizhefei ViewPagerIndicator IndicatorViewPager, under the obfuscated name the code uses, with its
// nested adapter (a_2) and page-change listener (e).
package com.shizhefei.view.indicator;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

public class d extends IndicatorViewPager {

    public d(ScrollIndicatorView indicator, ViewPager viewPager) {
        super(indicator, viewPager);
    }

    /** IndicatorFragmentPagerAdapter */
    public abstract static class a_2 extends IndicatorFragmentPagerAdapter {

        public a_2(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
    }

    /** OnIndicatorPageChangeListener: the page now selected, then the one left. */
    public interface e {
        void a(int select, int preSelect);
    }
}
