/*
 * Drives a two-step order. loadData fetches the package by the uuid taken from the intent. Only
 * after showPackage stores the first result can the submit button send the order with the chosen
 * quantity. The quantity lives in num and is shown by showNum, which also prices it locally from
 * the package price. When the server answers in onOrderCreated, its own amount replaces the local
 * total and is passed, with the order uuid and pay number, to PayTypeActivity.
 */
package com.jallanex.MengTai.UI.StorePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailPackageModel;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailPackageResponse;
import com.jallanex.MengTai.Model.StorePage.ToO2OOrderResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PayTypeActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.presenter.shop.StoreOrderPresenter;
import com.jallanex.MengTai.view.shop.StoreOrderView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 提交订单 for a store's service package (the O2O buy of the product page; extra productUuid is
 * the package). The customer picks how many; the server makes the order, whose amount to pay is
 * then shown and paid on the pay screen (type 2, a store order).
 */
public class StoreOrderActivity extends BaseActivity<StoreOrderPresenter> implements StoreOrderView {

    /**
     * The package uuid, read from the productUuid extra and used both to load the package and to
     * place the order.
     */
    private String groupUuid;
    private int num = 1;
    private StorePageDetailPackageModel packageModel;

    private TextView numText;
    private TextView totalText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_order;
    }

    @Override
    protected StoreOrderPresenter createPresenter() {
        return new StoreOrderPresenter();
    }

    @Override
    public void initView() {
        groupUuid = getIntent().getStringExtra("productUuid");
        numText = (TextView) findViewById(R.id.tv_store_order_num);
        totalText = (TextView) findViewById(R.id.tv_store_order_total);
        findViewById(R.id.tv_store_order_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button does nothing at 1, so the quantity never drops below 1.
                if (num > 1) {
                    num--;
                    showNum();
                }
            }
        });
        findViewById(R.id.tv_store_order_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num++;
                showNum();
            }
        });
        findViewById(R.id.btn_store_order_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the package has loaded, or after it came back empty, send nothing.
                if (packageModel != null) {
                    presenter.submitOrder(groupUuid, num);
                }
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadPackage(groupUuid);
    }

    private void showNum() {
        numText.setText(String.valueOf(num));
        // Before the package has loaded only the count changes.
        if (packageModel != null) {
            // The total is the package price times the quantity, rounded half up to two places; a
            // price of 19.9 and 3 pieces gives 59.70.
            totalText.setText("¥" + new BigDecimal(packageModel.getGroupPrice()).multiply(new BigDecimal(num)).setScale(2, RoundingMode.HALF_UP));
        }
    }

    @Override
    public void showPackage(StorePageDetailPackageResponse response) {
        // With no packages the screen keeps its empty fields and packageModel stays null.
        if (response.getResults() == null || response.getResults().length == 0) {
            return;
        }
        // Only the first result is taken as the package.
        packageModel = response.getResults()[0];
        ((TextView) findViewById(R.id.tv_store_order_name)).setText(packageModel.getGroupName());
        ((TextView) findViewById(R.id.tv_store_order_price)).setText("¥" + packageModel.getGroupPrice());
        if (packageModel.getImageKey() != null && packageModel.getImageKey().length() > 0) {
            Glide.with(this).load(ApiEndpoints.EDITOR_FILE_URL + packageModel.getImageKey()).into((ImageView) findViewById(R.id.iv_store_order_image));
        }
        // Refreshes the count and the total now that the price is known.
        showNum();
    }

    @Override
    public void onOrderCreated(ToO2OOrderResponse response) {
        // The server's overageMoney replaces the local total and is formatted with two decimals,
        // so 59.7 shows as 59.70.
        totalText.setText("¥" + new DecimalFormat("0.00").format(response.getOverageMoney()));
        // The pay screen gets the order uuid, the amount in its plain string form rather than the
        // two-decimal text shown, type "2" and the pay number.
        NavigationUtil.startActivityWithFourExtras(this, PayTypeActivity.class, "orderId", response.getOrderUuid(),
                "total", String.valueOf(response.getOverageMoney()), "type", "2", "payMainNo", response.getPayMainNo());
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
