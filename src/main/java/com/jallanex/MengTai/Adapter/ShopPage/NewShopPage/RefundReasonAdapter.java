/*
 * Lists refund reasons as check-box rows beneath a fixed header row at position 0. setReasons
 * stores the reason texts and resets a parallel list of checked flags. Row n shows reason n-1 and
 * its flag, and a tap flips that flag and redraws. getSelectedReasons joins the checked reasons
 * into one comma-separated string.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jallanex.MengTai.R;

import java.util.ArrayList;

/**
 *服务原因
 */

public class RefundReasonAdapter extends RecyclerView.Adapter {

    private Context context;
    private final int TYPE_TOP = 0;
    private final int TYPE_REASON = 1;
    private String reasons[];
    /**
     * One flag per reason, at the same index as in reasons; setReasons keeps the two in step.
     */
    private ArrayList<Boolean> checked = new ArrayList<>();


    public RefundReasonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == TYPE_TOP) {
            view = LayoutInflater.from(context).inflate(R.layout.item_store_refund_reason_top, parent, false);
            viewHolder = new RefundReasonTopViewHolder(view);
        } else if (viewType == TYPE_REASON) {
            view = LayoutInflater.from(context).inflate(R.layout.item_store_refund_number, parent, false);
            viewHolder = new RefundReasonViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RefundReasonViewHolder) {
            final RefundReasonViewHolder viewHolder = (RefundReasonViewHolder) holder;
            // Subtracts one because position 0 is the header.
            String text = reasons[position - 1];
            viewHolder.checkBox.setChecked(checked.get(position - 1));
            viewHolder.reasonText.setText(text);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current adapter position rather than the bound position.
                    // It then redraws so the check box is set from the flag list.
                    checked.set(viewHolder.getAdapterPosition() - 1, !checked.get(viewHolder.getAdapterPosition() - 1));
                    notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // With no reasons set, only the header row is shown.
        return reasons != null ? reasons.length + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TOP : TYPE_REASON;
    }

    private class RefundReasonTopViewHolder extends RecyclerView.ViewHolder {

        RefundReasonTopViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class RefundReasonViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox checkBox;
        private final TextView reasonText;

        RefundReasonViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_store_refund_number);
            reasonText = (TextView) itemView.findViewById(R.id.tv_store_refund_number);
        }
    }

    /**
     * Joins the reasons whose flag is true, in list order. Example: reasons A, B, C with A and C
     * checked give "A,C". With none checked the result is the empty string, because the trailing
     * comma is cut only when something was appended.
     */
    public String getSelectedReasons() {
        StringBuffer reasonStringBuffer = new StringBuffer();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i)) {
                reasonStringBuffer.append(reasons[i]).append(",");
            }
        }
        return reasonStringBuffer.length() == 0 ? "" : reasonStringBuffer.substring(0, reasonStringBuffer.length() - 1);
    }

    /**
     * Every call resets all selections to unchecked. The array must not be null because its length
     * is read.
     */
    public void setReasons(String[] reasons) {
        this.reasons = reasons;
        checked.clear();
        for (int i = 0; i < this.reasons.length; i++) {
            checked.add(false);
        }
        notifyDataSetChanged();
    }

}
