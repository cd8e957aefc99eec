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

/**
 * The "more" menu shown under a title bar's more icon: back to the home page, or to the messages.
 */
public class PopupwindowCustomized {

    private static final String[][] ITEMS = {
            {"首页", "com.jallanex.MengTai.MainActivity"},
            {"消息", "com.jallanex.MengTai.UI.MyPage.Activity.MessageActivity"}};

    public static void showPopupWindow(final Activity activity, View anchor) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.DKGRAY);
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (final String[] item : ITEMS) {
            TextView itemView = new TextView(activity);
            itemView.setText(item[0]);
            itemView.setTextColor(Color.WHITE);
            itemView.setPadding(padding * 2, padding, padding * 2, padding);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    Intent intent = new Intent().setClassName(activity, item[1]);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            });
            content.addView(itemView);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }
}
