/*
 * Builds a row for each group buy showing the starter's avatar and phone number, how many people
 * are still needed, a live countdown and a join button. setGroupBuys stores the data, cancels the
 * old timers and sizes the deadlines array to match. Each bind then works out the row's end as a
 * point on the elapsedRealtime clock and starts a one-second CountDownTimer that updates the row
 * and disables the button when it finishes. The deadlines array, the timers list and the shared
 * countDownText buffer tie the binds to the running timers.
 */
package com.jallanex.MengTai.Adapter.GroupBuy;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.SearchPage.GroupBuyModel;
import com.jallanex.MengTai.R;

import com.jallanex.SDK.Config.ApiEndpoints;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Lists group buys with a countdown in each row. Timers are started during binding and kept in
 * timers until a rebind of their holder, new data or cancelTimers stops them.
 */
public class GroupBuyAdapter2 extends RecyclerView.Adapter{

    private Context context;
    private StringBuffer countDownText = new StringBuffer();
    private ArrayList<CountDownTimer> timers = new ArrayList<>();
    /**
     * One deadline per position on the elapsedRealtime clock, with 0 meaning not worked out yet.
     * It is created by resetTimers, and binding only happens after setGroupBuys because
     * getItemCount returns 0 while groupBuys is null.
     */
    private long[] deadlines;
    private boolean canJoin = true;
    private OnGroupBuyClickListener listener;

    public interface OnGroupBuyClickListener {
        void onGroupBuyClick(GroupBuyModel model);
    }

    public GroupBuyAdapter2 (Context context, OnGroupBuyClickListener l){
        this.context = context;
        listener = l;
    }

