/*
 * Shows an array of bank models as a list of bank names and reports the tapped bank to a listener.
 * The constructor takes the array, and setListener may register an OnBankSelectedListener at any
 * time. Each row's click handler reads the listener field when the row is tapped, not when it is
 * bound, so a listener set after binding still receives the clicks.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.Mine.BankListModel;
import com.jallanex.MengTai.R;

public class BankListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked to
     * index into it.
     */
    private BankListModel[] banks;
    private OnBankSelectedListener listener;

    public BankListAdapter(Context context, BankListModel[] banks) {
        this.context = context;
        this.banks = banks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_bank_text, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankViewHolder bankViewHolder = (BankViewHolder) holder;

        final BankListModel bank = banks[position];

        bankViewHolder.nameView.setText(bank.getBankName());

        // Each bind attaches a new click listener to the row, so a recycled holder reports the
        // bank it is bound to now rather than the one it showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBankSelected(bank);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return banks != null ? banks.length : 0;
    }


    private class BankViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;

        public BankViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tv_select_bank);
        }
    }

    public void setListener(OnBankSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnBankSelectedListener {

        void onBankSelected(BankListModel bank);
    }
}
