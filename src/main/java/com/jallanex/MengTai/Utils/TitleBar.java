/*
 * Builds three parts in code: a back icon pinned left, a single-line title in the centre, and a
 * horizontal strip pinned right. Text and icons are appended to the right strip. The strip grows
 * with the first setRightText call, with setRightAction for an icon, and with each addAction, and
 * nothing removes entries. Icon actions are kept in a map so callers can find their view later.
 */
package com.jallanex.MengTai.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's title bar: a back button on the left (finishes the activity unless a listener is
 * set), the title in the middle (android:text in the layout, or setTitle) and actions on the
 * right.
 */
public class TitleBar extends RelativeLayout {

    /** An icon on the right; tapping it calls performAction with the icon's view. */
    public abstract static class TitleBarIconAction {
        /**
         * Drawable resource id of the icon that addAction puts in the right strip.
         */
        private final int iconRes;

        public TitleBarIconAction(int iconRes) {
            this.iconRes = iconRes;
        }

        public abstract void performAction(View view);
    }

    /** A right-hand text or icon (icon 0 for text) whose view the caller sets up. */
    public interface TitleAction {
        String getText();

        /**
         * A nonzero value makes setRightAction add an icon and ignore getText.
         */
        int getIcon();

        /**
         * Receives the view just added, or the shared right text view, so the caller can attach
         * listeners or styling.
         */
        void setupView(View view);
    }

    /** A right-hand text that calls onClick when tapped. */
    public abstract static class ClickAction {
        private final String text;

        public ClickAction(String text) {
            this.text = text;
        }

        public abstract void onClick(View view);
    }

    private final ImageView leftView;
    private final TextView titleView;
    private final LinearLayout rightLayout;
    private TextView rightTextView;
    /**
     * Keyed by the action object. Adding the same action again replaces its stored view, but the
     * earlier icon stays in the strip.
     */
    private final Map<TitleBarIconAction, View> actionViews = new HashMap<>();

    /**
     * Bars made in code go through the attribute constructor with null attributes, so they start
     * with an empty title.
     */
    public TitleBar(Context context) {
        this(context, null);
    }

    /** A bar laid out at wrap_content height is one bar high: its children fill that height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height mode other than EXACTLY is replaced with an exact 48dp, which is 144 px at
        // density 3. An exact height from the parent is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setMinimumHeight(dp(48));

        leftView = new ImageView(context);
        leftView.setImageResource(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        leftView.setPadding(padding, padding, padding, padding);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, leftParams);
        // The default click finishes the activity only when the context is an Activity itself.
        // With a wrapping context, such as a ContextThemeWrapper, the button does nothing until
        // setLeftClickListener replaces this listener.
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(0xFF333333);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);
        // Reads android:text from the layout attributes. The TypedArray is recycled right after
        // the read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        titleView.setText(a.getText(0));
        a.recycle();

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleBackground(int resId) {
        setBackgroundResource(resId);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        // Only one right text view is ever created. Later calls just change its text, so a second
        // text action overwrites the first.
        if (rightTextView == null) {
            rightTextView = new TextView(getContext());
            rightTextView.setGravity(Gravity.CENTER);
            rightTextView.setPadding(dp(12), 0, dp(12), 0);
            rightLayout.addView(rightTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        rightTextView.setText(text);
    }

    public void setRightClickListener(OnClickListener listener) {
        // Does nothing until setRightText has run, so the order matters: set the text first, then
        // the listener.
        if (rightTextView != null) {
            rightTextView.setOnClickListener(listener);
        }
    }

    public void setRightClickAction(final ClickAction action) {
        setRightText(action.text);
        setRightClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.onClick(v);
            }
        });
    }

    public void setRightAction(TitleAction action) {
        View view;
        if (action.getIcon() != 0) {
            view = addIcon(action.getIcon());
        } else {
            setRightText(action.getText());
            // For a text action, the shared right text view is handed over, so setupView may touch
            // the same view that another text action uses.
            view = rightTextView;
        }
        action.setupView(view);
    }

    public View addAction(final TitleBarIconAction action) {
        View view = addIcon(action.iconRes);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        actionViews.put(action, view);
        return view;
    }

    public View getViewByAction(TitleBarIconAction action) {
        // Returns null for an action that was never passed to addAction.
        return actionViews.get(action);
    }

    private View addIcon(int iconRes) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconRes);
        icon.setPadding(dp(12), 0, dp(12), 0);
        rightLayout.addView(icon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return icon;
    }

    private int dp(int dp) {
        // Truncates rather than rounds. For example, 12dp at density 1.5 gives 18 px, and at
        // density 1.33 gives 15 px (from 15.96).
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
