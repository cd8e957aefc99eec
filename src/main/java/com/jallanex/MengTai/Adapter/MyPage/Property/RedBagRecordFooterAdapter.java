/*
 * Lists RedBagsResultModel records followed by one footer row that is always present at index
 * records.size(). setRecordsWithFooter replaces the records and the footerPosition flag together.
 * Binding compares that flag with the footer's index to choose between a hidden footer and a
 * visible one whose tap calls the FooterClickListener. Record rows are drawn as in
 * RedBagRecordAdapter, except that the description comes only from the business type text and is
 * cleared when that is empty. An empty list gets no separate placeholder, only the footer.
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
import com.jallanex.MengTai.ViewHolder.MyPage.Property.PropertyBottomHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.Property.PropertyHolder;
import com.jallanex.SDK.Utils.DensityUtils;

import java.util.ArrayList;

/**
 * 带刷新底部的adapter
 */

public class RedBagRecordFooterAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<RedBagsResultModel> records = new ArrayList<>();
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * The footer is hidden only when this equals the record count; e.g. with 20 records, 20 hides
     * it and any other value shows it, while with no records the default 0 hides it.
     */
    private int footerPosition = 0;//用于标记是否可以滚动加载
    public interface FooterClickListener{
        void onFooterClick();
    }
    public RedBagRecordFooterAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list leaves only the footer row; callers pass the new record count as footerPosition
     * to hide the footer.
     */
    public void setRecordsWithFooter(ArrayList<RedBagsResultModel> records,int footerPosition){
        this.footerPosition = footerPosition;
        this.records.clear();
        if (records != null) {
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With no records, position 0 is the footer.
        return position == records.size()?TYPE_FOOTER:TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        RecyclerView.ViewHolder holder;
        switch (viewType){
            case TYPE_FOOTER:
                view  = LayoutInflater.from(context).inflate(R.layout.item_propety_bottom, parent, false);
                holder = new PropertyBottomHolder(view);
                return holder;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_propety_recode, parent, false);
                holder = new PropertyHolder(view);
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Branches on the computed view type, then checks the holder class before casting.
        switch (getItemViewType(position)){
            case TYPE_FOOTER:
                if (holder instanceof PropertyBottomHolder) {
                    // Here position equals records.size(), so this compares the flag with the
                    // current record count.
                    if(footerPosition == position){
                        ((PropertyBottomHolder) holder).getFooterView().setVisibility(View.GONE);
                    }else{
                        ((PropertyBottomHolder) holder).getFooterView().setVisibility(View.VISIBLE);
                        ((PropertyBottomHolder) holder).getFooterView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Taps do nothing until a listener is set; the field is read at
                                // click time, so a listener set after binding still receives them.
                                if(listener!=null){
                                    listener.onFooterClick();
                                }
                            }
                        });
                    }
                }
                break;
            default:
                if (holder instanceof PropertyHolder) {
                    PropertyHolder propertyHolder = (PropertyHolder) holder;
                    String flag;
                    // Only "1" gives a plus sign; other values give minus, and a null value throws
                    // NullPointerException.
                    if(records.get(position).getInOrOut().equals("1")){
                        flag = "+";
                    }else{
                        flag = "-";
                    }
                    DensityUtils.setText(propertyHolder.getAmountView(),flag + records.get(position).getAmount());
                    if(!TextUtils.isEmpty(records.get(position).getOperAmount())){
                        // operAmount overrides amount and is printed through a double, so "5"
                        // shows +5.0.
                        DensityUtils.setText(propertyHolder.getAmountView(), flag + Double.parseDouble(records.get(position).getOperAmount()));
                    }
                    if(!TextUtils.isEmpty(records.get(position).getOpeTime())){
                        String date = records.get(position).getOpeTime();
                        // Values under 19 characters leave the time view as last bound; longer
                        // ones split into characters 0 to 9 and 11 to 18 on two lines.
                        if(date.length()>18) {
                            DensityUtils.setText(propertyHolder.getTimeView(), date.substring(0, 10) + "\n" + date.substring(11, 19));
                        }
                    }
                    if (!TextUtils.isEmpty(records.get(position).getBusinessTypeStr())){
                        DensityUtils.setText(propertyHolder.getDescriptionView(),records.get(position).getBusinessTypeStr());
                    } else{
                        // Cleared so a recycled holder does not keep the previous record's
                        // description.
                        DensityUtils.setText(propertyHolder.getDescriptionView(),"");
                    }
                }
        }
    }
    @Override
    public int getItemCount() {
        // Always one more than the record count for the footer, so an empty list still shows one
        // row.
        return records.size() + 1 ;
    }

    public FooterClickListener getListener() {
        return listener;
    }

    public void setListener(FooterClickListener listener) {
        this.listener = listener;
    }

    private FooterClickListener listener;

}
