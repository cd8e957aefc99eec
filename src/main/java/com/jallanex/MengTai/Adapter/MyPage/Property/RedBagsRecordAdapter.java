/*
 * Shows shake-to-win red envelope history. A header at position 0 summarises the count and total
 * from the first topRecords entry. One row per record follows, or a single empty-state row when
 * there are no records. setRecords appends pages, clearing the list on page 1; setTopRecords
 * replaces the summary, and both refresh everything. Record rows read records at position-1 to
 * skip the header, and show the amount to two decimals and the use time converted from epoch
 * seconds.
 */
package com.jallanex.MengTai.Adapter.MyPage.Property;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.Mine.RedBagsRecordResponse;
import com.jallanex.MengTai.Model.Mine.RedBagsRecordTopResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.SDK.Utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RedBagsRecordAdapter extends RecyclerView.Adapter {

    private static final int TYPE_TOP = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_EMPTY = 3;

    private Context context;

    private ArrayList<RedBagsRecordResponse.DataModel> records = new ArrayList<>();
    private ArrayList<RedBagsRecordTopResponse.DataModel> topRecords = new ArrayList<>();

    public RedBagsRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Page 1 clears the list and every other page appends, so a page 1 of 10 records followed by a
     * page 2 of 10 gives 20 record rows plus the header. A null list adds nothing but still
     * refreshes.
     */
    public void setRecords(List<RedBagsRecordResponse.DataModel> records, int page) {
        if (page == 1) {
            this.records.clear();
        }
        if (records != null) {
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    public void setTopRecords(List<RedBagsRecordTopResponse.DataModel> topRecords) {
        this.topRecords.clear();

        if (topRecords != null) {
            this.topRecords.addAll(topRecords);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int rst;
        // Position 0 is always the header. Other positions are record rows when any records exist,
        // and otherwise the empty row.
        if (records.size() > 0) {
            rst = (position == 0) ? TYPE_TOP : TYPE_ITEM;
        } else {
            rst = (position == 0) ? TYPE_TOP : TYPE_EMPTY;
        }
        return rst;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case TYPE_TOP:
                view = LayoutInflater.from(context).inflate(R.layout.item_red_bags_record_top, parent, false);
                holder = new RedBagsRecordTopHolder(view);
                break;
            case TYPE_ITEM:
                view = LayoutInflater.from(context).inflate(R.layout.item_red_bags_record, parent, false);
                holder = new RedBagsRecordHolder(view);
                break;
            case TYPE_EMPTY:
                view = LayoutInflater.from(context).inflate(R.layout.list_redbags_record_empty, parent, false);
                holder = new EmptyViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_red_bags_record, parent, false);
                holder = new RedBagsRecordHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RedBagsRecordTopHolder) {
            RedBagsRecordTopHolder topHolder = (RedBagsRecordTopHolder) holder;
            // Until a summary is loaded, the header keeps the text from its layout.
            if (topRecords.size() > 0){
                DensityUtils.setText(topHolder.tv_red_bags_record_num, "摇一摇个数:" + topRecords.get(0).getNum());
                // The total is parsed and shown to two decimals, so 12.5 becomes 12.50; an empty
                // total shows 0.00.
                if (!TextUtils.isEmpty(topRecords.get(0).getTotal())){
                    DensityUtils.setText(topHolder.tv_red_bags_record_money, String.format("摇一摇总金额:%s",String.format("%.2f",Double.parseDouble(topRecords.get(0).getTotal()))));

                }else {
                    DensityUtils.setText(topHolder.tv_red_bags_record_money, String.format("摇一摇总金额:%s", "0.00"));

                }

            }
        } else if (holder instanceof RedBagsRecordHolder) {
            RedBagsRecordHolder itemHolder = (RedBagsRecordHolder) holder;
            // position-1 skips the header row. The packet amount must parse as a number, and 3
            // becomes 3.00元.
            DensityUtils.setText(itemHolder.tv_red_bags_record_amout, String.format("%.2f",Double.valueOf(records.get(position-1).getPacket_amount()))+"元");
            DensityUtils.setText(itemHolder.tv_red_bags_record_text, records.get(position-1).getTitle());
            String useTime = formatTime(records.get(position - 1).getUse_time());
            DensityUtils.setText(itemHolder.tv_red_bags_record_date, useTime);
        } else if (holder instanceof EmptyViewHolder){
            ((EmptyViewHolder) holder).getImageView().setImageResource(R.mipmap.ico_empty_list);
            ((EmptyViewHolder) holder).getTextView().setText("暂无摇一摇信息");
        }
    }

    public static String formatTime(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        // time holds epoch seconds and Date needs milliseconds, so 1500 becomes 1,500,000. Null or
        // non-numeric text makes Long.valueOf throw. The result uses the device's default time
        // zone.
        long lcc = Long.valueOf(time);
        return sdf.format(new Date(lcc * 1000L));
    }

    @Override
    public int getItemCount() {
        // With no records the count is 2, for the header and the empty row; with 5 records it is
        // 6.
        return (records.size() > 0) ? records.size() + 1 : 2;
    }

    /**
     * The fields are package-private so the ViewBinding class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public class RedBagsRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_red_bags_record_amout)
        TextView tv_red_bags_record_amout;
        @BindView(R.id.tv_red_bags_record_text)
        TextView tv_red_bags_record_text;
        @BindView(R.id.tv_red_bags_record_date)
        TextView tv_red_bags_record_date;

        public RedBagsRecordHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same binding pattern as the record holder, for the summary's count and total views.
     */
    public class RedBagsRecordTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_red_bags_record_num)
        TextView tv_red_bags_record_num;
        @BindView(R.id.tv_red_bags_record_money)
        TextView tv_red_bags_record_money;

        public RedBagsRecordTopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
