/*
 * Cycles through its children with a runnable that calls showNext and then posts itself again.
 * setViews, window attach and window detach each remove any pending post first, so at most one
 * cycle is ever queued. The slide animations bring the new child up from below while the old one
 * leaves upward.
 */
package com.jallanex.SDK.UIKit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * 竖向滚动的跑马灯: setViews 换上一组视图, 多于一条时每 3 秒由下往上翻到下一条.
 */
public class MarqueeView extends ViewAnimator {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    /**
     * This reposts itself after every flip, so the cycle runs until its callbacks are removed.
     */
    private final Runnable flipNext = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, INTERVAL);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Offsets are fractions of the view's own height. The incoming child moves from 1 (one
        // height below) to 0, and the outgoing child moves from 0 to -1 (one height above).
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setViews(List<View> views) {
        removeCallbacks(flipNext);
        removeAllViews();
        if (views == null) return;
        for (View view : views) {
            // A view is first removed from any previous parent, since adding a child that already
            // has a parent throws.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        // With zero or one view, flipping never starts.
        if (views.size() > 1) {
            postDelayed(flipNext, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(flipNext);
        // The cycle restarts on reattach because onDetachedFromWindow cancelled it.
        if (getChildCount() > 1) postDelayed(flipNext, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flipNext);
        super.onDetachedFromWindow();
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }
}
