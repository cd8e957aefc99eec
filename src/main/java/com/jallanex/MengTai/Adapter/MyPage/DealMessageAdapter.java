/*
 * Shows deal messages as exactly two rows with no data behind them. Both rows use the
 * item_message_deal layout, and only the row at position 1 has its status changed to a signed-for
 * text in the blue colour resource.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.DealMessageViewHolder;

public class DealMessageAdapter extends RecyclerView.Adapter {
    private Context context;

    public DealMessageAdapter(Context context) {
        this.context = context;
    }

    public DealMessageViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_deal, parent, false);
        return new DealMessageViewHolder(view);
    }


    public void bindHolder(DealMessageViewHolder holder, int position) {
        // Position 0 keeps the status text and colour from the layout, and position 1 is
        // overwritten on every bind.
        if (position == 1) {
            holder.getStatusView().setText("订单已签收");
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.blue));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DealMessageViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on any data.
        return 2;
    }
}
