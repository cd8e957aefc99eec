/*
 * Shows the payment-success screen and sends the user on to the matching order list when they
 * leave it. initData takes the order kind from the intent's "type" extra, or from the stored
 * "type" setting with default "1". The order button, the title bar's left button and the back key
 * all go through initDatabase, which maps "1" to "4" onto four destinations. The home button
 * returns to the main screen with the shop tag. Each of the three list openers posts a Refresh
 * event and starts the main screen before the list itself.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Common.Helper.ShareRewards;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.Model.Mine.Refresh;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.OrderActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.ServiceOrderPreferentialListActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.StorePageOrderActivity;
import com.jallanex.MengTai.UI.MyPage.Fragment.MyPageFragment;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.UI.ShopPage.Fragment.ShopPageFragment;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功Activity
 */

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tb_pay_success)
    TitleBar mTitleBar;
    @BindView(R.id.tv_pay_home)
    TextView tvHome;
    @BindView(R.id.tv_pay_order)
    TextView tvOrder;
    /**
     * Holds a string from "1" to "4", set in initData and read by initDatabase on every exit path.
     */
    public String payType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        payType = getIntent().getStringExtra("type");
        if (payType == null) {
            // Used only when the intent carries no type; the default "1" leads to the mall order
            // list.
            payType = SettingsStore.getString("type", "1");
        }
    }

    @Override
    public void initView() {
        ShareRewards.setState(2);
    }

    @Override
    public void initListener() {
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(PaySuccessActivity.this, MainActivity.class);
                // CLEAR_TOP closes the activities above an existing MainActivity, this screen
                // among them, instead of stacking another main screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("tag", ShopPageFragment.className);
                startActivity(intent);

            }
        });

        tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                转到订单页面
                initDatabase();
            }
        });
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                转到订单页面
                initDatabase();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the default finish does not run and initDatabase picks
        // the destination; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initDatabase();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    public void initDatabase() {
        // Strings must match exactly; any other value matches no case, so nothing opens and this
        // screen stays.
        switch (payType) {
            case "1":
                //进入商城订单列表
                openOrderPage();
                finish();
                break;

            case "2":
                //进入实体店订单列表
                openStoreOrderPage();
                finish();
                break;
            case "3":
                //进入服务订单列表
                openPreferentialPage();
                finish();
                break;
            case "4":
                //进入加盟商订单列表
                openWebPage();
                finish();
                break;
        }
    }

    private void openWebPage() {
        //进入加盟商订单列表
        Intent intent = new Intent(this, WebViewActivity.class);
        // The page address is the API base URL plus a fixed page path, so it follows whatever
        // BASE_URL holds.
        intent.putExtra("webActionUrl", ApiEndpoints.BASE_URL + "/h5/DistributorH5/WebContent/h5/templet/advertismanage/advertismanage.html");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    public void openOrderPage() {
        Intent intent = new Intent(this, OrderActivity.class);
        // Passes 2 under "index" for OrderActivity to read.
        intent.putExtra("index", 2);
        Intent intent2 = new Intent(this, MainActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent2.putExtra("tag", MyPageFragment.TAG);
        // The event is posted before either activity starts, so only subscribers already
        // registered receive it.
        Refresh refresh = new Refresh();
        refresh.setRefresh(true);
        EventBus.getDefault().post(refresh);
        // The main screen starts first with MyPageFragment.TAG as its tag, then the order list
        // opens above it, so leaving the list lands back on the main screen.
        startActivity(intent2);
        startActivity(intent);
    }

    public void openStoreOrderPage() {
        Intent intent = new Intent(this, StorePageOrderActivity.class);
        // Opens the store list at TAB_UNUSED; the key "page_oreder_index" is used exactly as
        // spelled here.
        intent.putExtra("page_oreder_index", StorePageOrderActivity.TAB_UNUSED);
        Intent intent2 = new Intent(this, MainActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent2.putExtra("tag", MyPageFragment.TAG);
        Refresh refresh = new Refresh();
        refresh.setRefresh(true);
        EventBus.getDefault().post(refresh);
        startActivity(intent2);
        startActivity(intent);
    }

    public void openPreferentialPage() {
        // Unlike the other two openers, this one passes no extra to the service list.
        Intent intent = new Intent(this, ServiceOrderPreferentialListActivity.class);
        Intent intent2 = new Intent(this, MainActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent2.putExtra("tag", MyPageFragment.TAG);
        Refresh refresh = new Refresh();
        refresh.setRefresh(true);
        EventBus.getDefault().post(refresh);
        // Same order as openOrderPage: the main screen first, then the list above it.
        startActivity(intent2);
        startActivity(intent);
    }
}
