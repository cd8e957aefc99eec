/*
 * Runs the order-confirmation screen. It loads an order preview through CreateOrderPresenter, lets
 * the user edit the preview, and then submits the order. Intent extras pick one of five request
 * paths: customer product, pre-order, seckill, group buy, or plain cart. Each preview arrives
 * through a presenter callback and lands in cartOrderResponse, secKillOrderResponse or
 * groupBuyOrderResponse; refreshOrderView then draws the consignee, store lines, totals and
 * small-change deduction from whichever is set. Changing the quantity, the address or the
 * deduction re-requests prices. Turning the deduction on follows a fixed chain: a choice dialog, a
 * check that a pay password exists, a password dialog, and finally refreshOrderWithSmallChange.
 * The switch state and useDefaultSmallChange are encoded into two "0"/"1" flags on every request
 * and save.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallanex.MengTai.Adapter.ShopCarPage.CreateOrderAdapter;
import com.jallanex.MengTai.Adapter.ShopCarPage.CreateOrderGoodsAdapter;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.CheckPassWordResponse;
import com.jallanex.MengTai.Model.ShopCartPage.CartCreateOrderResponse;
import com.jallanex.MengTai.Model.ShopCartPage.CartManagerListModel;
import com.jallanex.MengTai.Model.ShopCartPage.CartManagerProductModel;
import com.jallanex.MengTai.Model.ShopCartPage.ConsigneeModel;
import com.jallanex.MengTai.Model.ShopCartPage.GetCustomerProductModel;
import com.jallanex.MengTai.Model.ShopCartPage.GetPreProductOrderModel;
import com.jallanex.MengTai.Model.ShopCartPage.GetSecKillOrderResponse;
import com.jallanex.MengTai.Model.ShopCartPage.GroupBuyParamModel;
import com.jallanex.MengTai.Model.ShopCartPage.SaveOrderFourthModel;
import com.jallanex.MengTai.Model.ShopCartPage.SaveOrderResponse;
import com.jallanex.MengTai.Model.ShopCartPage.SaveOrderSecondModel;
import com.jallanex.MengTai.Model.ShopCartPage.SaveOrderThirdModel;
import com.jallanex.MengTai.Model.ShopCartPage.SecKillOrderResponse;
import com.jallanex.MengTai.Model.ShopCartPage.SecKillParamsModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.ForgotPasswordActivity;
import com.jallanex.MengTai.Utils.CustomSwitch;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.shop.CreateOrderPresenter;
import com.jallanex.MengTai.view.shop.CreateOrderView;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.Utils.DensityUtils;
import com.jallanex.SDK.Utils.OnSingleClickListener;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.SDK.Event.RefreshCartEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 生成订单
 */

public class CreateOrderActivity extends BaseActivity implements CreateOrderView {

    @BindView(R.id.tb_create_order)
    TitleBar mTitleBar;
    /**
     * Shown while a consignee is known; refreshOrderView makes it and llConsigneeEmpty mutually
     * exclusive. Both open the address picker with REQUEST_CODE_ADDRESS.
     */
    @BindView(R.id.rl_take_out_order_consignee_content)
    RelativeLayout rlConsigneeContent;
    @BindView(R.id.tv_take_out_order_consignee_name)
    TextView tvConsigneeName;
    @BindView(R.id.tv_take_out_order_consignee_mobile)
    TextView tvConsigneeMobile;
    @BindView(R.id.tv_take_out_order_consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R.id.ll_take_out_order_consignee_empty)
    LinearLayout llConsigneeEmpty;
    @BindView(R.id.fl_create_order_send_time)
    FrameLayout flSendTime;
    /**
     * Holds the chosen delivery-time label. buildSaveOrderModel reads its text back as each
     * store's deliveryTime, so whatever it shows is what gets submitted.
     */
    @BindView(R.id.tv_create_order_time)
    TextView tvSendTime;
    @BindView(R.id.rv_create_order)
    RecyclerView mRecyclerView;
    /**
     * Shows the small-change deduction as "-¥amount". It is recomputed by refreshOrderView,
     * updateOrderPrices and updateRemainPayPrice, and reset to zero while the switch is off.
     */
    @BindView(R.id.tv_create_order_change_discount)
    TextView tvChangeBalance;
    /**
     * Turns the small-change deduction on or off. Each cancel or failure path toggles it back, so
     * after a refused flow its state matches the deduction actually applied.
     */
    @BindView(R.id.cs_create_order_change_discount)
    CustomSwitch mCustomSwitch;
    @BindView(R.id.tv_create_order_total_good_price)
    TextView tvProductTotalPrice;
    /**
     * Amount still to pay: remainPayMoney when the response supplies it, otherwise
     * orderTotalMoney.
     */
    @BindView(R.id.tv_create_order_total_price)
    TextView tvOrderTotalPrice;
    /**
     * The remark typed here is copied into every store entry of the saved order.
     */
    @BindView(R.id.et_create_order_desc)
    EditText etDesc;
    /**
     * Submit button. It is disabled on tap and re-enabled only when no consignee is found or
     * onCreateOrderFailed runs, which blocks double submission while a save is pending.
     */
    @BindView(R.id.tv_create_order_confirm)
    TextView tvCreateOrder;
    @BindView(R.id.tv_create_order_order_total_price)
    TextView tv_create_order_order_total_price;//订单总额
    @BindView(R.id.tv_create_order_small_change_amount)
    TextView tv_create_order_small_change_amount;//零钱总额
    /**
     * Hidden as soon as any preview response is shown.
     */
    @BindView(R.id.iv_create_order_empty)
    ImageView ivEmpty;

    /**
     * Request code for the address picker; onActivityResult acts only when both this code and the
     * picker's RESULT_CODE_CONSIGNEE match.
     */
    public static final int REQUEST_CODE_ADDRESS = 1001;

    /**
     * One adapter serves every mode: cart and pre-order responses go in through setStores with
     * many stores, seckill and group buy through setSingleStore.
     */
    private CreateOrderAdapter productAdapter;


    /**
     * Starts from the intent extra and is overwritten whenever refreshOrderView sees a consignee
     * or the picker returns one, so later requests use the latest address.
     */
    private String addressUuid;//地址UUid

    /**
     * Read from SharedPreferences in requestOrderData and passed to every save call; it is an
     * empty string when nothing is stored.
     */
    private String stationUuid;
    private SharedPreferences sharedPreferences;

    /**
     * Preview for the cart, pre-order and refresh callbacks. Because refreshOrderView and the
     * submit handler check it first, once set it takes priority over the seckill and group-buy
     * responses.
     */
    private CartCreateOrderResponse cartOrderResponse;
    /**
     * Passed through unchanged from the intent to every save call; null if the extra is absent.
     */
    private String shareDistributorUuid;


