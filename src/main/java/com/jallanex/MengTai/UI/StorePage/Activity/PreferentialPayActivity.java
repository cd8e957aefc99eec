/*
 * Takes the store, distributor, cashier and till ids from the intent, then loads the store's name
 * and discount rule. On submit, it sends the typed bill amount with those ids to the presenter.
 * When the order comes back, onOrderCreated shows the amount due and opens PayTypeActivity with
 * the order id, the total, type "3" and payMainNo. The presenter reports back through the
 * PreferentialPayView methods; showLoading and hideLoading show and dismiss the progress dialog.
 */
package com.jallanex.MengTai.UI.StorePage.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailResponse;
import com.jallanex.MengTai.Model.StorePage.ToO2OOrderResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PayTypeActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.presenter.shop.PreferentialPayPresenter;
import com.jallanex.MengTai.view.shop.PreferentialPayView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.text.DecimalFormat;

/**
 * 优惠买单: pays a bill in a store whose payment code was scanned. The customer enters what the
 * bill comes to; the server applies the store's discount and makes the order, whose amount to pay
 * is then shown and paid on the pay screen (type 3, a preferential bill).
 */
public class PreferentialPayActivity extends BaseActivity<PreferentialPayPresenter> implements PreferentialPayView {

    /**
     * Only passed on to submitPay; it plays no part in loading the store.
     */
    private String distributorUuid;
    /**
     * Used twice: once to load the store and once to submit the order.
     */
    private String storeUuid;
    private String employeeUuid;
    private String counterUuid;

    private TextView storeNameText;
    private TextView ruleText;
    private EditText amountEdit;
    private TextView payMoneyText;

    /**
     * employeeUuid and counterUuid name the cashier and the till the code was made for; either
     * may be empty.
     */
    public static void start(Context context, String distributorUuid, String storeUuid, String employeeUuid, String counterUuid) {
        Intent intent = new Intent(context, PreferentialPayActivity.class);
        intent.putExtra("distributorUuid", distributorUuid);
        intent.putExtra("storeUuid", storeUuid);
        intent.putExtra("employeeUuid", employeeUuid);
        intent.putExtra("counterUuid", counterUuid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preferential_pay;
    }

    @Override
    protected PreferentialPayPresenter createPresenter() {
        return new PreferentialPayPresenter();
    }

    @Override
    public void initView() {
        distributorUuid = getIntent().getStringExtra("distributorUuid");
        storeUuid = getIntent().getStringExtra("storeUuid");
        employeeUuid = getIntent().getStringExtra("employeeUuid");
        counterUuid = getIntent().getStringExtra("counterUuid");

        storeNameText = (TextView) findViewById(R.id.tv_preferential_store);
        ruleText = (TextView) findViewById(R.id.tv_preferential_rule);
        amountEdit = (EditText) findViewById(R.id.et_preferential_amount);
        payMoneyText = (TextView) findViewById(R.id.tv_preferential_pay_money);
        findViewById(R.id.btn_preferential_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so an amount of only spaces counts as empty. Only emptiness
                // is checked here; the text is sent as typed, without being parsed into a number.
                String amount = amountEdit.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.show(PreferentialPayActivity.this, "请输入消费金额");
                    return;
                }
                // The argument order is store, amount, distributor, cashier, till; the last two
                // may be empty.
                presenter.submitPay(storeUuid, amount, distributorUuid, employeeUuid, counterUuid);
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadStore(storeUuid);
    }

    @Override
    public void showStore(StorePageDetailResponse response) {
        storeNameText.setText(response.getStore().getStoreName());
        // Shows the discount rule's name exactly as the server returns it.
        ruleText.setText(response.getPreferentialName());
    }

    @Override
    public void onOrderCreated(ToO2OOrderResponse response) {
        // The screen shows the amount with two decimals, while "total" is passed through
        // String.valueOf. For example, 12.5 shows as "¥12.50" but is passed as "12.5".
        payMoneyText.setText("¥" + new DecimalFormat("0.00").format(response.getOverageMoney()));
        // The four extras carry the order id, the total, the type "3" and payMainNo to
        // PayTypeActivity.
        NavigationUtil.startActivityWithFourExtras(this, PayTypeActivity.class, "orderId", response.getOrderUuid(),
                "total", String.valueOf(response.getOverageMoney()), "type", "3", "payMainNo", response.getPayMainNo());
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
