/*
 * Lists withdrawal records followed by one extra bottom row. setRecords replaces the records,
 * stores bottomIndex and refreshes everything. Positions 0 to size-1 bind records and position
 * size binds the bottom row, whose bottom view is hidden only when that position equals
 * bottomIndex. Each record row shows the amount, the first ten characters of the operation time,
 * and the bank name with the account's last four characters. OnPropertyActionListener offers item
 * and bottom callbacks and is kept through a getter and setter.
 */
package com.jallanex.MengTai.Adapter.MyPage.Property;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.Mine.RedBagsResultModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.Property.PropertyBottomHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.Property.PropertyHolder;
import com.jallanex.SDK.Utils.DensityUtils;

import java.util.ArrayList;

/**
 * 资产记录
 */

public class PropertyRecordAdapter extends RecyclerView.Adapter {

    private static final int TYPE_RECORD = 0;
    private static final int TYPE_BOTTOM = 1;
    private Context context;
    private ArrayList<RedBagsResultModel> records = new ArrayList<>();
    private OnPropertyActionListener clickListener;
    /**
     * Compared with the bottom row's position, which equals records.size(). With 3 records, a
     * bottomIndex of 3 hides the bottom view and any other value shows it.
     */
    private int bottomIndex = 0;

    public PropertyRecordAdapter(Context context) {
        this.context = context;
    }

    public void setRecords(ArrayList<RedBagsResultModel> records, int bottomIndex) {
        this.bottomIndex = bottomIndex;
        this.records.clear();
        // A null list is treated as empty, which leaves only the bottom row.
        if (records != null) {
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The bottom row sits exactly one past the last record.
        return (position == records.size()) ? TYPE_BOTTOM : TYPE_RECORD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case TYPE_BOTTOM:
                view = LayoutInflater.from(context).inflate(R.layout.item_propety_bottom, parent, false);
                holder = new PropertyBottomHolder(view);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_propety_recode, parent, false);
                holder = new PropertyHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is derived again from the position, and the instanceof checks guard against a
        // holder of the other kind.
        switch (getItemViewType(position)) {
            case TYPE_BOTTOM:
                if (holder instanceof PropertyBottomHolder) {
                    if (bottomIndex == position){
                        ((PropertyBottomHolder) holder).getBottomView().setVisibility(View.GONE);
                    } else {
                        ((PropertyBottomHolder) holder).getBottomView().setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                if (holder instanceof PropertyHolder) {
                    PropertyHolder propertyHolder = (PropertyHolder) holder;
                    DensityUtils.setText(propertyHolder.getAmountView(), String.valueOf(records.get(position).getWithdrawalAmount()));
                    // The operation time must have at least ten characters; a value shaped like
                    // yyyy-MM-dd HH:mm:ss keeps only its yyyy-MM-dd part.
                    DensityUtils.setText(propertyHolder.getDateView(), records.get(position).getOpeTime().substring(0,10));
                    // An account longer than four characters shows only its last four; for
                    // example, 6222001234 gives Bank(1234). Shorter accounts are shown whole, and
                    // a null account prints as null.
                    if (records.get(position).getBankAccount() != null && records.get(position).getBankAccount().length() > 4){
                        DensityUtils.setText(propertyHolder.getBankView(), records.get(position).getBankName() + "(" + records.get(position).getBankAccount().substring(records.get(position).getBankAccount().length()-4,records.get(position).getBankAccount().length()) + ")");
                    } else {
                        DensityUtils.setText(propertyHolder.getBankView(), records.get(position).getBankName() + "(" + records.get(position).getBankAccount() + ")");
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the record count because of the bottom row, so an empty list still has one
        // item.
        return records.size() + 1;
    }

    public OnPropertyActionListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnPropertyActionListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * item点击事件接口
     */
    public interface OnPropertyActionListener {
        void onItemClick(View v, int position);

        void onBottomClick();
    }
}