    /**
     * Non-null selects group-buy mode. Its number and small-change fields are mutated in place
     * before each reload.
     */
    private GroupBuyParamModel groupBuyModel;

    /**
     * Recreated on each switch-on; its buttons and back key dismiss it through this field.
     */
    private Dialog smallChangeDialog;//零钱
    private Dialog passwordDialog;
    /**
     * Kept as a field so onPasswordError can clear the text after a wrong password.
     */
    private EditText passwordEdit;
    /**
     * Dialog shown when no pay password is set; onKeyDown checks it so the back key can close it
     * and revert the switch.
     */
    private AlertView passwordAlertView;//密码提示
    /**
     * Exit confirmation; onKeyDown dismisses it on a second back press instead of opening another.
     */
    private AlertView exitAlertView;
    /**
     * Cash deduction available: min(orderTotalMoney, accountBalance) formatted to two decimals by
     * refreshOrderView. It stays "0.00" until a preview arrives and is shown in the choice dialog.
     */
    private String smallChangeAmount = "0.00";
    /**
     * Balance deduction available: min(orderTotalMoney, noAccountBalance), computed alongside
     * smallChangeAmount.
     */
    private String noAccountChangeAmount = "0.00";
    /**
     * Together with the switch this yields two flags: smallChange is "1" only when the switch is
     * on and this is true, wealSmallChange is "1" only when the switch is on and this is false.
     * For example, switch on and false gives "0","1"; switch off gives "0","0" whatever this
     * holds.
     */
    private boolean useDefaultSmallChange = true;//是否选中第一种零钱抵扣方式
    private PopupWindow datePopup;
    /**
     * Non-null selects pre-order mode; its promotion uuid overrides each store's own when saving.
     */
    private GetPreProductOrderModel preProductModel;
    private SecKillParamsModel secKillModel;
    /**
     * Seckill and group-buy previews share the SecKillOrderResponse type but live in separate
     * fields, so the mode branches can tell them apart.
     */
    private SecKillOrderResponse secKillOrderResponse;
    private SecKillOrderResponse groupBuyOrderResponse;
    /**
     * Non-null selects customer-product mode. It is checked first in requestOrderData,
     * onNumChanged and refreshOrderWithSmallChange.
     */
    private GetCustomerProductModel customerModel;

    /**
     * Every presenter call in this class casts presenter to CreateOrderPresenter, so newPresenter
     * must supply that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Each extra may be missing and so null; which model is non-null decides the mode used by
     * every later dispatch.
     */
    @Override
    public void readIntentExtras() {
        preProductModel = (GetPreProductOrderModel) getIntent().getSerializableExtra("preModel");
        secKillModel = (SecKillParamsModel) getIntent().getSerializableExtra("secModel");
        groupBuyModel = (GroupBuyParamModel) getIntent().getSerializableExtra("groupBuyModel");
        customerModel = (GetCustomerProductModel) getIntent().getSerializableExtra("customerModel");
        addressUuid = getIntent().getStringExtra("addressUuid");
        shareDistributorUuid = getIntent().getStringExtra("shareDistributorUuid");
    }

