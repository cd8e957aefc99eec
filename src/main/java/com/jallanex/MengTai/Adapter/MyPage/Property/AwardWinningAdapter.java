/*
 * Shows prize questionnaires in a RecyclerView, or one empty-state row when the list is empty.
 * setAwards replaces the list and addAwards appends a page, and both notify the adapter so rows
 * rebind. Each row loads its picture with Glide and shows the title, a red-envelope amount
 * formatted to two decimals and an optional question count. Tapping a row opens WebViewActivity
 * with a URL that carries the questionnaire uuid, the stored session id and token, and the
 * customer uuid. The picture side length comes from a screen width measured once in the
 * constructor and shared by every holder.
 */
package com.jallanex.MengTai.Adapter.MyPage.Property;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Mine.AwardWinningListModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Model.User.UserModel;
import com.jallanex.SDK.Utils.DensityUtils;

import java.util.ArrayList;

/**
 * 有奖调查
 */

public class AwardWinningAdapter extends RecyclerView.Adapter {
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ITEM = 1;

    private Context context;

    private ArrayList<AwardWinningListModel> awards = new ArrayList<>();

    /**
     * Screen width less 10dp, in pixels; each holder uses half of it as both sides of its picture.
     */
    private int itemSize;

    public AwardWinningAdapter(Context context) {
        this.context = context;
        int screenWidth = DensityUtils.getScreenWidth(context);
        int padding = DensityUtils.dip2px(10, context);
        // If dip2px returns 30 on a 1080-pixel-wide screen, itemSize is 1050 and each picture
        // becomes 525 by 525 pixels.
        itemSize = screenWidth - padding;
    }

    /***设置奖问卷list**/
    public void setAwards(ArrayList<AwardWinningListModel> awards) {
        // The models are copied into the adapter's own list, so later changes to the caller's list
        // do not reach it; a null argument makes addAll throw.
        this.awards.clear();
        this.awards.addAll(awards);
        notifyDataSetChanged();
    }

    /**添加更多中奖问卷*/
    public void addAwards(ArrayList<AwardWinningListModel> awards) {
        // The start index is taken before adding. When rows already exist only the new range is
        // notified, e.g. 10 existing plus 5 new notifies positions 10 to 14.
        int startIndex = this.awards.size();
        this.awards.addAll(awards);
        // An empty list was showing the single empty row, so the count goes from 1 to n rather
        // than 0 to n. A range insert would not match that change, so a full refresh swaps the
        // empty row out instead.
        if (startIndex == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startIndex, awards.size());
        }
    }

    /**获取中奖问卷长度*/
    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so that the empty-state row fills position 0.
        return awards.size() > 0 ? awards.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, never on position, so all rows share
        // one type.
        return awards.size() == 0 ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_EMPTY) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false);
            holder = new EmptyViewHolder(emptyView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_award_winning, parent, false);
            holder = new AwardWinningHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AwardWinningHolder) {
            AwardWinningHolder winningHolder = (AwardWinningHolder) holder;
            // There is no header, so the position indexes awards directly.
            final AwardWinningListModel award = awards.get(position);
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + award.getQuestionnaireImage()).error(R.mipmap.ico_default_category).into(winningHolder.pictureView);
            winningHolder.nameView.setText(award.getTitle());
            String price = award.getRedEnvelope();
            // A null or empty amount is shown as 0.00; any other text must parse as a number or
            // parseDouble throws. For example, "5" displays as 红包5.00.
            if(TextUtils.isEmpty(price)){
                price = "0.00";
            }
            winningHolder.priceView.setText("红包" +  String.format("%.2f",Double.parseDouble(price)));

            // VISIBLE is set explicitly because a recycled holder may come from a row that hid
            // this view with GONE.
            if(!TextUtils.isEmpty(award.getQuestionCount())){
                winningHolder.questionCountView.setText(award.getQuestionCount() + "道");
                winningHolder.questionCountView.setVisibility(View.VISIBLE);
            }else{
                winningHolder.questionCountView.setVisibility(View.GONE);
            }
            // 点击奖问卷
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Session id and token are read when the row is tapped, not when it is bound,
                    // so the URL uses the current stored values, with empty strings when they are
                    // absent.
                    String sessionId = SettingsStore.getInstance().getString("sessionId", "");
                    String token = SettingsStore.getInstance().getString("token", "");

                    UserModel userModel = SettingsStore.getUserModel();
                    String customerUUID = "";
                    // The customer uuid stays empty unless a stored user model has a non-empty
                    // uuid.
                    if(userModel != null && userModel.getUuid().length() > 0){
                        customerUUID = userModel.getUuid();
                    }

                    //跳转到H5页面
                    NavigationUtil.startActivityWithThreeExtras(context,
                            WebViewActivity.class,
                            "loadType", WebViewActivity.LOAD_TYPE_URL,
                            "webTitle", award.getTitle(),
                            "webActionUrl", ApiEndpoints.BASE_URL + "/h5/CustomerH5/WebContent/h5/templet/personal/mak-money/" +
                                    "contest-with-prizes1.html?questionnaireUuid=" + award.getUuid() + "&customerUuid=" + customerUUID +
                                    "&sessionId=" + sessionId + "&token=" + token);
                }
            });

        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).getImageView().setImageResource(R.mipmap.ico_empty_list);
            ((EmptyViewHolder) holder).getTextView().setText("无有奖问卷");
        }
    }

    /**
     * Looks up the four views once per holder and resizes the picture to a square whose side is
     * half of itemSize.
     */
    private class AwardWinningHolder extends RecyclerView.ViewHolder {
        private final ImageView pictureView;
        private final TextView nameView;
        private final TextView priceView;
        private final TextView questionCountView;

        public AwardWinningHolder(View itemView) {
            super(itemView);
            this.pictureView = (ImageView) itemView.findViewById(R.id.iv_pic);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_award_winning_name);
            this.questionCountView = (TextView) itemView.findViewById(R.id.tv_award_winning_question_num);
            this.priceView = (TextView) itemView.findViewById(R.id.tv_award_winning_question_price);

            //修改问卷图片大小
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pictureView.getLayoutParams();
            // The cast requires the picture's parent in item_award_winning to be a LinearLayout.
            layoutParams.height = itemSize / 2;
            layoutParams.width = itemSize / 2;
            pictureView.setLayoutParams(layoutParams);
        }
    }
}
