/*
 * Shows a fixed menu of earning entries whose size and labels depend on the type given at
 * construction: type 1 gives five rows titled from titles, and any other type gives two rows
 * titled from descriptions. setNumbers supplies a response whose fields fill the value text of
 * matching rows, and until it is set every value stays blank. Row position alone decides the
 * label, the value field read and the activity a tap opens through NavigationUtil. So titles,
 * descriptions, getItemCount and the position branches in bindMoneyHolder must keep the same order
 * and length.
 */
package com.jallanex.MengTai.Adapter.MyPage.Property;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallanex.MengTai.Model.Mine.MakeMoneyNumbersResponse;
import com.jallanex.MengTai.Model.Mine.OrderShowPicModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Property.AwardWinningActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Property.InviteActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Property.LookAdsActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Property.ShareListActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Property.SignInActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Setting.UserBaseInfoActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.MyPage.Property.MakeMoneyHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 赚钱的适配器
 */

public class MakeMoneyAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * 1 selects the five-row layout; every other value selects the two-row layout.
     */
    private int type;

    private ArrayList<OrderShowPicModel> pics = new ArrayList<>();
    private List<ImageView> picViews = new ArrayList<>();
    private String[] titles = {"分享商品/网店","邀请好友注册","有奖问卷","补全资料","每日签到"};
    private String[] descriptions = {"看广告","分享好友后，好友购买"};

    /**
     * Null until setNumbers is called; while null, rows show only their labels.
     */
    private MakeMoneyNumbersResponse numbers;

    public interface MakeMoneyClickListener{
        void onPicsLayout(View v,int position,List<ImageView> pics);
    }
    public MakeMoneyAdapter(Context context,int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Copies the pictures and marks every row changed, which is rows 0 to 4 or 0 to 1 since the
     * count is fixed.
     */
    public void setShowPics(ArrayList<OrderShowPicModel> pics) {
        this.pics.clear();
        this.pics.addAll(pics);
        notifyItemRangeChanged(0,getItemCount());
    }
    public void setNumbers(MakeMoneyNumbersResponse numbers){
        this.numbers = numbers;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createMoneyHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createMoneyHolder is the only factory here and it always builds a
        // MakeMoneyHolder.
        bindMoneyHolder((MakeMoneyHolder)holder,position);
    }
    public MakeMoneyHolder createMoneyHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(context).inflate(R.layout.item_make_money_recode,parent,false);
        MakeMoneyHolder holder = new MakeMoneyHolder(v);
        return holder;
    }
    public void bindMoneyHolder(final MakeMoneyHolder holder,final int position){
        if(1 == type){
            holder.getTitleView().setText(titles[position]);
            // Value text and indicator are reset first because holders are recycled; without this
            // a row could keep the text or hidden indicator of the row it last showed.
            holder.getValueView().setText("");
            holder.getIndicatorView().setVisibility(View.VISIBLE);
            if(numbers!=null){
                if(position == 0){
                    if(!TextUtils.isEmpty(numbers.getShare())){
                        holder.getValueView().setText(numbers.getShare());
                    }
                }else if(position == 1){
                    if(!TextUtils.isEmpty(numbers.getInvitation())){
                        holder.getValueView().setText(numbers.getInvitation());
                    }
                }else if(position == 2){
                    if(!TextUtils.isEmpty(numbers.getAnswer())){
                        holder.getValueView().setText(numbers.getAnswer());
                    }
                }else if(position == 3){
                    if(!TextUtils.isEmpty(numbers.getPercentage())){
                        // A non-empty percentage is appended to the title, e.g. "80" gives
                        // 补全资料(80).
                        holder.getTitleView().setText(titles[position] + "("+numbers.getPercentage()+")");
                    }
                    if(!TextUtils.isEmpty(numbers.getCompletedata())){
                        holder.getValueView().setText(numbers.getCompletedata());
                    }
                }else if(position == 4){
                    // Row 4 hides its indicator only once numbers is set; before that the
                    // indicator stays visible.
                    holder.getIndicatorView().setVisibility(View.GONE);
                }
            }
            // position is captured at bind time, so each tap routes by the row it was bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(position == 0){
                        NavigationUtil.startActivity(context, ShareListActivity.class);
                    }else if(position == 1){
                        NavigationUtil.startActivity(context, InviteActivity.class);

                    }else if(position == 2){
                        NavigationUtil.startActivity(context, AwardWinningActivity.class);

                    }else if(position == 3){
                        NavigationUtil.startActivity(context, UserBaseInfoActivity.class);

                    }else if(position == 4){
                        NavigationUtil.startActivity(context, SignInActivity.class);

                    }
                }
            });
        }else{
            holder.getTitleView().setText(descriptions[position]);
            holder.getValueView().setText("");

            if(numbers!=null){
                if(position == 0){
                    if(!TextUtils.isEmpty(numbers.getWatchads())){
                        // Values get a ¥ prefix, e.g. "3.50" shows ¥3.50; an empty field leaves
                        // the value blank.
                        holder.getValueView().setText("¥"+numbers.getWatchads());
                    }
                }else if(position == 1){
                    if(!TextUtils.isEmpty(numbers.getFrirndsbuy())){
                        holder.getValueView().setText("¥"+numbers.getFrirndsbuy());
                    }
                }
            }
            // Row 0 opens LookAdsActivity and row 1 opens ShareListActivity, the same screen that
            // row 0 of the type-1 menu opens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(position == 0){
                        NavigationUtil.startActivity(context, LookAdsActivity.class);
                    }else if(position == 1){
                        NavigationUtil.startActivity(context, ShareListActivity.class);
                    }
                }
            });

        }
    }
    @Override
    public int getItemCount() {
        // These counts must not exceed the lengths of titles and descriptions, which are indexed
        // by position.
        if(1 == type){
            return 5;
        }else{
            return 2;
        }
    }

    public MakeMoneyClickListener getListener() {
        return listener;
    }

    public void setListener(MakeMoneyClickListener listener) {
        this.listener = listener;
    }

    private MakeMoneyClickListener listener;
}
