/*
 * Asks the server once for the cart's order preview, fills a store-grouped list and the amount to
 * pay from the reply, and moves on to CreateOrderActivity when the pay button is pressed. The
 * reply writes into the adapter that initView creates, so initView has to run before loadData's
 * callback arrives.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jallanex.MengTai.Adapter.ShopCarPage.CreateOrderAdapter;
import com.jallanex.MengTai.Adapter.ShopCarPage.CreateOrderGoodsAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.ShopCartPage.CartCreateOrderResponse;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.DensityUtils;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.HashMap;

/**
 * 填写订单 of the older cart screen: shows the goods by store and the amount, and goes on to the
 * order confirmation to pay. Both show the lines the server holds as chosen; getCartOrder takes no
 * line list, so the item_uid extra (the lines chosen on that screen) stays unread.
 */
public class FillOrderActivity extends BaseActivity {
    @BindView(R.id.rcv_fill_order)
    RecyclerView rcv_fill_order;
    @BindView(R.id.tv_actual_payment)
    TextView tv_actual_payment;
    @BindView(R.id.btn_payment)
    Button btn_payment;

    /**
     * Created in initView and filled only by the reply to loadData's request.
     */
    private CreateOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_order;
    }

    @Override
    public void initView() {
        rcv_fill_order.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CreateOrderAdapter(this, new CreateOrderGoodsAdapter.OnNumChangeListener() {
            @Override
            public void onNumChanged(String storeId, String productId, int num) {
            }
        });
        rcv_fill_order.setAdapter(adapter);
        btn_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order screen loads its own data and receives no extras from here.
                startActivity(new Intent(FillOrderActivity.this, CreateOrderActivity.class));
                // Closing this screen means that pressing back on the order confirmation skips it.
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        // Adds the shared request fields, then an empty addressUuid and "0" for smallChange and
        // for wealSmallChange.
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("addressUuid", "");
        params.put("smallChange", "0");
        params.put("wealSmallChange", "0");
        HttpClient.getInstance().requestByMethod("getCartOrder", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                CartCreateOrderResponse order = JsonParser.parse(response, CartCreateOrderResponse.class);
                // When the code is anything other than SUCCESS, the server's message is shown, and
                // the list and total keep what they showed before.
                if (ResultCode.SUCCESS.equals(order.getReturn_code())) {
                    adapter.setStores(order.getCart());
                    // The total goes through formatMoney and gets a "¥" prefix.
                    tv_actual_payment.setText("¥" + DensityUtils.formatMoney(order.getOrderTotalMoney()));
                } else {
                    ToastUtil.show(FillOrderActivity.this, order.getMessage());
                }
            }

            @Override
            public void onFailure() {
                // Transport failures show a fixed message, and no retry is made.
                ToastUtil.show(FillOrderActivity.this, "网络异常，请稍后再试");
            }
        });
    }
}
