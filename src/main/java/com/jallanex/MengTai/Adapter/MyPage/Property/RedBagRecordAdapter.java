/*
 * Lists RedBagsResultModel records as signed amounts with a time and a description, or shows one
 * placeholder row reading 无记录 when there are none. setRecords replaces the whole list and
 * appendRecords adds a page at the end. Whether record rows or the placeholder appear depends only
 * on the list size, which both getItemCount and getItemViewType read. A RedBagRecordListener can
 * be stored and read back through the accessors.
 */
package com.jallanex.MengTai.Adapter.MyPage.Property;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.Mine.RedBagsResultModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.Property.PropertyHolder;
import com.jallanex.SDK.Utils.DensityUtils;

import java.util.ArrayList;

public class RedBagRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<RedBagsResultModel> records = new ArrayList<>();
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_EMPTY = 0;


    public interface RedBagRecordListener{
        void onLoadMore();
        void onItemClick(View v,int position);
    }
    public RedBagRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Starting from an empty list, the placeholder held row 0, so the whole list is refreshed;
     * otherwise only the new range is reported, e.g. 8 existing plus 4 new reports positions 8 to
     * 11.
     */
    public void appendRecords(ArrayList<RedBagsResultModel> records) {
        int position = this.records.size();
        this.records.addAll(records);
        if (position == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position,records.size());
        }
    }

    /**
     * A null list is treated as empty and leaves the placeholder showing.
     */
    public void setRecords(ArrayList<RedBagsResultModel> records){
        this.records.clear();
        if (records != null) {
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_EMPTY) {
            view = LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false);
            holder = new EmptyViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_propety_recode, parent, false);
            holder = new PropertyHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PropertyHolder) {
            PropertyHolder propertyHolder = (PropertyHolder) holder;
            String flag;
            // Only the string "1" gives a plus sign; any other value gives minus.
            if(records.get(position).getInOrOut().equals("1")){
                flag = "+";
            }else{
                flag = "-";
            }
            DensityUtils.setText(propertyHolder.getAmountView(),flag + records.get(position).getAmount());
            if(!TextUtils.isEmpty(records.get(position).getOperAmount())){
                // A non-empty operAmount replaces the amount just set and is printed through a
                // double, so "5" shows +5.0; a non-numeric value throws NumberFormatException.
                DensityUtils.setText(propertyHolder.getAmountView(), flag + Double.parseDouble(records.get(position).getOperAmount()));
            }
            if(!TextUtils.isEmpty(records.get(position).getOpeTime())){
                String date = records.get(position).getOpeTime();
                // Needs at least 19 characters: the first ten go on one line and characters 11 to
                // 18 on the next, dropping character 10. Shorter or empty values leave the time
                // view as last bound.
                if(date.length()>18) {
                    DensityUtils.setText(propertyHolder.getTimeView(), date.substring(0, 10) + "\n" + date.substring(11, 19));
                }
            }
            // The remark wins over the business type text; when both are empty the description
            // view is not touched.
            if (records.get(position).getRemark() != null && records.get(position).getRemark().length() > 0) {

                DensityUtils.setText( propertyHolder.getDescriptionView(),records.get(position).getRemark());
            } else if (records.get(position).getBusinessTypeStr() != null && records.get(position).getBusinessTypeStr().length() > 0) {
                DensityUtils.setText( propertyHolder.getDescriptionView(),records.get(position).getBusinessTypeStr());
            }
        } else if (holder instanceof EmptyViewHolder) {

            ((EmptyViewHolder) holder).getImageView().setImageResource(R.mipmap.ico_empty_list);
            ((EmptyViewHolder) holder).getTextView().setText("无记录");
        }

    }
    @Override
    public int getItemCount() {
        // Never zero: an empty list reports the single placeholder row.
        return records.size() > 0 ? records.size() : 1 ;
    }

    public RedBagRecordListener getListener() {
        return listener;
    }

    public void setListener(RedBagRecordListener listener) {
        this.listener = listener;
    }

    private RedBagRecordListener listener;

    @Override
    public int getItemViewType(int position) {
        return records.size() == 0 ? TYPE_EMPTY : TYPE_ITEM;
    }
}
