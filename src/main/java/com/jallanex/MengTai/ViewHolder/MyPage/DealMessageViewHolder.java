/*
 * Keeps a final reference to the single status text of a deal-message row, found by id once so
 * each bind only sets its text. A layout without that id leaves the reference null.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * A deal message row: the order's status.
 */
public class DealMessageViewHolder extends RecyclerView.ViewHolder {
    private final TextView statusView;

    public DealMessageViewHolder(View itemView) {
        super(itemView);
        statusView = (TextView) itemView.findViewById(R.id.tv_message_deal_status);
    }

    public TextView getStatusView() {
        return statusView;
    }
}
