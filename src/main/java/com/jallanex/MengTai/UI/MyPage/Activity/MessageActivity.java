/*
 * Shows the message centre: four category rows (delivery, promotion, assets, system) and a chat
 * row. On every onResume the MessagePresenter is asked to reload, and it answers through the
 * MessageView callbacks. showMessageList puts each category's latest title into its row, and
 * showMessageCount fills the per-row unread badges and stores their total in SettingsStore.
 * Tapping a category row opens MessageDetailActivity with that category's type code as an int
 * extra. The chat row opens WebViewActivity on a chat page whose URL carries the stored customer
 * name and password as encoded query parameters.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.MessageNumResponse;
import com.jallanex.MengTai.Model.Mine.MessageResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.View.Mine.MessageView;
import com.jallanex.MengTai.Presenter.Mine.MessagePresenter;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Model.User.UserModel;
import com.jallanex.SDK.Utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * @Description: 消息
 */

public class MessageActivity extends BaseActivity implements MessageView {

    /**
     * Type codes sent to MessageDetailActivity, which switches on these same constants to pick its
     * title and adapter mode. The values are not contiguous, so a new type needs its own case
     * there.
     */
    public static final int TYPE_SYSTEM = 0; //系统通知
    public static final int TYPE_PROMOTION = 2; //促销活动
    public static final int TYPE_DELIVERY = 5; //物流消息
    public static final int TYPE_MONEY = 6; //我的资产
    public static final int REQUEST_CODE = 101;
    /**
     * Key for the type code. MessageDetailActivity reads the literal "type", so the two must
     * change together.
     */
    public static final String EXTRA_TYPE = "type";

    @BindView(R.id.tv_message_delivery) TextView tvMessageDelivery;
    @BindView(R.id.ll_message_delivery) LinearLayout llMessageDelivery;
    @BindView(R.id.tv_message_promotion) TextView tvMessagePromotion;
    @BindView(R.id.ll_message_promotion) LinearLayout llMessagePromotion;
    @BindView(R.id.tv_message_money) TextView tvMessageMoney;
    @BindView(R.id.ll_message_money) LinearLayout llMessageMoney;
    @BindView(R.id.tv_message_system) TextView tvMessageSystem;
    @BindView(R.id.ll_message_system) LinearLayout llMessageSystem;
    @BindView(R.id.tv_message_im) TextView tvMessageIm;
    @BindView(R.id.tv_message_im_num) TextView tvMessageImNum;
    @BindView(R.id.ll_message_im) LinearLayout llMessageIm;
    /**
     * Unread badge views, written only through setBadge from showMessageCount.
     */
    @BindView(R.id.tv_message_delivery_num) TextView tv_message_delivery_num;
    @BindView(R.id.tv_message_promotion_num) TextView tv_message_promotion_num;
    @BindView(R.id.tv_message_money_num) TextView tv_message_money_num;
    @BindView(R.id.tv_message_system_num) TextView tv_message_system_num;


