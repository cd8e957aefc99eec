/*
 * Feeds a RecyclerView with ad rows, or with one placeholder row when it holds no ads. updateAds
 * swaps in a new list plus a balance string that every row shows, while appendAds adds a page onto
 * the end. Binding loads each row's picture through Glide and prints the shared balance and a
 * remaining count. It also attaches a click that opens WebViewActivity on a page URL built from
 * the row's uuid and the session values stored in SettingsStore. getItemCount and getItemViewType
 * both switch on whether the list is empty, so the two must stay in step.
 */
package com.jallanex.MengTai.Adapter.MyPage.Property;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Mine.LookAdsListModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Model.User.UserModel;

import java.util.ArrayList;

public class AdListAdapter extends RecyclerView.Adapter {

    /**
     * View type codes; TYPE_EMPTY is chosen only while the list is empty, and its single row is
     * then the placeholder.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_EMPTY = 0;
    private ArrayList<LookAdsListModel> ads = new ArrayList<>();
    private Context context;
    /**
     * One balance for the whole list, printed on every row; binding turns an empty value into
     * "0.00" and keeps that in this field.
     */
    private String balance;
    public AdListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given list's elements into the adapter's own list, so later changes to the
     * caller's list are not seen; a null list throws before anything is notified.
     */
    public void updateAds(ArrayList<LookAdsListModel> ads,String balance) {
        this.balance = balance;
        this.ads.clear();
        this.ads.addAll(ads);
        notifyDataSetChanged();
    }

    /**
     * Rows go in after the old last row, and only that range is reported. For example, 10 existing
     * plus 5 appended reports an insert at positions 10 to 14. Rows that replace the placeholder
     * refresh the whole list.
     */
    public void appendAds(ArrayList<LookAdsListModel> ads) {
        // A count of zero means the placeholder was on screen as row 0, and a ranged insert would
        // not account for that row going away.
        int position = this.ads.size();
        this.ads.addAll(ads);
        if (position == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position,ads.size());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        if (viewType == TYPE_EMPTY){
            view = LayoutInflater.from(context).inflate(R.layout.list_empty,parent,false);
            return new EmptyViewHolder(view);
        }
        view = LayoutInflater.from(context).inflate(R.layout.item_look_ads,parent,false);
        return new AdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AdViewHolder){
            AdViewHolder adHolder = ((AdViewHolder) holder);
            // Final so the click listener captures this row's model.
            final LookAdsListModel model = ads.get(position);
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + model.getAdPicKey()).error(R.mipmap.ico_default_category).into(adHolder.picView);
            adHolder.nameView.setText(model.getAdName());
            if(TextUtils.isEmpty(balance)){
                 balance = "0.00";
            }
            // For example, balance "12.5" is parsed and shown as 零钱¥12.50; a value that is not a
            // number throws NumberFormatException here.
            adHolder.priceView.setText(String.format("零钱¥%.2f",Double.parseDouble(balance)));
            // The remaining count is getAdPNum() minus getAdPNowNum(), e.g. 100 and 37 show 63.
            adHolder.numView.setText("剩余" + (model.getAdPNum() - model.getAdPNowNum()) + "人次观看");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Session values are read when the row is tapped, not when it is bound, so the
                    // latest stored values go into the URL; absent keys give empty strings.
                    String sessionId = SettingsStore.getInstance().getString("sessionId", "");
                    String token = SettingsStore.getInstance().getString("token", "");
                    String customerUuid = "";
                    UserModel userModel = SettingsStore.getUserModel();
                    // With no stored user, or an empty uuid, the customerUuid parameter is sent
                    // empty.
                    if (userModel!=null&&userModel.getUuid().length()>0) {
                        customerUuid = userModel.getUuid();
                    }
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("loadType", WebViewActivity.LOAD_TYPE_URL);
                    intent.putExtra("webTitle","广告");
                    intent.putExtra("webActionUrl", ApiEndpoints.BASE_URL+"/h5/CustomerH5/WebContent/h5/templet/personal/mak-money/advertisingDetails.html?storeAdUuid="+model.getUuid()+
                            "&customerUuid="+ customerUuid+"&sessionId="+ sessionId +"&token="+ token);
                    context.startActivity(intent);
                }
            });
        }else if (holder instanceof EmptyViewHolder){
            ((EmptyViewHolder) holder).getImageView().setImageResource(R.mipmap.ico_empty_list);
            ((EmptyViewHolder) holder).getTextView().setText("无广告");
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the placeholder can be drawn.
        return ads.size() > 0 ? ads.size() : 1 ;
    }

    @Override
    public int getItemViewType(int position) {

        return ads.size() == 0 ? TYPE_EMPTY : TYPE_ITEM;
    }

    private class AdViewHolder extends RecyclerView.ViewHolder{

        private final ImageView picView;
        private final TextView nameView;
        private final TextView numView;
        private final TextView priceView;

        public AdViewHolder(View itemView) {
            super(itemView);
            picView = ((ImageView) itemView.findViewById(R.id.iv_pic));
            nameView = ((TextView) itemView.findViewById(R.id.tv_look_ads_name));
            numView = ((TextView) itemView.findViewById(R.id.tv_look_ads_num));
            priceView = ((TextView) itemView.findViewById(R.id.tv_look_ads_price));
        }
    }
}
