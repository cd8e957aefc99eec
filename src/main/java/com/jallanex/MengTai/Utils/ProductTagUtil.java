/*
 * Shows a sale-type badge at the start of a TextView. setTagIcon clears the view, then for types
 * "2", "3" and "4" builds a short spannable string whose leading characters are drawn as the
 * matching icon and appends it; any other value leaves the view empty.
 */
package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * 商品(standard_Type)专区标示工具
 */

public class ProductTagUtil {
    /**
     * 根据商品规格动态设置标签
     * @param context
     * @param standard_type
     * @param textView
     */
    public static void setTagIcon(Context context, String standard_type, TextView textView) {
        // Clearing first erases any text set before this call, so a reused view never keeps an
        // earlier badge or text.
        textView.setText("");
        textView.setCompoundDrawablePadding(5);
        if (!TextUtils.isEmpty(standard_type)) {
            // The image span covers the first 4 characters (length 6 minus 2), leaving two spaces
            // as a gap before any text appended later. Any other non-empty type appends nothing.
            SpannableString ss = new SpannableString("icon  ");
            if ("2".equals(standard_type)) {//预售
                Drawable iconDrawable = context.getResources().getDrawable(R.mipmap.tag_pre_sale);
                // Bounds start at x = 10 and end at the intrinsic width, so for a 60 px wide icon
                // the image is drawn between 10 and 60 at its full intrinsic height.
                iconDrawable.setBounds(10, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
                // ALIGN_BASELINE puts the icon's bottom on the text baseline rather than on the
                // bottom of the line.
                ImageSpan imageSpan = new ImageSpan(iconDrawable, ImageSpan.ALIGN_BASELINE);
                ss.setSpan(imageSpan, 0, ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("3".equals(standard_type)) {//拼团
                Drawable iconDrawable = context.getResources().getDrawable(R.mipmap.tag_groups);
                iconDrawable.setBounds(10, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(iconDrawable, ImageSpan.ALIGN_BASELINE);
                ss.setSpan(imageSpan, 0, ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("4".equals(standard_type)) {//秒杀
                Drawable iconDrawable = context.getResources().getDrawable(R.mipmap.tag_seckill);
                iconDrawable.setBounds(10, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(iconDrawable, ImageSpan.ALIGN_BASELINE);
                ss.setSpan(imageSpan, 0, ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Unknown types return before append, so the view stays empty.
                return;
            }
            textView.append(ss);
        }
    }
}
