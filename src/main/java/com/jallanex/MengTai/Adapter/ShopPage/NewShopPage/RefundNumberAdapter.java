/*
 * Shows a fixed list of three selectable service-number rows, optionally preceded by a closable
 * top row. The topVisible flag drives both the row count and the view type of position 0. Closing
 * the top row clears the flag and announces the removal of position 0. Tapping a number row
 * toggles its check box, and the checked state is held only in the CheckBox view.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

public class RefundNumberAdapter extends RecyclerView.Adapter {

    private Context context;
    private final int TYPE_TOP = 0;
    private final int TYPE_NUMBER = 1;
    /**
     * True until the top row's close button is tapped; it is never set back to true here.
     */
    private boolean topVisible = true;

    public RefundNumberAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_TOP) {
            view = LayoutInflater.from(context).inflate(R.layout.item_store_refund_number_top, parent, false);
            holder = new RefundNumberTopViewHolder(view);
        } else if (viewType == TYPE_NUMBER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_store_refund_number, parent, false);
            holder = new RefundNumberViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RefundNumberTopViewHolder) {
            ((RefundNumberTopViewHolder) holder).closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    topVisible = false;
                    // Must come after the flag change so that the count already reads 3 when the
                    // list asks for it.
                    notifyItemRemoved(0);
                }
            });

        } else if (holder instanceof RefundNumberViewHolder) {

            final RefundNumberViewHolder numberHolder = (RefundNumberViewHolder) holder;
            // The label uses the adapter position, so the number shifts by one depending on the
            // top row. With the top row shown the numbers read 1 to 3; rows bound after it is
            // closed read 0 to 2.
            String number = "服务单号：" + position;

            numberHolder.numberText.setText(number);
            numberHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  numberHolder.checkBox.setChecked(!numberHolder.checkBox.isChecked());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Four rows with the top row, three without.
        return topVisible ? 4: 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 becomes a number row once the top row has been closed.
        return position == 0 && topVisible ? TYPE_TOP : TYPE_NUMBER;
    }

    private class RefundNumberViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox checkBox;
        private final TextView numberText;

        public RefundNumberViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_store_refund_number);
            numberText = (TextView) itemView.findViewById(R.id.tv_store_refund_number);
        }
    }

    private class RefundNumberTopViewHolder extends RecyclerView.ViewHolder {
        private final ImageView closeButton;

        RefundNumberTopViewHolder(View itemView) {
            super(itemView);
            closeButton = (ImageView) itemView.findViewById(R.id.iv_store_refund_close);
        }
    }

}