    @Override
    public void requestOrderData() {
        // The station uuid is reread on every call, including reloads after an address change.
        sharedPreferences=getSharedPreferences("share_location", Context.MODE_PRIVATE);
        stationUuid=sharedPreferences.getString("stationUuid","");

        // Mode precedence here is customer, pre-order, seckill, group buy, then cart. The trailing
        // 0 marks an initial load, while reloads from small-change changes pass 1 and quantity
        // changes pass 2.
        if (customerModel != null) {
            ((CreateOrderPresenter) presenter).loadCustomerOrder(customerModel, addressUuid, 0);
        } else if (preProductModel != null) {
            ((CreateOrderPresenter) presenter).loadPreOrder(preProductModel.getSkuNo(), preProductModel.getNumber(), preProductModel.getStoreUuid(), preProductModel.getNowPromotionUuid(), mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "1" : "0") : "0", mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "0" : "1") : "0", addressUuid);
        } else if (secKillModel != null) {
            ((CreateOrderPresenter) presenter).loadSecKillOrder(secKillModel, addressUuid, 0);
        } else if (groupBuyModel != null) {
            ((CreateOrderPresenter) presenter).loadGroupBuyOrder(addressUuid, groupBuyModel, 0);
        } else {
            ((CreateOrderPresenter) presenter).loadCartOrder(addressUuid, mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "1" : "0") : "0", mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "0" : "1") : "0");
        }
    }

    @Override
    public void initViews() {
        // Store blocks are separated by a 10dp divider drawable.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_10dp_default_background));
        mRecyclerView.addItemDecoration(divider);
        // Quantity edits in any store line come back through this listener; each one re-requests
        // prices rather than recomputing them locally.
        productAdapter = new CreateOrderAdapter(this, new CreateOrderGoodsAdapter.OnNumChangeListener() {
            @Override
            public void onNumChanged(String skuNo, String storeUuid, int number) {
                // Here seckill and group buy are checked before pre-order, unlike
                // requestOrderData. The number is written into the mode model first so the reload
                // carries it.
                if (customerModel != null) {
                    customerModel.setNumber(number);
                    ((CreateOrderPresenter) presenter).loadCustomerOrder(customerModel, addressUuid, 2);
                } else if (secKillModel != null) {
                    secKillModel.setNumber(number);
                    ((CreateOrderPresenter) presenter).loadSecKillOrder(secKillModel, addressUuid, 2);
                } else if (groupBuyModel != null) {
                    groupBuyModel.setNumber(String.valueOf(number));
                    ((CreateOrderPresenter) presenter).loadGroupBuyOrder(addressUuid, groupBuyModel, 2);
                } else if (preProductModel != null) {
                    ((CreateOrderPresenter) presenter).changePreOrderNumber(addressUuid, skuNo, storeUuid, String.valueOf(number), mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "1" : "0") : "0", mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "0" : "1") : "0", preProductModel.getNowPromotionUuid());
                } else {
                    ((CreateOrderPresenter) presenter).changeCartNumber(cartOrderResponse.getAddress() != null ? cartOrderResponse.getAddress().getUuid() : "", skuNo, storeUuid, String.valueOf(number), mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "1" : "0") : "0", mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "0" : "1") : "0");
                }

            }
        });
        mRecyclerView.setAdapter(productAdapter);
        // Disabled so the list scrolls with its enclosing scroll container.
        mRecyclerView.setNestedScrollingEnabled(false);

        // The title-bar back arrow asks for confirmation, like the hardware back key, instead of
        // finishing directly.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitConfirm();
            }
        });

        flSendTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup layout is inflated fresh on each tap, so every popup gets its own
                // click bindings.
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view1 = inflater.inflate(R.layout.layout_popup_order_date, null);
                bindDateOptionClicks(view1);
                showDatePopup(view1);
            }
        });

        // enter_type 1 opens the address manager so that it returns a consignee; the same launch
        // is used from the filled-in address block below.
        llConsigneeEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreateOrderActivity.this, AddressManageActivity.class);
                intent.putExtra("enter_type", 1);
                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
            }
        });
        rlConsigneeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreateOrderActivity.this, AddressManageActivity.class);
                intent.putExtra("enter_type", 1);
                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
            }
        });
        // Turning on opens the choice dialog first; the deduction is applied only after the
        // password chain finishes.
        mCustomSwitch.setSelectChangeListener(new CustomSwitch.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(boolean isChecked) {
                if (isChecked) {
                    View selectChangeView = LayoutInflater.from(CreateOrderActivity.this).inflate(R.layout.layout_select_small_change_type, null);
                    setupSmallChangeOptions(selectChangeView);
                    showSmallChangeDialog(selectChangeView);
                } else {
                    // Turning off skips the password and reloads straight away with both flags at
                    // "0".
                    onPasswordChecked("");
                }
            }
        });
        tvCreateOrder.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Disabled before any check, so every early return has to re-enable it.
                tvCreateOrder.setEnabled(false);
                // The consignee comes from the cart or pre-order response first, then from the
                // seckill or group-buy response. If the customer-product mode never filled any of
                // these, consignee stays null.
                ConsigneeModel consignee = null;
                if (cartOrderResponse != null) {
                    consignee = cartOrderResponse.getAddress();
                } else if (secKillModel != null) {
                    consignee = secKillOrderResponse != null ? secKillOrderResponse.getAddress() : null;
                } else if (groupBuyModel != null) {
                    consignee = groupBuyOrderResponse != null ? groupBuyOrderResponse.getAddress() : null;
                }
                // Without a consignee the save is refused and the button becomes usable again.
                if (consignee == null) {
                    tvCreateOrder.setEnabled(true);
                    ToastUtil.show(CreateOrderActivity.this, "未选择收货地址");
                    return;
                }


                // Built after the address check, so the model reflects the current remark,
                // delivery time and flags at the moment of the tap.
                SaveOrderSecondModel orderModel = buildSaveOrderModel();
                // Seckill and pre-order saves send addressUuid, while the cart save sends the
                // consignee's own uuid. Group buy also sends the group code and the two
                // small-change flags separately.
                if (secKillModel != null) {
                    ((CreateOrderPresenter) presenter).saveSecKillOrder(stationUuid, addressUuid, shareDistributorUuid, orderModel);
                } else if (groupBuyModel != null) {
                    ((CreateOrderPresenter) presenter).saveGroupBuyOrder(stationUuid, groupBuyModel.getGroupCode(), orderModel, addressUuid, shareDistributorUuid, mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "1" : "0") : "0", mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "0" : "1") : "0");
                } else if (preProductModel != null) {
                    ((CreateOrderPresenter) presenter).savePreOrder(stationUuid,addressUuid, shareDistributorUuid, orderModel);
                } else {
                    ((CreateOrderPresenter) presenter).saveCartOrder(stationUuid, consignee.getUuid(), shareDistributorUuid, orderModel);
                }
            }
        });
    }

    /**
     * Builds a three-level save model: the order, then one entry per store, then one entry per
     * product line. The store and line values are copied from the latest preview, and the delivery
     * time and remark come from the inputs. Since cartOrderResponse is checked first, seckill and
     * group-buy data are used only while it is null.
     */
    @NonNull
    private SaveOrderSecondModel buildSaveOrderModel() {
        SaveOrderSecondModel orderModel = new SaveOrderSecondModel();
        // One store entry per element of getCart(); an empty cart array gives an empty list.
        if (cartOrderResponse != null) {
            SaveOrderThirdModel[] carts = new SaveOrderThirdModel[cartOrderResponse.getCart().length];
            for (int i = 0; i < carts.length; i++) {
                SaveOrderThirdModel model = new SaveOrderThirdModel();
                CartManagerListModel storeModel = cartOrderResponse.getCart()[i];
                // Each product line copies prices, buy count, sku and uuid from the server
                // preview, not from the adapter's views.
                SaveOrderFourthModel[] goods = new SaveOrderFourthModel[storeModel.getCartManagerDetailList().length];
                for (int j = 0; j < goods.length; j++) {
                    CartManagerProductModel productModel = storeModel.getCartManagerDetailList()[j];
                    SaveOrderFourthModel goodModel = new SaveOrderFourthModel();
                    goodModel.setBasePrice(productModel.getBasePrice());
                    goodModel.setBuyNum(productModel.getBuyNum());
                    goodModel.setNowPrice(productModel.getNowPrice());
                    goodModel.setSkuNo(productModel.getSkuNo());
                    goodModel.setUuid(productModel.getUuid());
                    goods[j] = goodModel;
                }
                model.setAffix(storeModel.getAffix());
                model.setDetials(goods);
                // Every store receives the same delivery-time text and, further down, the same
                // remark.
                model.setDeliveryTime(tvSendTime.getText().toString());
                // In pre-order mode the pre-order promotion uuid replaces each store's own.
                if (preProductModel != null) {
                    model.setNowPromotionUuid(preProductModel.getNowPromotionUuid());
                } else {
                    model.setNowPromotionUuid(storeModel.getNowPromotionUuid());
                }
                model.setPayMoney(storeModel.getPayMoney());
                model.setRemark(etDesc.getText().toString());
                model.setUuid(storeModel.getUuid());
                model.setStoreUuid(storeModel.getStoreUuid());
                model.setTotalMoney(storeModel.getTotalMoney());
                carts[i] = model;
            }
            orderModel.setCartList(carts);
        } else if (secKillModel != null) {
            SaveOrderThirdModel[] carts = new SaveOrderThirdModel[1];
            SaveOrderThirdModel cart = new SaveOrderThirdModel();
            SaveOrderFourthModel[] goods = new SaveOrderFourthModel[secKillOrderResponse.getCart().getCartManagerDetailList().length];
            for (int i = 0; i < goods.length; i++) {
                CartManagerProductModel productModel = secKillOrderResponse.getCart().getCartManagerDetailList()[i];
                SaveOrderFourthModel goodModel = new SaveOrderFourthModel();
                goodModel.setBasePrice(productModel.getBasePrice());
                goodModel.setBuyNum(productModel.getBuyNum());
                goodModel.setNowPrice(productModel.getNowPrice());
                goodModel.setSkuNo(productModel.getSkuNo());
                goodModel.setUuid(productModel.getUuid());
                goods[i] = goodModel;
            }
            cart.setAffix(secKillOrderResponse.getCart().getAffix());
            cart.setDetials(goods);
            cart.setDeliveryTime(tvSendTime.getText().toString());
            cart.setNowPromotionUuid(secKillModel != null ? secKillModel.getNowPromotionUuid() : "");
            cart.setPayMoney(secKillOrderResponse.getCart().getPayMoney());
            cart.setRemark(etDesc.getText().toString());
            cart.setUuid(secKillOrderResponse.getCart().getUuid());
            cart.setStoreUuid(secKillOrderResponse.getCart().getStoreUuid());
            cart.setTotalMoney(secKillOrderResponse.getCart().getTotalMoney());
            carts[0] = cart;
            orderModel.setCartList(carts);
        } else if (groupBuyModel != null) {
            SaveOrderThirdModel[] carts = new SaveOrderThirdModel[1];
            SaveOrderThirdModel cart = new SaveOrderThirdModel();
            SaveOrderFourthModel[] goods = new SaveOrderFourthModel[groupBuyOrderResponse.getCart().getCartManagerDetailList().length];
            for (int i = 0; i < goods.length; i++) {
                CartManagerProductModel productModel = groupBuyOrderResponse.getCart().getCartManagerDetailList()[i];
                SaveOrderFourthModel goodModel = new SaveOrderFourthModel();
                goodModel.setBasePrice(productModel.getBasePrice());
                goodModel.setBuyNum(productModel.getBuyNum());
                goodModel.setNowPrice(productModel.getNowPrice());
                goodModel.setSkuNo(productModel.getSkuNo());
                goodModel.setUuid(productModel.getUuid());
                goods[i] = goodModel;
            }
            cart.setAffix(groupBuyOrderResponse.getCart().getAffix());
            cart.setDetials(goods);
            cart.setDeliveryTime(tvSendTime.getText().toString());
            cart.setNowPromotionUuid(groupBuyModel != null ? groupBuyModel.getNowPromotionUuid() : "");
            cart.setPayMoney(groupBuyOrderResponse.getCart().getPayMoney());
            cart.setRemark(etDesc.getText().toString());
            cart.setUuid(groupBuyOrderResponse.getCart().getUuid());
            cart.setStoreUuid(groupBuyOrderResponse.getCart().getStoreUuid());
            cart.setTotalMoney(groupBuyOrderResponse.getCart().getTotalMoney());
            carts[0] = cart;
            orderModel.setCartList(carts);
        }
        // The flags are set in every mode, including when no branch above ran.
        orderModel.setSmallChange(mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "1" : "0") : "0");
        orderModel.setWealSmallChange(mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "0" : "1") : "0");
        return orderModel;
    }

    protected CreateOrderPresenter newPresenter() {
        return new CreateOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order;
    }

    /**
     * Back always returns true so the activity never finishes directly: first it closes an open
     * exit alert, then an open password alert (reverting the switch), and otherwise it asks for
     * confirmation. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitAlertView != null && exitAlertView.isShowing()) {
                exitAlertView.dismiss();
            } else if (passwordAlertView != null && passwordAlertView.isShowing()) {
                passwordAlertView.dismiss();
                // Closing the no-password alert also undoes the switch toggle that started the
                // flow.
                mCustomSwitch.setCheckState(!mCustomSwitch.getCheckState());
            } else {
                showExitConfirm();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * The picked consignee is written into whichever preview field is set, in the same precedence
     * as refreshOrderView, so the address shows again after the reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == AddressManageActivity.RESULT_CODE_CONSIGNEE) {
            ConsigneeModel consigneeModel = (ConsigneeModel) data.getSerializableExtra("consignee");
            if (cartOrderResponse != null) {
                cartOrderResponse.setAddress(consigneeModel);
            } else if (secKillOrderResponse != null) {
                secKillOrderResponse.setAddress(consigneeModel);
            } else if (groupBuyOrderResponse != null) {
                groupBuyOrderResponse.setAddress(consigneeModel);
            }
            // The reload goes through requestOrderData, so prices are recalculated for the new
            // address.
            addressUuid = consigneeModel.getUuid();
            requestOrderData();
        }
    }

    /**
     * Three options write their label into tvSendTime and close the popup; the quit option only
     * closes it.
     */
    private void bindDateOptionClicks(View dateView) {
        View tvWordDay = dateView.findViewById(R.id.tv_create_order_workday);
        tvWordDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSendTime.setText("工作日");
                dismissDatePopup();
            }
        });
        View tvWeekend = dateView.findViewById(R.id.tv_create_order_weekend);
        tvWeekend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSendTime.setText("周末");
                dismissDatePopup();
            }
        });
        View tvEveryday = dateView.findViewById(R.id.tv_create_order_everyday);
        tvEveryday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSendTime.setText("全部");
                dismissDatePopup();
            }
        });
        View tvQuit = dateView.findViewById(R.id.tv_create_order_quit);
        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDatePopup();
            }
        });
    }

    /**
     * Shows the delivery-time sheet at the bottom, dimming the activity window to half opacity
     * until it is dismissed.
     */
    private void showDatePopup(View popupView) {
        datePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set (here fully transparent) so the popup window has one
        // alongside the focus and touch settings.
        datePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        datePopup.setTouchable(true);
        // Focusable lets the popup take key input, including back, while it is shown.
        datePopup.setFocusable(true);
        datePopup.setOutsideTouchable(false);
        datePopup.setAnimationStyle(R.style.PopupBottomUp);
        // The dim is undone only by the dismiss listener below, so every path that closes the
        // popup restores full opacity.
        setWindowAlpha(this, 0.5f);
        datePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(CreateOrderActivity.this, 1.0f);
            }
        });
        // Any view attached to the window works as the anchor; the popup is placed at the bottom
        // of that window.
        datePopup.showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Applies alpha to the whole activity window and adds FLAG_DIM_BEHIND on every call, including
     * when restoring 1.0.
     */
    private void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    /**
     * Safe to call when the popup was never created or is already closed.
     */
    private void dismissDatePopup() {
        if (datePopup != null && datePopup.isShowing()) {
            datePopup.dismiss();
        }
    }

    /**
     * A new alert is built on each call and stored so onKeyDown can dismiss it.
     */
    private void showExitConfirm() {
        exitAlertView = new AlertView("", "便宜不等人，请三思而行~~", "我再想想", new String[]{"去意已决"}, null, this, AlertView.Style.Alert, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the single button from the array and finishes the activity; the
                // cancel button keeps the page.
                if (position == 0) {
                    finish();
                }
            }
        });
        exitAlertView.show();
    }

    //下单接口调用
    @Override
    public void showCartOrder(CartCreateOrderResponse response) {
        // Stores the cart preview and redraws everything from it.
        ivEmpty.setVisibility(View.GONE);
        cartOrderResponse = response;
        refreshOrderView();
    }

    /**
     * Redraws the page from the first non-null preview in the order cart, seckill, group buy. It
     * fills the consignee block and adapter, the deduction line, both totals, the two
     * available-deduction amounts and the switch's enabled state. It also copies the consignee
     * uuid into addressUuid.
     */
    private void refreshOrderView() {
        ConsigneeModel consignee = null;
        if (cartOrderResponse != null) {
            consignee = cartOrderResponse.getAddress();
        } else if (secKillOrderResponse != null) {
            consignee = secKillOrderResponse.getAddress();
        } else if (groupBuyOrderResponse != null) {
            consignee = groupBuyOrderResponse.getAddress();
        }

        // With a consignee its uuid becomes addressUuid and the filled block is shown, with area
        // and address joined by a space; otherwise the empty block is shown.
        if (consignee != null) {
            addressUuid = consignee.getUuid();
            rlConsigneeContent.setVisibility(View.VISIBLE);
            llConsigneeEmpty.setVisibility(View.GONE);
            tvConsigneeName.setText(consignee.getConsignee());
            tvConsigneeMobile.setText(consignee.getMobile());
            tvConsigneeAddress.setText(String.format("%s %s", consignee.getArea(), consignee.getAddress()));
        } else {
            rlConsigneeContent.setVisibility(View.GONE);
            llConsigneeEmpty.setVisibility(View.VISIBLE);
        }

        // The cart and pre-order responses hold a store array, the other two a single store.
        if (cartOrderResponse != null) {
            productAdapter.setStores(cartOrderResponse.getCart());
        } else if (secKillOrderResponse != null) {
            productAdapter.setSingleStore(secKillOrderResponse.getCart());
        } else if (groupBuyOrderResponse != null) {
            productAdapter.setSingleStore(groupBuyOrderResponse.getCart());
        }

        if (cartOrderResponse != null) {
            if (mCustomSwitch.getCheckState()) {
                if (useDefaultSmallChange) {
                    // The deduction shown is the smaller of balance and order total. For example,
                    // a balance of 30 against a total of 25.50 shows 25.50, and a balance of 10
                    // shows 10. At equality the balance branch is used, which gives the same
                    // value.
                    if (Double.compare(cartOrderResponse.getAccountBalance(), cartOrderResponse.getOrderTotalMoney()) > 0) {
                        tvChangeBalance.setText(String.format("-¥%s", String.format("%.2f", cartOrderResponse.getOrderTotalMoney())));
                    } else {
                        tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(cartOrderResponse.getAccountBalance())));
                    }
                } else {
                    if (Double.compare(cartOrderResponse.getNoAccountBalance(), cartOrderResponse.getOrderTotalMoney()) > 0) {
                        tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(cartOrderResponse.getOrderTotalMoney())));
                    } else {
                        tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(cartOrderResponse.getNoAccountBalance())));
                    }
                }
            } else {
                tvChangeBalance.setText("-¥0.00");
            }

            tvProductTotalPrice.setText(String.format("¥%s", DensityUtils.formatMoney(cartOrderResponse.getProductTotalMoney())));
            tv_create_order_order_total_price.setText(String.format("¥%s",DensityUtils.formatMoney(cartOrderResponse.getOrderTotalMoney())));
            // Same minimum, with the opposite tie rule. For example, a total of 25.5 with an
            // accountBalance of 30 gives "25.50", and a balance of 10 gives "10.00". The dialog
            // then shows both options from these strings.
            smallChangeAmount = String.format("%.2f", cartOrderResponse.getOrderTotalMoney() > cartOrderResponse.getAccountBalance() ? cartOrderResponse.getAccountBalance() : cartOrderResponse.getOrderTotalMoney());
            noAccountChangeAmount = String.format("%.2f", cartOrderResponse.getOrderTotalMoney() > cartOrderResponse.getNoAccountBalance() ? cartOrderResponse.getNoAccountBalance() : cartOrderResponse.getOrderTotalMoney());
            tv_create_order_small_change_amount.setText(String.format("零钱总额¥%s，\n现金可抵¥%s或者余额可抵¥%s",DensityUtils.formatMoney(cartOrderResponse.getAccountBalance()+cartOrderResponse.getNoAccountBalance()),smallChangeAmount,noAccountChangeAmount));

            // The payable amount prefers the server's remainPayMoney string and falls back to
            // formatting orderTotalMoney when it is empty.
            tvOrderTotalPrice.setText(String.format("¥%s", TextUtils.isEmpty(cartOrderResponse.getRemainPayMoney()) ? DensityUtils.formatMoney(cartOrderResponse.getOrderTotalMoney()) : DensityUtils.formatMoneyText(cartOrderResponse.getRemainPayMoney())));
            // With a zero combined balance the switch is disabled, so the deduction cannot be
            // turned on.
            if (cartOrderResponse.getAccountBalance() + cartOrderResponse.getNoAccountBalance() == 0) {
                mCustomSwitch.setEnabled(false);
            } else {
                mCustomSwitch.setEnabled(true);
            }
        } else if (secKillOrderResponse != null) {
            if (mCustomSwitch.getCheckState()) {
                if (useDefaultSmallChange) {
                    if (Double.compare(secKillOrderResponse.getAccountBalance(), secKillOrderResponse.getOrderTotalMoney()) > 0) {
                        tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney((secKillOrderResponse.getOrderTotalMoney()))));
                    } else {
                        tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(secKillOrderResponse.getAccountBalance())));
                    }
                } else {
                    if (Double.compare(secKillOrderResponse.getNoAccountBalance(), secKillOrderResponse.getOrderTotalMoney()) > 0) {
                        tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(secKillOrderResponse.getOrderTotalMoney())));
                    } else {
                        tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(secKillOrderResponse.getNoAccountBalance())));
                    }
                }
            } else {
                tvChangeBalance.setText("-¥0.00");
            }

            tvProductTotalPrice.setText(String.format("¥%s", DensityUtils.formatMoney(secKillOrderResponse.getProductTotalMoney())));
            tv_create_order_order_total_price.setText(String.format("¥%s",DensityUtils.formatMoney(secKillOrderResponse.getOrderTotalMoney())));
            smallChangeAmount = String.format("%.2f", secKillOrderResponse.getOrderTotalMoney() > secKillOrderResponse.getAccountBalance() ? secKillOrderResponse.getAccountBalance() : secKillOrderResponse.getOrderTotalMoney());
            noAccountChangeAmount = String.format("%.2f", secKillOrderResponse.getOrderTotalMoney() > secKillOrderResponse.getNoAccountBalance() ? secKillOrderResponse.getNoAccountBalance() : secKillOrderResponse.getOrderTotalMoney());
            tv_create_order_small_change_amount.setText(String.format("零钱总额¥%s，\n现金可抵¥%s或者余额可抵¥%s",DensityUtils.formatMoney(secKillOrderResponse.getAccountBalance()+secKillOrderResponse.getNoAccountBalance()),smallChangeAmount,noAccountChangeAmount));

            tvOrderTotalPrice.setText(String.format("¥%s", TextUtils.isEmpty(secKillOrderResponse.getRemainPayMoney()) ? DensityUtils.formatMoney(secKillOrderResponse.getOrderTotalMoney()) : DensityUtils.formatMoneyText(secKillOrderResponse.getRemainPayMoney())));
            if (secKillOrderResponse.getAccountBalance() + secKillOrderResponse.getNoAccountBalance() == 0) {
                mCustomSwitch.setEnabled(false);
            } else {
                mCustomSwitch.setEnabled(true);
            }
        } else if (groupBuyOrderResponse != null) {
            if (mCustomSwitch.getCheckState()) {
                if (useDefaultSmallChange) {
                    if (Double.compare(groupBuyOrderResponse.getAccountBalance(), groupBuyOrderResponse.getOrderTotalMoney()) > 0) {
                        tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(groupBuyOrderResponse.getOrderTotalMoney())));
                    } else {
                        tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(groupBuyOrderResponse.getAccountBalance())));
                    }
                } else {
                    if (Double.compare(groupBuyOrderResponse.getNoAccountBalance(), groupBuyOrderResponse.getOrderTotalMoney()) > 0) {
                        tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(groupBuyOrderResponse.getOrderTotalMoney())));
                    } else {
                        tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(groupBuyOrderResponse.getNoAccountBalance())));
                    }
                }
            } else {
                tvChangeBalance.setText("-¥0.00");
            }

            tvProductTotalPrice.setText(String.format("¥%s", DensityUtils.formatMoney(groupBuyOrderResponse.getProductTotalMoney())));
            tv_create_order_order_total_price.setText(String.format("¥%s",DensityUtils.formatMoney(groupBuyOrderResponse.getOrderTotalMoney())));
            smallChangeAmount = String.format("%.2f", groupBuyOrderResponse.getOrderTotalMoney() > groupBuyOrderResponse.getAccountBalance() ? groupBuyOrderResponse.getAccountBalance() : groupBuyOrderResponse.getOrderTotalMoney());
            noAccountChangeAmount = String.format("%.2f", groupBuyOrderResponse.getOrderTotalMoney() > groupBuyOrderResponse.getNoAccountBalance() ? groupBuyOrderResponse.getNoAccountBalance() : groupBuyOrderResponse.getOrderTotalMoney());
            tv_create_order_small_change_amount.setText(String.format("零钱总额¥%s，\n现金可抵¥%s或者余额可抵¥%s",DensityUtils.formatMoney(groupBuyOrderResponse.getAccountBalance()+groupBuyOrderResponse.getNoAccountBalance()),smallChangeAmount,noAccountChangeAmount));

            tvOrderTotalPrice.setText(String.format("¥%s", TextUtils.isEmpty(groupBuyOrderResponse.getRemainPayMoney()) ? DensityUtils.formatMoney(groupBuyOrderResponse.getOrderTotalMoney()) : DensityUtils.formatMoneyText(groupBuyOrderResponse.getRemainPayMoney())));
            if (groupBuyOrderResponse.getAccountBalance() + groupBuyOrderResponse.getNoAccountBalance() == 0) {
                mCustomSwitch.setEnabled(false);
            } else {
                mCustomSwitch.setEnabled(true);
            }
        }
    }

    /**
     * Applies a repriced cart preview without touching the consignee block. It expects
     * cartOrderResponse to be set already, since it reads the old address first.
     */
    @Override
    public void updateOrderPrices(CartCreateOrderResponse response) {
        // The consignee from the previous response is carried over, so the repriced response keeps
        // the chosen address.
        ConsigneeModel consigneeModel = cartOrderResponse.getAddress();
        cartOrderResponse = response;
        cartOrderResponse.setAddress(consigneeModel);
        productAdapter.setStores(cartOrderResponse.getCart());
        tvProductTotalPrice.setText(String.format("¥%s", DensityUtils.formatMoney(cartOrderResponse.getProductTotalMoney())));
        tv_create_order_order_total_price.setText(String.format("¥%s",DensityUtils.formatMoney(cartOrderResponse.getOrderTotalMoney())));
        tvOrderTotalPrice.setText(String.format("¥%s", TextUtils.isEmpty(response.getRemainPayMoney()) ? DensityUtils.formatMoney(response.getOrderTotalMoney()) : DensityUtils.formatMoneyText(response.getRemainPayMoney())));

        // Deduction line recomputed with the same minimum rule as refreshOrderView; the
        // available-deduction amounts are not updated here.
        if (mCustomSwitch.getCheckState()) {
            if (useDefaultSmallChange) {
                if (Double.compare(cartOrderResponse.getAccountBalance(), cartOrderResponse.getOrderTotalMoney()) > 0) {
                    tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(cartOrderResponse.getOrderTotalMoney())));
                } else {
                    tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(cartOrderResponse.getAccountBalance())));
                }
            } else {
                if (Double.compare(cartOrderResponse.getNoAccountBalance(), cartOrderResponse.getOrderTotalMoney()) > 0) {
                    tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(cartOrderResponse.getOrderTotalMoney())));
                } else {
                    tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(cartOrderResponse.getNoAccountBalance())));
                }
            }
        } else {
            tvChangeBalance.setText("-¥0.00");
        }
    }

    /**
     * Redraws the list from the last accepted cart, which puts the edited quantity back to its
     * previous value.
     */
    @Override
    public void onCartUpdateFailed(String error) {
        ToastUtil.show(this, error);
        productAdapter.setStores(cartOrderResponse.getCart());
    }

    /**
     * Closes the password dialog and shows a toast only if it is open; the switch-off path arrives
     * here with no dialog and just reloads.
     */
    @Override
    public void onPasswordChecked(String orderType) {
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
            ToastUtil.show(this, "验证成功");
        }
        refreshOrderWithSmallChange();
    }

    /**
     * Keeps the dialog open so the password can be entered again.
     */
    @Override
    public void onPasswordError() {
        ToastUtil.show(this, "密码错误");
        if (passwordEdit != null) {
            passwordEdit.setText("");
        }
    }

    /**
     * A code of "true" means a pay password exists. The password dialog opens only if the switch
     * is still on; otherwise the reload happens without a password.
     */
    @Override
    public void onCheckPassWordResult(CheckPassWordResponse response) {
        if (response.getCode().equals("true")) {
            if (mCustomSwitch.getCheckState()) {
                View verification = LayoutInflater.from(this).inflate(R.layout.layout_password_check_out, null);
                bindPasswordCheckViews(verification);
                showPasswordDialog(verification);
            } else {
                onPasswordChecked("");
            }
        } else {
            // Both buttons close this alert and revert the switch; only the setting button also
            // opens the password screen with type 3.
            passwordAlertView = new AlertView("提示", "暂未设置支付密码", "取消", new String[]{"去设置"}, null, this, AlertView.Style.Alert, new AlertItemListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // -1 is the cancel button.
                    if (position == -1) {
                        passwordAlertView.dismiss();
                        mCustomSwitch.setCheckState(!mCustomSwitch.getCheckState());
                    }
                    if (position == 0) {
                        passwordAlertView.dismiss();
                        mCustomSwitch.setCheckState(mCustomSwitch.getCheckState() ? false : true);
                        Intent intent = new Intent(CreateOrderActivity.this, ForgotPasswordActivity.class);
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    }
                }
            });
            passwordAlertView.show();
        }
    }

    /**
     * Stores the seckill preview and redraws everything from it.
     */
    @Override
    public void showSecKillOrder(SecKillOrderResponse response) {
        ivEmpty.setVisibility(View.GONE);
        secKillOrderResponse = response;
        refreshOrderView();
    }

    /**
     * Type 1 flips the switch back; type 2 redraws the seckill cart so the list returns to its
     * last quantities. The toast shows in every case.
     */
    @Override
    public void onSmallChangeError(String error, int type) {
        if (type == 1) {
            mCustomSwitch.setCheckState(mCustomSwitch.getCheckState() ? false : true);
        } else if (type == 2) {
            productAdapter.setSingleStore(secKillOrderResponse.getCart());
        }
        ToastUtil.show(this, error);
    }

    /**
     * A positive overageMoney opens payment with the order id, pay number and amount; zero or less
     * goes straight to the success screen. Either way this screen finishes.
     */
    @Override
    public void onSecKillOrderCreated(GetSecKillOrderResponse response) {
        if (Double.compare(response.getOverageMoney(), 0) > 0) {
            Intent intent = new Intent(this, PayTypeActivity.class);
            intent.putExtra("orderId", response.getOrderId());
            intent.putExtra("type", "1");
            intent.putExtra("payMainNo", response.getPayMainNo());
            intent.putExtra("total", String.valueOf(response.getOverageMoney()));
            startActivity(intent);
            finish();
        }else {
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Stores the group-buy preview and redraws everything from it.
     */
    @Override
    public void showGroupBuyOrder(SecKillOrderResponse response) {
        ivEmpty.setVisibility(View.GONE);
        groupBuyOrderResponse = response;
        refreshOrderView();
    }

    /**
     * Same recovery as onSmallChangeError, with the list restored from groupBuyOrderResponse.
     */
    @Override
    public void onGroupBuyError(String error, int type) {
        if (type == 1) {
            mCustomSwitch.setCheckState(mCustomSwitch.getCheckState() ? false : true);
        } else if (type == 2) {
            productAdapter.setSingleStore(groupBuyOrderResponse.getCart());
        }
        ToastUtil.show(this, error);
    }

    /**
     * Pre-order previews share cartOrderResponse with the cart mode, so the cart drawing and save
     * paths serve both.
     */
    @Override
    public void showPreOrderCart(CartCreateOrderResponse response) {
        ivEmpty.setVisibility(View.GONE);
        cartOrderResponse = response;
        refreshOrderView();
    }

    /**
     * Type 1 reverts the switch; type 2 restores the store list from the last cart response.
     */
    @Override
    public void onPreOrderError(String error, int type) {
        if (type == 1) {
            mCustomSwitch.setCheckState(mCustomSwitch.getCheckState() ? false : true);
        } else if (type == 2) {
            productAdapter.setStores(cartOrderResponse.getCart());
        }
        ToastUtil.show(this, error);
    }


    /**
     * Same payment routing as onSecKillOrderCreated, after telling any cart listeners to reload.
     */
    @Override
    public void onOrderSaved(SaveOrderResponse response) {
        // Posted before navigating, so the cart refreshes whichever way the order goes.
        EventBus.getDefault().post(new RefreshCartEvent("刷新购物车"));
        if (Double.compare(response.getOverageMoney(), 0) > 0) {
            Intent intent = new Intent(this, PayTypeActivity.class);
            // Only the first order id is passed to the payment screen, together with the shared
            // pay number.
            intent.putExtra("orderId", response.getOrderIds()[0]);
            intent.putExtra("type", "1");
            intent.putExtra("payMainNo", response.getPayMainNo());
            intent.putExtra("total", String.valueOf(response.getOverageMoney()));
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Replaces the cart preview, address included, and redraws everything.
     */
    @Override
    public void showRefreshedCart(CartCreateOrderResponse response) {
        ivEmpty.setVisibility(View.GONE);
        cartOrderResponse = response;
        refreshOrderView();
    }

    /**
     * Replaces the cart preview and updates only the payable amount and the deduction line; the
     * lists, totals and consignee block keep their current content.
     */
    @Override
    public void updateRemainPayPrice(CartCreateOrderResponse response) {
        cartOrderResponse = response;
        tvOrderTotalPrice.setText(String.format("¥%s", DensityUtils.formatMoneyText(response.getRemainPayMoney())));
        if (mCustomSwitch.getCheckState()) {
            if (useDefaultSmallChange) {
                if (Double.compare(cartOrderResponse.getAccountBalance(), cartOrderResponse.getOrderTotalMoney()) > 0) {
                    tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(cartOrderResponse.getOrderTotalMoney())));
                } else {
                    tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(cartOrderResponse.getAccountBalance())));
                }
            } else {
                if (Double.compare(cartOrderResponse.getNoAccountBalance(), cartOrderResponse.getOrderTotalMoney()) > 0) {
                    tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(cartOrderResponse.getOrderTotalMoney())));
                } else {
                    tvChangeBalance.setText(String.format("-¥%s", DensityUtils.formatMoney(cartOrderResponse.getNoAccountBalance())));
                }
            }
        } else {
            tvChangeBalance.setText("-¥0.00");
        }
    }

    /**
     * Flips the switch back after the error toast, undoing the toggle that led to the failed
     * request.
     */
    @Override
    public void onPayFailed(String error) {
        ToastUtil.show(this, error);
        mCustomSwitch.setCheckState(!mCustomSwitch.getCheckState());
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * The loading indicator is the base activity's progress dialog.
     */
    @Override
    public void showLoading() {
        getProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Lets the user retry submitting after a save failure.
     */
    @Override
    public void onCreateOrderFailed(String error) {
        tvCreateOrder.setEnabled(true);
        ToastUtil.show(this, error);
    }

    /**
     * Wires the password dialog. Cancel closes it and reverts the switch, and confirm sends a
     * non-empty password to checkPayPassword, whose outcome comes back through onPasswordChecked
     * or onPasswordError.
     */
    private void bindPasswordCheckViews(View dialogView) {
        passwordEdit = (EditText) dialogView.findViewById(R.id.et_pass_word_check);
        TextView notConfirm = (TextView) dialogView.findViewById(R.id.tv_pass_word_check_no);
        TextView confirm = (TextView) dialogView.findViewById(R.id.tv_pass_word_check_yes);
        notConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.dismiss();
                mCustomSwitch.setCheckState(!mCustomSwitch.getCheckState());
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field is rejected locally without a request.
                if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    ToastUtil.show(CreateOrderActivity.this, "请填写支付密码");
                } else {
                   ((CreateOrderPresenter) presenter).checkPayPassword(passwordEdit.getText().toString());
                }
            }
        });
    }

    /**
     * Builds a new full-width, centred password dialog each time.
     */
    private void showPasswordDialog(View view) {
        passwordDialog = new Dialog(this, R.style.dialog_banner);
        passwordDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        passwordDialog.setCancelable(true);
        // Taps outside do nothing, so only the buttons and the back key close it, and each of
        // these reverts or completes the switch flow.
        passwordDialog.setCanceledOnTouchOutside(false);
        // Back is consumed here so closing the dialog also toggles the switch, instead of a plain
        // cancel that would leave it on.
        passwordDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                boolean result = false;
                if (i == KeyEvent.KEYCODE_BACK) {
                    passwordDialog.dismiss();
                    mCustomSwitch.setCheckState(!mCustomSwitch.getCheckState() ? true : false);
                    result = true;
                }
                return result;
            }
        });
        // The window is widened to the full screen width with content height after setContentView.
        Window dialogWindow = passwordDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(params);
        passwordDialog.show();
    }

    /**
     * Fills the choice dialog. Each checkbox shows its available amount and starts from
     * useDefaultSmallChange. The selection is written to useDefaultSmallChange on every tick, so
     * it is kept even if "no" is tapped.
     */
    private void setupSmallChangeOptions(View selectChangeView) {
        final CheckBox defaultCheckBox = (CheckBox) selectChangeView.findViewById(R.id.chb_item_create_samll_change_type_defult);
        TextView defaultAmountView = (TextView) selectChangeView.findViewById(R.id.tv_item_create_samll_change_type_defult_amount);
        final CheckBox fineCheckBox = (CheckBox) selectChangeView.findViewById(R.id.chb_item_create_samll_change_type_fine);
        TextView fineAmountView = (TextView) selectChangeView.findViewById(R.id.tv_item_create_samll_change_type_fine_amount);
        TextView noView = (TextView) selectChangeView.findViewById(R.id.tv_samll_change_type_no);
        TextView yesView = (TextView) selectChangeView.findViewById(R.id.tv_samll_change_type_yes);

        // The amounts come from the last refreshOrderView, or "0.00" before any preview.
        defaultAmountView.setText("¥" + DensityUtils.formatMoneyText(smallChangeAmount));
        fineAmountView.setText("¥" + DensityUtils.formatMoneyText(noAccountChangeAmount));

        // The state is set before the listeners are attached, so this setup does not trigger them.
        defaultCheckBox.setChecked(useDefaultSmallChange);
        fineCheckBox.setChecked(!useDefaultSmallChange);

        // Each box sets the other to its opposite, so one option is always chosen; ticking the
        // default option sets the flag to true.
        defaultCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                fineCheckBox.setChecked(!b);
                useDefaultSmallChange = b;
            }
        });
        fineCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                defaultCheckBox.setChecked(!b);
                useDefaultSmallChange = !b;
            }
        });
        // Declining closes the dialog and turns the switch back off.
        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smallChangeDialog.dismiss();
                mCustomSwitch.setCheckState(!mCustomSwitch.getCheckState());
            }
        });
        // Confirming starts the password check; the reload waits until that check passes.
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smallChangeDialog.dismiss();

                ((CreateOrderPresenter) presenter).checkPayPasswordSet();

            }
        });
    }

    //按零钱抵扣设置重新获取订单
    private void refreshOrderWithSmallChange() {
        // Reloads the preview with the current flags, passing 1 as the request type where the call
        // takes one. Customer, seckill and group-buy models get the flags written into them.
        // Pre-order resends the buy count of the first line of the first store, and cart resends
        // the consignee uuid, or an empty string when there is none.
        ConsigneeModel consignee = null;
        if (cartOrderResponse != null) {
            consignee = cartOrderResponse.getAddress();
        } else if (secKillOrderResponse != null) {
            consignee = secKillOrderResponse.getAddress();
        } else if (groupBuyOrderResponse != null) {
            consignee = groupBuyOrderResponse.getAddress();
        }
        if (customerModel != null) {
            customerModel.setSmallChange(mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "1" : "0") : "0");
            customerModel.setWealSmallChange(mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "0" : "1") : "0");
            ((CreateOrderPresenter) presenter).loadCustomerOrder(customerModel, addressUuid, 1);
        } else if (secKillModel != null) {
            secKillModel.setSmallChange(mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "1" : "0") : "0");
            secKillModel.setWealSmallChange(mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "0" : "1") : "0");
            ((CreateOrderPresenter) presenter).loadSecKillOrder(secKillModel, addressUuid, 1);
        } else if (groupBuyModel != null) {
            groupBuyModel.setSmallChange(mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "1" : "0") : "0");
            groupBuyModel.setWealSmallChange(mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "0" : "1") : "0");
            ((CreateOrderPresenter) presenter).loadGroupBuyOrder(addressUuid, groupBuyModel, 1);
        } else if (preProductModel != null) {
            ((CreateOrderPresenter) presenter).changePreOrderSmallChange(preProductModel.getSkuNo(), String.valueOf(cartOrderResponse.getCart()[0].getCartManagerDetailList()[0].getBuyNum()), preProductModel.getStoreUuid(), preProductModel.getNowPromotionUuid(), mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "1" : "0") : "0", mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "0" : "1") : "0", cartOrderResponse.getAddress() != null ? cartOrderResponse.getAddress().getUuid() : "");
        } else {
            ((CreateOrderPresenter) presenter).changeCartSmallChange(consignee != null ? consignee.getUuid() : "", mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "1" : "0") : "0", mCustomSwitch.getCheckState() ? (useDefaultSmallChange ? "0" : "1") : "0");
        }
    }

    //显示零钱抵扣方式选择框
    private void showSmallChangeDialog(View view) {
        // A fresh dialog per switch-on, full width and centred; outside taps are ignored.
        smallChangeDialog = new Dialog(this, R.style.dialog_banner);
        smallChangeDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        smallChangeDialog.setCancelable(true);
        smallChangeDialog.setCanceledOnTouchOutside(false);
        // Back closes the dialog and toggles the switch back, matching the "no" button.
        smallChangeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                boolean result = false;
                if (i == KeyEvent.KEYCODE_BACK) {
                    smallChangeDialog.dismiss();
                    mCustomSwitch.setCheckState(!mCustomSwitch.getCheckState() ? true : false);
                    result = true;
                }
                return result;
            }
        });
        // The window attributes are applied after setContentView so the full-width, centred layout
        // takes effect.
        Window dialogWindow = smallChangeDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(params);
        smallChangeDialog.show();
    }
}