    private GroupBuyModel[] groupBuys;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_detail_tg, parent, false);
        return new GroupBuyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GroupBuyHolder holder = (GroupBuyHolder) viewHolder;
        holder.countDownView.setVisibility(View.VISIBLE);

        final GroupBuyModel model = groupBuys[position];

        if (TextUtils.isEmpty(model.getImageKey())){
            com.bumptech.glide.Glide.clear(holder.avatarView);
            holder.avatarView.setImageResource(R.mipmap.ico_default_pic);
        }else {
            com.bumptech.glide.Glide.with(context)
                    .load(ApiEndpoints.EDITOR_FILE_URL + model.getImageKey())
                    .placeholder(R.mipmap.ico_default_pic)
                    .into(holder.avatarView);
        }
        holder.nameView.setText(model.getTel());

        // Needed minus joined; when this is 0 the group is full, so the countdown is hidden.
        if (model.getGrouponNumber() - model.getGrouponCount() != 0){
            holder.numberView.setText("差" + (model.getGrouponNumber() - model.getGrouponCount()) + "人成团");
        }else{
            holder.numberView.setText("已满团");
            holder.countDownView.setVisibility(View.GONE);
        }

        long time_from_now = 0;

        // A holder's previous timer is stopped before it is rebound. The end time is parsed on the
        // first bind of a position and kept as a deadline, so a rebind continues the countdown.
        if (holder.timer != null){
            holder.timer.cancel();
            timers.remove(holder.timer);
        }
        // The first bind of a position measures the time left as the difference between two times
        // sent with the model, so the device clock's date does not matter. For example, an end of
        // 12:00:00 and a now of 11:59:00 give 60000 ms. Since elapsedRealtime counts from boot,
        // the stored deadline is above zero and this block is not run again.
        if (deadlines[position] == 0){
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            try {
                Date endDate  = df.parse(model.getEndTime());//结束时间
                Date nowDate = df.parse(model.getNowTime());//当前时间
                if (endDate.getTime() > nowDate.getTime()){
                    time_from_now = endDate.getTime() - nowDate.getTime();//剩余时间
                }else {
                    time_from_now = 0;
                }
            }catch (ParseException e){
                e.printStackTrace();
            }
            // If either time fails to parse, time_from_now is still 0, so the deadline is the
            // current moment and the row is shown as ended.
            deadlines[position] = SystemClock.elapsedRealtime() + time_from_now;
        }
        // Rebinding 20 s after the example above gives 60000 − 20000 = 40000 ms, so the countdown
        // continues instead of starting over.
        time_from_now = Math.max(0, deadlines[position] - SystemClock.elapsedRealtime());

            // The extra 1000 ms means a timer is started even when no time is left, so onFinish
            // still runs about a second later and sets the ended text.
            CountDownTimer timer = new CountDownTimer(time_from_now + 1000, 1000) {

                public void onTick(long millisUntilFinished) {
                    // All timers share one buffer, which is cleared and rebuilt on each tick. For
                    // 3725000 ms left: hour = 1, min = 125000 / 60000 = 2, s = 5000 / 1000 = 5,
                    // giving "剩余时间 01:02:05".
                    countDownText.delete(0, countDownText.length());
                    long hour, min, s;
                    hour = millisUntilFinished / (3600*1000);
                    if (hour < 10) {
                        countDownText.append("剩余时间 ").append("0").append(hour).append(":");
                    }
                    else {
                        countDownText.append("剩余时间 ").append(hour).append(":");
                    }
                    min = millisUntilFinished % (3600*1000) / (60*1000);
                    if(min < 10) {
                        countDownText.append("0").append(min).append(":");
                    }
                    else {
                        countDownText.append(min).append(":");
                    }
                    s = millisUntilFinished % (60*1000) / 1000;
                    if(s < 10) {
                        countDownText.append("0").append(s);
                    }
                    else {
                        countDownText.append(s);
                    }
                    holder.countDownView.setText(countDownText);
                }

                public void onFinish() {
                    holder.countDownView.setText("剩余时间00:00:00:00");
                    holder.buyButton.setText("已结束");
                    holder.buyButton.setEnabled(false);
                }
            };
            timer.start();
            timers.add(timer);
            holder.timer = timer;

        // An ended row shows the ended label. Otherwise, if canJoin is false the row shows the
        // sold-out label, and if not, the label depends on whether the group is full. The button
        // works only when joining is allowed and time remains.
        boolean ended = time_from_now == 0;
        holder.buyButton.setText(ended ? "已结束" : canJoin ? (model.getGrouponNumber() - model.getGrouponCount() == 0 ? "去拼团" : "去参团") : "已抢光");
        holder.buyButton.setEnabled(canJoin && !ended);
        holder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGroupBuyClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupBuys != null ? groupBuys.length : 0;
    }

    /**
     * Stops every timer still in the list.
     */
    public void cancelTimers(){
        for (CountDownTimer t:timers){
            t.cancel();
        }
        timers = null;
    }

    private class GroupBuyHolder extends RecyclerView.ViewHolder{
        private CircleImageView avatarView;
        private TextView numberView;
        private TextView nameView;
        private TextView countDownView;
        private TextView descView;
        private TextView buyButton;
        private CountDownTimer timer;

        GroupBuyHolder(View view){
            super(view);
            avatarView = view.findViewById(R.id.civ_good_detail_tg_avatar);
            numberView = view.findViewById(R.id.tv_good_detail_tg_number);
            nameView = view.findViewById(R.id.tv_good_detail_tg_name);
            countDownView = view.findViewById(R.id.tv_good_detail_tg_count_down);
            descView = view.findViewById(R.id.tv_good_detail_tg_desc);
            buyButton = view.findViewById(R.id.tv_good_detail_tg_buy);
        }
    }

    public void setGroupBuys(GroupBuyModel[] groupBuys) {
        this.groupBuys = groupBuys;
        resetTimers(getItemCount());
        notifyDataSetChanged();
    }

    /**
     * Stops all running timers and starts a new zeroed deadlines array, so that every row parses
     * its times again for the new data.
     */
    private void resetTimers(int count){
        for (CountDownTimer t:timers){
            t.cancel();
        }
        timers.clear();
        deadlines = new long[count];
    }

    /**
     * Does not notify the adapter, so the new value shows only on rows bound after this call.
     */
    public void setCanJoin(boolean canJoin) {
        this.canJoin = canJoin;
    }

    public void setGroupBuys(ArrayList<GroupBuyModel> groupBuys) {
        this.groupBuys = groupBuys.toArray(new GroupBuyModel[groupBuys.size()]);
        resetTimers(getItemCount());
        notifyDataSetChanged();
    }
}
