/*
 * Builds the whole view tree once in the constructor, inside a translucent full-size overlay. show
 * and dismiss only attach it to or detach it from the Activity's content frame, so one instance
 * can be shown again after dismissal. Destructive and other labels share one index sequence, and
 * the destructive ones are colored red. The cancel label is placed separately depending on style.
 * isShowing is worked out from whether the overlay has a parent, so no separate flag has to be
 * kept in step.
 */
package com.jallanex.SDK.UIKit.Alertview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 提示框(Alert)或底部操作菜单(ActionSheet), 盖在所在 Activity 的内容之上, 所以返回键仍交给 Activity 处理.
 * 点击任一按钮先关闭, 再以位置回调: 取消为 -1, destructive 数组的按钮从 0 起, others 数组接在其后.
 * 为 null 的文字不生成按钮.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    private static final int COLOR_BUTTON = 0xFF007AFF;
    private static final int COLOR_DESTRUCTIVE = 0xFFFF3B30;
    private static final int COLOR_DIVIDER = 0xFFDDDDDD;

    private final Context context;
    private final AlertItemListener listener;
    private final FrameLayout overlay;
    private final float density;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, AlertItemListener listener) {
        this.context = context;
        this.listener = listener;
        // The display density is cached here, and dp() uses it for every size conversion.
        density = context.getResources().getDisplayMetrics().density;
        // Destructive labels go first so that list index equals callback position. For example,
        // destructive {"Delete"} with others {"Edit", "Copy"} gives Delete 0, Edit 1 and Copy 2.
        List<String> items = new ArrayList<>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        if (others != null) items.addAll(Arrays.asList(others));
        // Indexes below this count get the destructive color.
        int destructiveCount = destructive == null ? 0 : destructive.length;

        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x66000000);
        overlay.setClickable(true); // 遮罩吃掉触摸, 下层内容不可点

        LinearLayout box = verticalBox();
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 17, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            box.addView(titleView);
        }
        if (!TextUtils.isEmpty(msg)) box.addView(text(msg, 14, 0xFF666666));

        if (style == Style.Alert) {
            // 两个按钮并排(取消在左), 否则竖排(取消在下)
            boolean row = items.size() - Collections.frequency(items, null) + (cancel != null ? 1 : 0) == 2;
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            // A divider is drawn before the first button, separating the buttons from the title
            // and message, and between buttons. It is a vertical line in a row and a horizontal
            // one in a column.
            buttons.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
            buttons.setDividerDrawable(divider());
            // Cancel is added first in the row layout and last in the column layout. The row and
            // !row checks make sure it is added exactly once.
            if (cancel != null && row) addButton(buttons, cancel, -1, COLOR_BUTTON, true);
            for (int i = 0; i < items.size(); i++) {
                addButton(buttons, items.get(i), i, i < destructiveCount ? COLOR_DESTRUCTIVE : COLOR_BUTTON, row);
            }
            if (cancel != null && !row) addButton(buttons, cancel, -1, COLOR_BUTTON, false);
            box.addView(buttons);
            // The alert box is 270dp wide and centered in the overlay.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(270), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            overlay.addView(box, lp);
        } else {
            LinearLayout sheet = new LinearLayout(context);
            sheet.setOrientation(LinearLayout.VERTICAL);
            // The 10dp side and bottom padding keeps the sheet's rounded boxes away from the
            // screen edges.
            sheet.setPadding(dp(10), 0, dp(10), dp(10));
            // In sheet style, the buttons go into the same box as the title and message, with a
            // divider between every pair of children.
            box.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            box.setDividerDrawable(divider());
            for (int i = 0; i < items.size(); i++) {
                addButton(box, items.get(i), i, i < destructiveCount ? COLOR_DESTRUCTIVE : COLOR_BUTTON, false);
            }
            sheet.addView(box);
            if (cancel != null) {
                // Cancel gets its own rounded box, separated from the other buttons by an 8dp gap.
                LinearLayout cancelBox = verticalBox();
                addButton(cancelBox, cancel, -1, COLOR_BUTTON, false);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = dp(8);
                sheet.addView(cancelBox, lp);
            }
            overlay.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void show() {
        // This guard stops the overlay being added twice, which would throw because a view can
        // have only one parent.
        if (isShowing()) return;
        Activity activity = findActivity(context);
        // If the context does not unwrap to an Activity, show does nothing.
        if (activity == null) return;
        // Adding the overlay to the content frame places it above the Activity's layout, while
        // window key handling stays with the Activity.
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    public void dismiss() {
        // Removing the overlay from its parent both hides it and makes isShowing false, so show
        // can attach it again later.
        if (isShowing()) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }

    private void addButton(LinearLayout parent, String label, final int position, int color, boolean row) {
        // A null label makes no button, but the caller still uses up its index, so later buttons
        // keep their array-based positions.
        if (label == null) return;
        TextView button = text(label, 16, color);
        button.setMinHeight(dp(44));
        button.setGravity(Gravity.CENTER);
        // Only the cancel button, at position -1, is bold.
        if (position == -1) button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alert is dismissed before the callback, so a listener that checks isShowing
                // or opens another alert sees this one already closed.
                dismiss();
                if (listener != null) listener.onItemClick(AlertView.this, position);
            }
        });
        // In a row, each button has zero width and weight 1, so two buttons split the width
        // equally.
        parent.addView(button, row
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView text(String s, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), dp(10), dp(16), dp(10));
        return view;
    }

    private LinearLayout verticalBox() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        box.setBackgroundDrawable(bg);
        return box;
    }

    private GradientDrawable divider() {
        GradientDrawable line = new GradientDrawable();
        line.setColor(COLOR_DIVIDER);
        // The 1x1 intrinsic size gives a one-pixel divider in either orientation.
        line.setSize(1, 1);
        return line;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. At density 1.5, dp(10) is (int)(15.5) = 15 and dp(44) is
        // (int)(66.5) = 66.
        return (int) (value * density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        // Context wrappers are peeled off until an Activity is reached. A context that is not a
        // wrapper ends the loop and yields null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