    @Override
    protected BasePresenter createPresenter() {
        // Delegating to newPresenter keeps the presenter a MessagePresenter, which onResume relies
        // on when it casts the base-typed presenter field back.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        llMessageDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                intent.putExtra(EXTRA_TYPE, TYPE_DELIVERY);
                startActivity(intent);
            }
        });
        llMessagePromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                intent.putExtra(EXTRA_TYPE, TYPE_PROMOTION);
                startActivity(intent);
            }
        });
        llMessageMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                intent.putExtra(EXTRA_TYPE, TYPE_MONEY);
                startActivity(intent);
            }
        });
        llMessageSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                intent.putExtra(EXTRA_TYPE, TYPE_SYSTEM);
                startActivity(intent);
            }
        });
        llMessageIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no password is stored under this key, a fixed default is sent instead. A
                // missing user or an empty name gives an empty customerName parameter rather than
                // an exception.
                String customerPwd = SettingsStore.getInstance().getString("user_password_no_md5", "");
                if (TextUtils.isEmpty(customerPwd)) {
                    customerPwd = "123456";
                }
                UserModel userModel = SettingsStore.getUserModel();
                String customerName = "";
                if (userModel != null) {
                    if (!TextUtils.isEmpty(userModel.getCustomerName())) {
                        customerName = userModel.getCustomerName();
                    }
                }
                Intent addIntent = new Intent(MessageActivity.this, WebViewActivity.class);
                addIntent.putExtra("loadType", WebViewActivity.LOAD_TYPE_URL);
                addIntent.putExtra("webTitle", "去分销");
                // Both values pass through encodeParam so that characters such as '&', '=' or
                // spaces in a name or password cannot split the query string.
                addIntent.putExtra("webActionUrl", ApiEndpoints.BASE_URL + "/h5/CustomerH5/WebContent/h5/templet/easemobiIm/tab-webview-subpage-chat.html?type=0&customerName=" + encodeParam(customerName) + "&password=" + encodeParam(customerPwd) + "&appType=app");
                startActivity(addIntent);
            }
        });
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showLoading() {
        getProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void showMessageList(MessageResponse response) {
        if (response == null) {
            return;
        }
        MessageResponse.OModel systemMessage = response.getSystemMessage();
        MessageResponse.OModel promotionMessage = response.getPromotionMessage();
        MessageResponse.OModel deliveryMessage = response.getDeliveryMessage();
        MessageResponse.OModel moneyMessage = response.getMoneyMessage();

        // A row's text changes only when that category has a message with non-empty content, and
        // the row then shows the title, not the content. Otherwise the row keeps whatever the
        // layout or an earlier call put there.
        if (systemMessage != null && !TextUtils.isEmpty(systemMessage.getContent())) {
            tvMessageSystem.setText(systemMessage.getTitle());
        }
        if (promotionMessage != null && !TextUtils.isEmpty(promotionMessage.getContent())) {
            tvMessagePromotion.setText(promotionMessage.getTitle());
        }
        if (deliveryMessage != null && !TextUtils.isEmpty(deliveryMessage.getContent())) {
            tvMessageDelivery.setText(deliveryMessage.getTitle());
        }
        if (moneyMessage != null && !TextUtils.isEmpty(moneyMessage.getContent())) {
            tvMessageMoney.setText(moneyMessage.getTitle());
        }
    }

    @Override
    public void showMessageCount(MessageNumResponse response) {
        // The total is the sum of the four category counts. Example: system 1, promotion 0,
        // delivery 3 and money 120 give 124, and the badges show "3" for delivery, nothing for
        // promotion, "99+" for money and "1" for system. With no mapCount the total stays 0 and
        // the badges keep their previous state.
        int count = 0;
        if (response.getMapCount() != null) {
            count = response.getMapCount().getSystemCount()
                    + response.getMapCount().getPromotionCount()
                    + response.getMapCount().getDeliveryCount()
                    + response.getMapCount().getMoneyCount();
            setBadge(response.getMapCount().getDeliveryCount(), tv_message_delivery_num);
            setBadge(response.getMapCount().getPromotionCount(), tv_message_promotion_num);
            setBadge(response.getMapCount().getMoneyCount(), tv_message_money_num);
            setBadge(response.getMapCount().getSystemCount(), tv_message_system_num);
        }
        // Written on every call, so 0 is stored when no counts came back.
        SettingsStore.getInstance().putInt("messageNum", count);
    }

    /**
     * URLEncoder uses form encoding, which turns spaces into '+'. Replacing '+' with "%20"
     * afterwards only touches those spaces, because a literal '+' in the input was already encoded
     * as "%2B". Example: "a b+c" becomes "a+b%2Bc" and then "a%20b%2Bc". UTF-8 is supported on
     * every Java platform, so the fallback to the raw value is not reached in practice.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Zero hides the badge, and any other value shows it, with the text capped at "99+". Example:
     * 7 shows "7" and 100 shows "99+". Negative values are not zero, so they are shown as they
     * are.
     */
    private void setBadge(int num, TextView tv) {
        if (num != 0) {
            tv.setVisibility(View.VISIBLE);
            if (num > 99) {
                tv.setText( "99+" );
            } else {
                tv.setText( "" + num );
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Reloading here rather than once at start refreshes titles and counts each time the screen
     * comes back to the front, for example after returning from MessageDetailActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((MessagePresenter) presenter).loadMessageData();
    }
}
