/*
 * Wraps RatingBar's change callback so the listener gets this view, typed as RatingBarView,
 * together with the new rating.
 */
package com.jallanex.SDK.UIKit.RatingBarView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 星级评分控件. 展示用时在布局里设 isIndicator; 可点时通过 OnRatingChangeListener 回报用户给出的分数.
 */
public class RatingBarView extends RatingBar {

    public interface OnRatingChangeListener {
        void onRatingChange(RatingBarView ratingBarView, float rating);
    }

    public RatingBarView(Context context) {
        super(context);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        // Passing null clears the underlying listener. The fromUser flag is dropped, so
        // programmatic rating changes reach the listener too.
        setOnRatingBarChangeListener(listener == null ? null : new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                listener.onRatingChange(RatingBarView.this, rating);
            }
        });
    }
}
