/*
 * Holds the views of one tracking step: two marker views, a line view, and the time and content
 * texts, each found by id once in the constructor. The markers and the line are plain View, so
 * without a cast the adapter can change their visibility, background or listeners but not their
 * content.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.jallanex.MengTai.R;

/**
 * A tracking step: its time, its text, and the timeline marks beside them.
 */
public class DeliveryMessageHolder extends RecyclerView.ViewHolder {

    private View normalIndicator;
    private View latestIndicator;
    private View lineView;
    private TextView timeView;
    private TextView contentView;

    public DeliveryMessageHolder(View itemView) {
        super(itemView);
        normalIndicator = itemView.findViewById(R.id.iv_delivery_normal);
        latestIndicator = itemView.findViewById(R.id.iv_delivery_latest);
        lineView = itemView.findViewById(R.id.v_delivery_line);
        timeView = (TextView) itemView.findViewById(R.id.tv_delivery_item_time);
        contentView = (TextView) itemView.findViewById(R.id.tv_delivery_item_content);
    }

    public View getNormalIndicator() {
        return normalIndicator;
    }

    public View getLatestIndicator() {
        return latestIndicator;
    }

    public View getLineView() {
        return lineView;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public TextView getContentView() {
        return contentView;
    }
}
