/*
 * Shows the shipping progress of one order. getIntentData reads the order id and product image
 * key, loads the image with Glide and asks OrderDetailPresenter for the order detail. The
 * presenter reports back through the OrderDetailView callbacks for loading, result and error.
 * showOrderDetail fills the status, carrier, waybill and time texts and hands the tracking entries
 * to the adapter built in initData. That adapter must therefore exist before a result arrives. The
 * presenter is created in its field initializer, not through createPresenter, which returns null.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Adapter.MyPage.ExpressMessageAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.DeliveryOrderModel;
import com.jallanex.MengTai.Model.Mine.ExpressResultListModel;
import com.jallanex.MengTai.Model.Mine.OrderDetailResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.mine.OrderDetailPresenter;
import com.jallanex.MengTai.view.mine.order.OrderDetailView;
import com.jallanex.SDK.Config.ApiEndpoints;

import java.util.ArrayList;

public class DeliveryMessageActivity extends BaseActivity implements OrderDetailView {
    //快递状态
    @BindView(R.id.tv_delivery_state)
    TextView tv_delivery_state;
    //快递公司
    @BindView(R.id.tv_delivery_type)
    TextView tv_delivery_type;
    //商品图片
    @BindView(R.id.list_mag)
    ImageView list_mag;
    //运单号
    @BindView(R.id.tv_delivery_numer)
    TextView OrderNumer;
    //下单时间
    @BindView(R.id.tv_delivery_time)
    TextView OrderTime;
    //配送员头像
    @BindView(R.id.iv_delivery_postman_avatar)
    ImageView PostmanAvatar;
    // 配送员名字
    @BindView(R.id.tv_delivery_postman_name)
    TextView PostmanName;
    // 配送员信息
    @BindView(R.id.rl_delivery_postman)
    RelativeLayout PostmanSpace;
    // 快递信息列表
    @BindView(R.id.rv_delivery)
    RecyclerView recyclerView;
    // 快递列表model
    private ArrayList<ExpressResultListModel> expressList = new ArrayList<>();
    ExpressMessageAdapter expressAdapter;
    // 加载loading
    private Dialog loadingDialog;
    //商品图片key
    private String productImageUrl;
    //订单id
    private String orderId;

    /**
     * Constructed with this activity as its view when the object is created, before any views are
     * bound.
     */
    private OrderDetailPresenter orderDetailPresenter = new OrderDetailPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_message;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        expressAdapter = new ExpressMessageAdapter(this);
        recyclerView.setAdapter(expressAdapter);
    }

    @Override
    public void getIntentData() {
        orderId = getIntent().getStringExtra("orderId");
        productImageUrl = getIntent().getStringExtra("product_image_key");
        // The request is sent only when an id was passed; an empty string still triggers it.
        if (orderId != null) {
            orderDetailPresenter.requestOrderDetail(orderId);
        }
        if (!TextUtils.isEmpty(productImageUrl)) {
            // The key is appended to ApiEndpoints.EDITOR_FILE_URL; a null or empty key shows the
            // default image instead.
            Glide.with(DeliveryMessageActivity.this).load(ApiEndpoints.EDITOR_FILE_URL + productImageUrl)
                    .into(list_mag);
        } else {
            list_mag.setImageResource(R.mipmap.default_img_big);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void showLoading() {
        // A loading view is inflated on every call, but only the first call builds the dialog from
        // it; later calls re-show that same dialog.
        View loading = LayoutInflater.from(this).inflate(R.layout.item_loading, null);
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.dialog_banner);
            // Back dismisses the dialog, but touching outside it does not.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setContentView(loading,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = loadingDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog was ever built or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showOrderDetail(OrderDetailResponse response) {
        DeliveryOrderModel orderModel = response.getDelivery();
        // Without a delivery block nothing is updated, not even the status text, which comes from
        // the response itself.
        if (orderModel != null) {
            tv_delivery_state.setText(response.getStateName());
            // A null getter value shows up as the text "null" after the prefix, since string
            // concatenation converts it.
            tv_delivery_type.setText("承运来源: " + orderModel.getLogisCompanyName());
            OrderNumer.setText("运单号: " + orderModel.getLogicNo());
            OrderTime.setText("下单时间: " + orderModel.getCreateOpeTime());
            // A null list leaves the previously shown entries in place.
            if (response.getExpressResultList() != null) {
                expressAdapter.setExpressList(response.getExpressResultList());
                expressAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String e) {
    }

}
