/*
 * Builds a four-row group-buy screen from one AddGroupResponse: a product summary, the group
 * status with its countdown and join/open buttons, the rule panel, and a titled grid of liked
 * products. getItemViewType returns the position itself, so rows 0 to 3 map one to one onto the
 * four view types. getItemCount reports those rows only after setResponse has stored a response.
 * setLikeProducts builds the nested like-product adapter that the title row attaches, and both
 * setters call notifyDataSetChanged to rebind. The group row's CountDownTimer lives in a field
 * shared across binds, and cancelCountDown stops it and clears that field.
 */
package com.jallanex.MengTai.Adapter.GroupBuy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Category.AddGroupLikeProductModel;
import com.jallanex.MengTai.Model.Category.AddGroupResponse;
import com.jallanex.MengTai.Model.ShopCartPage.GroupBuyParamModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.CategoryPage.Activity.PromotionRuleActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.CreateOrderActivity;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.Utils.DensityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GroupBuyAdapter extends RecyclerView.Adapter {

    private Context context;
    private String userId;
    private String sessionId;
    private AddGroupResponse response;
    /**
     * Nested adapter for the title row's grid. It stays null until setLikeProducts creates it, and
     * appendLikeProducts depends on it already existing.
     */
    private AddGroupLikeProductAdapter likeAdapter;
    /**
     * Listener supplied by the caller; cart clicks in the nested adapter are forwarded to it
     * unchanged.
     */
    private final AddGroupLikeProductAdapter.OnCartClickListener likeListener;
    /**
     * These view types equal the row positions 0 to 3, because getItemViewType returns the
     * position unchanged.
     */
    private final int typeProduct = 0;
    private final int typeGroup = 1;
    private final int typeRule = 2;
    private final int typeTitle = 3;
    /**
     * One timer is shared by every bind of the group row; while it is non-null a rebind does not
     * start another countdown.
     */
    private CountDownTimer countDownTimer;
    private AlertView alertView;

    public GroupBuyAdapter(Context context,
                           String userId,
                           String sessionId,
                           AddGroupLikeProductAdapter.OnCartClickListener listener) {
        this.context = context;
        this.userId = userId;
        this.sessionId = sessionId;
        this.likeListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null for any view type outside 0 to 3, which never occurs because
        // getItemCount reports at most four rows.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case typeProduct:
                view = LayoutInflater.from(this.context)
                        .inflate(R.layout.item_add_group_product, parent, false);
                holder = new GoodViewHolder(view);
                break;
            case typeGroup:
                view = LayoutInflater.from(this.context)
                        .inflate(R.layout.item_add_group_group, parent, false);
                holder = new MemberViewHolder(view);
                break;
            case typeRule:
                view = LayoutInflater.from(this.context)
                        .inflate(R.layout.layout_good_detail_rule, parent, false);
                holder = new RuleViewHolder(view);
                break;
            case typeTitle:
                view = LayoutInflater.from(this.context)
                        .inflate(R.layout.item_recycler_title, parent, false);
                holder = new TitleViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding reads response without a null check; this holds because getItemCount is 0 while
        // response is null, so no row is bound then.
        if (holder instanceof GoodViewHolder) {
            GoodViewHolder goodHolder = (GoodViewHolder) holder;
            // An empty image key clears any pending Glide load for this view and shows the default
            // picture, so a recycled view never keeps an older image; otherwise the key is
            // appended to EDITOR_FILE_URL.
            if (TextUtils.isEmpty(response.getSkuInfo().getImgKey())) {
                Glide.clear(goodHolder.image);
                goodHolder.image.setImageResource(R.mipmap.ico_default_pic);
            } else {
                Glide.with(this.context)
                        .load(ApiEndpoints.EDITOR_FILE_URL + response.getSkuInfo().getImgKey())
                        .placeholder(R.mipmap.ico_default_pic)
                        .into(goodHolder.image);
            }
            goodHolder.nameText.setText(response.getSkuInfo().getProductName());
            goodHolder.attrText.setText(response.getSkuInfo().getAttrName());
            // The group price comes from the promotion info, while the single-buy price comes from
            // the SKU info.
            goodHolder.groupPriceText.setText(
                    "两人团:¥" + response.getPomotionInfo().getGrouponPrice());
            goodHolder.singlePriceText.setText("单购:¥" + response.getSkuInfo().getPrice());
        } else if (holder instanceof MemberViewHolder) {
            final MemberViewHolder memberHolder = (MemberViewHolder) holder;
            if (TextUtils.isEmpty(response.getPomotionInfo().getImageKey())) {
                Glide.clear(memberHolder.avatar);
                memberHolder.avatar.setImageResource(R.mipmap.ico_default_pic);
            } else {
                Glide.with(this.context)
                        .load(ApiEndpoints.EDITOR_FILE_URL + response.getPomotionInfo().getImageKey())
                        .placeholder(R.mipmap.ico_default_pic)
                        .into(memberHolder.avatar);
            }
            if (TextUtils.isEmpty(response.getPomotionInfo().getGrouponSubImageKey())) {
                Glide.clear(memberHolder.memberIcon);
                memberHolder.memberIcon.setImageResource(R.mipmap.ico_default_pic);
            } else {
                Glide.with(this.context)
                        .load(ApiEndpoints.EDITOR_FILE_URL +
                                response.getPomotionInfo().getGrouponSubImageKey())
                        .placeholder(R.mipmap.ico_default_pic)
                        .into(memberHolder.memberIcon);
            }
            // grouponType picks the status. "1" shows the countdown and hides the open button. "2"
            // colours the count red and hides the countdown and join button. "3" hides the
            // countdown and disables both buttons. Any other value leaves these views as inflated
            // or as an earlier bind left them.
            if (TextUtils.equals(response.getPomotionInfo().getGrouponType(), "1")) {
                memberHolder.memberCount.setText("仅剩1个名额");
                memberHolder.countdownLayout.setVisibility(View.VISIBLE);
                memberHolder.openButton.setVisibility(View.GONE);
                // Both end and now times come from the response and are parsed with the same
                // pattern, so the remaining time uses the response's own clock rather than the
                // device clock.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                // If either string fails to parse, diff stays 0 and the timer below runs for only
                // its extra second.
                long diff = 0;
                try {
                    Date end = format.parse(response.getPomotionInfo().getEndTime());
                    Date now = format.parse(response.getPomotionInfo().getNowTime());
                    diff = end.getTime() - now.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The timer is created only once. Later binds skip this block, and the running
                // timer keeps writing into the holder captured when it was made until
                // cancelCountDown clears the field.
                if (countDownTimer == null) {
                    // Runs for one second longer than the gap between the two times and ticks once
                    // per second.
                    countDownTimer = new CountDownTimer(diff + 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining milliseconds into zero-padded hours, minutes
                            // and seconds. For 3,725,000 ms: hour = 1, minute = 125,000 / 60,000 =
                            // 2, second = 5,000 / 1000 = 5, shown as 01, 02 and 05. Hours do not
                            // wrap at 24, so 30 hours shows 30.
                            long hour = (millisUntilFinished / (1000 * 60 * 60));
                            if (hour < 10) {
                                memberHolder.hourText.setText("0" + hour);
                            } else {
                                memberHolder.hourText.setText(hour + "");
                            }
                            long minute = (millisUntilFinished % (1000 * 60 * 60) / (1000 * 60));
                            if (minute < 10) {
                                memberHolder.minuteText.setText("0" + minute);
                            } else {
                                memberHolder.minuteText.setText("" + minute);
                            }
                            long second = (millisUntilFinished % (1000 * 60) / 1000);
                            if (second < 10) {
                                memberHolder.secondText.setText("0" + second);
                            } else {
                                memberHolder.secondText.setText("" + second);
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                    countDownTimer.start();
                }
            } else if (TextUtils.equals(response.getPomotionInfo().getGrouponType(), "2")) {
                memberHolder.memberCount.setText("已满");
                memberHolder.memberCount.setTextColor(Color.parseColor("#E75158"));
                memberHolder.countdownLayout.setVisibility(View.GONE);
                memberHolder.addButton.setVisibility(View.GONE);
            } else if (TextUtils.equals(response.getPomotionInfo().getGrouponType(), "3")) {
                memberHolder.memberCount.setText("已结束");
                memberHolder.countdownLayout.setVisibility(View.GONE);
                memberHolder.addButton.setEnabled(false);
                memberHolder.addButton.setText("已结束");
                memberHolder.openButton.setEnabled(false);
            }
            // Joining passes getGrouponNO() as the model's last argument, whereas the open button
            // and the stock warning pass an empty string there.
            memberHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupBuyParamModel paramModel = new GroupBuyParamModel(
                            userId,
                            sessionId,
                            "1",
                            response.getSkuInfo().getStoreUuid(),
                            "0",
                            "0",
                            response.getPomotionInfo().getGrouponNO());
                    // Every order path hands CreateOrderActivity the parameter model under
                    // "groupBuyModel" and an empty "addressUuid".
                    Intent intent = new Intent(context, CreateOrderActivity.class);
                    intent.putExtra("groupBuyModel", paramModel);
                    intent.putExtra("addressUuid", "");
                    context.startActivity(intent);
                }
            });
            memberHolder.openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A sale stock of exactly 1 asks for confirmation through showStockWarning
                    // first; any other value goes straight to the order screen.
                    if (response.getPomotionInfo().getGrouponSaleStock() == 1) {
                        showStockWarning();
                    } else {
                        GroupBuyParamModel paramModel = new GroupBuyParamModel(
                                userId,
                                sessionId,
                                "1",
                                response.getSkuInfo().getStoreUuid(),
                                "0",
                                "0",
                                "");
                        Intent intent = new Intent(context, CreateOrderActivity.class);
                        intent.putExtra("groupBuyModel", paramModel);
                        intent.putExtra("addressUuid", "");
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof RuleViewHolder) {
            RuleViewHolder ruleHolder = (RuleViewHolder) holder;
            // Step 1 keeps the layout's own text, while the title and steps 2 to 4 are set here;
            // the more link opens PromotionRuleActivity with a "type" extra of 4.
            ruleHolder.ruleName.setText("拼团规则");
            ruleHolder.step2.setText("支付购买\n或参团");
            ruleHolder.step3.setText("邀请好友\n拼团");
            ruleHolder.step4.setText("团满发货\n失败退款");
            ruleHolder.moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PromotionRuleActivity.class);
                    intent.putExtra("type", 4);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            // Without like products the title row keeps its inflated text and has no adapter.
            // setLikeProducts notifies this adapter, so the row fills once products are set.
            if (likeAdapter == null || likeAdapter.getItemCount() <= 0) return;
            titleHolder.title.setText("猜你喜欢");
            titleHolder.title.setTextSize(16);
            titleHolder.title.setTextColor(Color.parseColor("#333333"));
            titleHolder.title.setGravity(Gravity.CENTER);
            titleHolder.likeList.setAdapter(likeAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // Exactly four rows once a response is set, and none before, whatever the response
        // contains.
        return response != null ? 4 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each of the four rows its own layout and
        // holder class.
        return position;
    }

    /**
     * Replaces the whole response and rebinds all four rows. A running countdown is not reset
     * here, since its field stays non-null.
     */
    public void setResponse(AddGroupResponse response) {
        this.response = response;
        notifyDataSetChanged();
    }

    public void setLikeProducts(AddGroupLikeProductModel[] products) {
        // The nested adapter is made once and reused, and its cart callback only forwards to
        // likeListener.
        if (this.likeAdapter == null) {
            this.likeAdapter = new AddGroupLikeProductAdapter(context, new AddGroupLikeProductAdapter.OnCartClickListener() {
                @Override
                public void onCartClick(AddGroupLikeProductModel model) {
                    likeListener.onCartClick(model);
                }
            });
        }
        this.likeAdapter.setProducts(products);
        // Rebinding lets the title row attach the nested adapter now that it holds items.
        notifyDataSetChanged();
    }

    /**
     * Call this only after setLikeProducts, since likeAdapter is null before that. It does not
     * notify this adapter and relies on the nested adapter to refresh its own rows.
     */
    public void appendLikeProducts(AddGroupLikeProductModel[] products) {
        this.likeAdapter.appendProducts(products);
    }

    /**
     * Stops the timer and nulls the field, so the next bind of a type "1" group row starts a fresh
     * countdown.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Builds a new AlertView on each call. A click on item position 0 builds the same order as the
     * open button, with an empty group number; other positions start nothing here.
     */
    private void showStockWarning() {
        alertView = new AlertView("温馨提示",
                "库存不多，拼团容易失!",
                "取消", new String[]{"确定"}, null,
                context, AlertView.Style.Alert, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    GroupBuyParamModel paramModel = new GroupBuyParamModel(
                            userId,
                            sessionId,
                            "1",
                            response.getSkuInfo().getStoreUuid(),
                            "0",
                            "0",
                            "");
                    Intent intent = new Intent(context, CreateOrderActivity.class);
                    intent.putExtra("groupBuyModel", paramModel);
                    intent.putExtra("addressUuid", "");
                    context.startActivity(intent);
                }
            }
        });
        alertView.show();
    }

    /**
     * Title row that also hosts the grid of liked products.
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final RecyclerView likeList;

        TitleViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_take_out_home_condition_title);
            likeList = (RecyclerView) itemView.findViewById(R.id.rv_take_out_home_condition);
            // Two-column grid with 10dp of right padding. Nested scrolling is off so the inner
            // list moves with the outer list instead of scrolling on its own.
            likeList.setLayoutManager(new GridLayoutManager(context, 2));
            likeList.setPadding(0, 0, DensityUtils.dpToPx(10, context), 0);
            likeList.setNestedScrollingEnabled(false);
        }
    }

    private class RuleViewHolder extends RecyclerView.ViewHolder {
        private final TextView ruleName;
        private final TextView moreView;
        private final TextView step2;
        private final TextView step3;
        private final TextView step4;

        RuleViewHolder(View itemView) {
            super(itemView);
            ruleName = (TextView) itemView.findViewById(R.id.tv_good_detail_rule_name);
            moreView = (TextView) itemView.findViewById(R.id.tv_good_detail_rule_more);
            step2 = (TextView) itemView.findViewById(R.id.tv_good_detail_rule_2);
            step3 = (TextView) itemView.findViewById(R.id.tv_good_detail_rule_3);
            step4 = (TextView) itemView.findViewById(R.id.tv_good_detail_rule_4);
        }
    }

    private class MemberViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView avatar;
        private final ImageView memberIcon;
        private final TextView memberCount;
        private final LinearLayout countdownLayout;
        private final TextView hourText;
        private final TextView minuteText;
        private final TextView secondText;
        private final TextView addButton;
        private final TextView openButton;

        MemberViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.civ_add_group_head);
            memberIcon = (ImageView) itemView.findViewById(R.id.iv_add_group_member);
            memberCount = (TextView) itemView.findViewById(R.id.tv_add_group_member_number);
            countdownLayout = (LinearLayout) itemView.findViewById(R.id.ll_add_group_count);
            hourText = (TextView) itemView.findViewById(R.id.tv_add_group_count_hour);
            minuteText = (TextView) itemView.findViewById(R.id.tv_add_group_count_min);
            secondText = (TextView) itemView.findViewById(R.id.tv_add_group_count_sec);
            addButton = (TextView) itemView.findViewById(R.id.tv_add_group_add);
            openButton = (TextView) itemView.findViewById(R.id.tv_add_group_open);
        }
    }

    private class GoodViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView nameText;
        private final TextView attrText;
        private final TextView groupPriceText;
        private final TextView singlePriceText;

        GoodViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_add_group_good);
            nameText = (TextView) itemView.findViewById(R.id.tv_add_group_good_name);
            attrText = (TextView) itemView.findViewById(R.id.tv_add_group_good_attr);
            groupPriceText = (TextView) itemView.findViewById(R.id.tv_add_group_good_group_price);
            singlePriceText = (TextView) itemView.findViewById(R.id.tv_add_group_good_single_price);
        }
    }
}
