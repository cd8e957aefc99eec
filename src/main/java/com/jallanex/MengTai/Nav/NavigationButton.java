/*
 * Tab button view that inflates an icon, a title and a badge into itself and remembers the
 * fragment class and the fragment instance that NavFragment ties to it. Every constructor runs
 * initViews, so the child views exist before setup, setSelected or setBadgeCount touch them.
 */
package com.jallanex.MengTai.Nav;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

public class NavigationButton extends FrameLayout {

    private String tag;
    private ImageView iconView;
    private TextView titleView, dotView;
    private Class<?> clazz;
    /**
     * Null until NavFragment creates the tab's fragment; after that, the same instance is shown or
     * hidden on each switch.
     */
    private Fragment fragment = null;

    public NavigationButton(Context context) {
        super(context);
        initViews();
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NavigationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    @RequiresApi(api = 21)
    public NavigationButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_nav_item, this, true);
        iconView = (ImageView) findViewById(R.id.nav_iv_icon);
        titleView = (TextView) findViewById(R.id.nav_tv_title);
        dotView = (TextView) findViewById(R.id.nav_tv_dot);
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection is passed on to the icon and title so their own selected-state resources
        // follow the tab.
        super.setSelected(selected);
        iconView.setSelected(selected);
        titleView.setSelected(selected);
    }

    public void setBadgeCount(int count) {
        // A count of 0 or below hides the badge, though its text is still set; 150 shows 99+, and
        // 7 shows 7.
        dotView.setVisibility(count > 0 ? VISIBLE : GONE);
        if (count > 99) {
            dotView.setText("99+");
        } else {
            dotView.setText(String.valueOf(count));
        }
    }

    public void setup(@DrawableRes int uiImgId, @StringRes int uiTitleId, Class<?> clx) {
        iconView.setImageResource(uiImgId);
        titleView.setText(uiTitleId);
        // clx must not be null, because its name is read at once and becomes the tag.
        this.clazz = clx;
        this.tag = this.clazz.getName();
    }

    public Class<?> getClx() {
        return clazz;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Overrides View.getTag to return the class name string, so a value stored with setTag(Object)
     * is not returned here; the result is null before setup.
     */
    @Override
    public String getTag() {
        return tag;
    }
}
