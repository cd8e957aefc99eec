/*
 * Builds the menu in code each time it is shown, with one white text row per title. Each title is
 * paired by index with the activity it opens, so TITLES and SCREENS must keep the same length and
 * order. A tap closes the window and starts the chosen activity with FLAG_ACTIVITY_CLEAR_TOP. If
 * that activity is already in the task, it is brought forward and the activities above it are
 * closed.
 */
package com.jallanex.MengTai.Utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.MessageActivity;

/**
 * The "more" menu shown under a title bar's more icon: back to the home page, or to the messages.
 */
public class PopupwindowCustomized {

    private static final String[] TITLES = {"首页", "消息"};
    private static final Class<?>[] SCREENS = {MainActivity.class, MessageActivity.class};

    public static void showPopupWindow(final Activity activity, View anchor) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.DKGRAY);
        // The last argument makes the window focusable, so it takes key events and taps while it
        // is open.
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < TITLES.length; i++) {
            final Class<?> screen = SCREENS[i];
            TextView itemView = new TextView(activity);
            itemView.setText(TITLES[i]);
            itemView.setTextColor(Color.WHITE);
            itemView.setPadding(padding * 2, padding, padding * 2, padding);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    Intent intent = new Intent(activity, screen);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            });
            content.addView(itemView);
        }
        // With a background set and outside touch turned on, a touch outside the menu closes it.
        // The transparent drawable leaves the grey content as the only visible colour.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }
}
