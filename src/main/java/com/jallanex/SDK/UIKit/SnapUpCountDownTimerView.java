/*
 * Wraps an Android CountDownTimer that is rebuilt on each start from the stored duration. The
 * timer field is non-null only while a countdown runs; cancel clears it, and so does finishing.
 */
package com.jallanex.SDK.UIKit;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时控件, 显示 时:分:秒 (小时为总小时数, 可超过 24). setTime 设初始显示, setmMillisInFuture 设总时长,
 * start 后每秒刷新, 走完时回调 OnTimeOverListener. cancel 与 stop 都停止计时.
 */
public class SnapUpCountDownTimerView extends TextView {

    public interface OnTimeOverListener {
        void onTimeOver();
    }

    private long mMillisInFuture;
    private CountDownTimer timer;
    private OnTimeOverListener timeOverListener;

    public SnapUpCountDownTimerView(Context context) {
        super(context);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int hour, int minute, int second) {
        // Values are not normalized, so minute 75 prints as 75.
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second));
    }

    public void setmMillisInFuture(long millisInFuture) {
        // This is read only by the next start(); a countdown already running is not affected.
        mMillisInFuture = millisInFuture;
    }

    public void setTimeOverListener(OnTimeOverListener listener) {
        timeOverListener = listener;
    }

    public void start() {
        // Any running timer is cancelled first so that two timers never update the text at once.
        cancel();
        timer = new CountDownTimer(mMillisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds so the display never shows zero while time remains.
                // For example, 3,661,400 ms becomes 3662 s, shown as 01:01:02.
                long seconds = (millisUntilFinished + 999) / 1000;
                setTime((int) (seconds / 3600), (int) (seconds % 3600 / 60), (int) (seconds % 60));
            }

            @Override
            public void onFinish() {
                // The field is cleared before the callback, so cancel() inside the listener does
                // nothing and start() there begins a fresh timer.
                timer = null;
                setTime(0, 0, 0);
                if (timeOverListener != null) {
                    timeOverListener.onTimeOver();
                }
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void stop() {
        cancel();
    }
}
