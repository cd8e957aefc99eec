/*
 * Shows the shopping cart: it loads the cart through CartPresenter, flattens store groups and
 * their items into one list shown by ShopCarPageMsgAdapter, and keeps selection, totals, edit mode
 * and deletions in step with that list. Adapter callbacks change quantities by storing the product
 * id, attr ids and new count in fields and then calling CartNumPresenter. Deletions build a
 * semicolon-joined remove string, confirm in a dialog and then call CartListPresenter. Server
 * results come back through showLikeProducts (the full list), showCartList (after a quantity
 * change) and showRemoveCartResult; each one recomputes totals from the adapter's items and posts
 * a CartCountEvent. The EventBus registration, kept from onCreate to onDestroy, lets other screens
 * trigger a reload.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.jallanex.MengTai.Adapter.ShopCarPage.ShopCarPageMsgAdapter;
import com.jallanex.MengTai.Adapter.ShopCarPage.ShopCarPromotionAdapter;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.Model.ShopCartPage.ChangeCartChooseResponse;
import com.jallanex.MengTai.Model.ShopCartPage.RemoveCarResponse;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarLikeProductModel;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarModel;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarStoreModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.DetailActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.shopcart.CartListPresenter;
import com.jallanex.MengTai.presenter.shopcart.CartNumPresenter;
import com.jallanex.MengTai.presenter.shopcart.CartPresenter;
import com.jallanex.MengTai.shopcart.ShopCarLikeView;
import com.jallanex.MengTai.shopcart.ShopCartListView;
import com.jallanex.MengTai.shopcart.ShopCartView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.SDK.Event.CartCountEvent;
import com.jallanex.SDK.Event.RefreshCartEvent;
import com.jallanex.SDK.Event.RefreshDetailEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShopCarPageActivity extends BaseActivity implements ShopCarLikeView, ShopCartView, ShopCartListView {

    @BindView(R.id.tb_shop_cart)        //标题
            TitleBar tb_shop_cart;

    @BindView(R.id.ptr_shop_car)        //购物车下拉刷新
            PtrClassicFrameLayout ptr_shop_car;

    @BindView(R.id.shop_car_bottom)
    LinearLayout shop_car_bottom;

    /**
     * The editor label also marks the mode: onCouponClick compares its text with "编辑" rather than
     * reading editMode, so the label and editMode must be switched together.
     */
    @BindView(R.id.tv_shop_cart_editor)
    TextView tv_shop_cart_editor;

    @BindView(R.id.rcv_shopping_cart)
    RecyclerView rcv_shopping_cart;

    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    @BindView(R.id.tv_favorable)
    TextView tv_favorable;

    @BindView(R.id.non_cart_layout)
    RelativeLayout non_cart_layout;

    /**
     * This button has two actions: it places the order outside edit mode and deletes the selection
     * in edit mode; its label is switched together with the editor label.
     */
    @BindView(R.id.tv_promptly_order)
    TextView tv_promptly_order;

    @BindView(R.id.tv_add_cart)
    TextView tv_add_cart;

    @BindView(R.id.ll_product_price)
    LinearLayout ll_product_price;

    @BindView(R.id.ll_product_favorable)
    LinearLayout ll_product_favorable;

    @BindView(R.id.all_chekbox)
    CheckBox all_chekbox;

    /**
     * While true, pull-to-refresh is blocked, the bottom button deletes instead of ordering, and
     * item taps do not open the detail page.
     */
    private Boolean editMode = false;
    private ShopCarPageMsgAdapter msgAdapter;//主适配器
    ShopCarPromotionAdapter promotionAdapter;//促销适配器

    private CartPresenter listPresenter;
    private CartListPresenter deletePresenter;
    private CartNumPresenter changeNumPresenter;

    /**
     * Set to true by selectAll and set back to false by a background thread one second later.
     */
    boolean checkAllBusy = false;
    boolean unusedFlag = false;

    /**
     * removeParamList holds one "remove_<productId>_<attrIds>" entry per selected model;
     * removeParams holds the joined string that getCartIds hands out.
     */
    private ArrayList<String> removeParamList = new ArrayList<>();
    /**
     * Checked items. setCartItems rebuilds this list from the server's check flags, selectAll and
     * onItemCheckChanged keep it in step, and showRemoveCartResult shrinks it.
     */
    private ArrayList<ShopCarModel> selectedModels = new ArrayList<>();
    /**
     * Running sum that countBuyNum adds to; every caller sets it to 0 first, otherwise a second
     * count would be added on top of the first.
     */
    private int totalBuyNum = 0;
    private PopupWindow promotionPopup;
    private AlertView alertView;
    private String removeParams;
    /**
     * changeProductId, changeAttrIds and changeBuyNum describe the pending quantity change. They
     * must be set before changeCartNum is called, because getCartSkuIds, getCartListToken and
     * getCartListCount return them and showCartList uses them to find the matching returned item.
     */
    private String changeProductId;
    private String changeAttrIds;
    private int changeBuyNum;

    /**
     * The item whose quantity was changed last; showCartList writes the server's price and count
     * back into it.
     */
    private ShopCarModel currentModel;
    /**
     * The flat list shared with msgAdapter: each store model is followed by its ShopCarModel
     * items.
     */
    private LinkedList<Object> cartItems = new LinkedList<>();
    /**
     * Copy of the models passed to showDeleteDialog, so showRemoveCartResult removes exactly those
     * models.
     */
    private List<ShopCarModel> deletingModels = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_car;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEveMain receives RefreshCartEvent
        // only while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null; the three cart presenters are created in initDataAndRefresh instead.
        return null;
    }

    @Override
    public void initRecyclerView() {
        rcv_shopping_cart.setLayoutManager(new LinearLayoutManager(this));//竖向Rv
        // The adapter is created only once, over cartItems; it is attached to the RecyclerView in
        // showLikeProducts, after data has arrived.
        if (null == msgAdapter) {
            msgAdapter = new ShopCarPageMsgAdapter(this, cartItems);
        }
    }


    @Override
    public void initDataAndRefresh() {
        // Each presenter is given this activity as its view; the first load starts right away,
        // before the pull handler is installed.
        listPresenter = new CartPresenter(this);
        deletePresenter = new CartListPresenter(this);
        changeNumPresenter = new CartNumPresenter(this);
        listPresenter.loadCartList();
        ptr_shop_car.setLastUpdateTimeRelateObject(this);//下拉刷新
        ptr_shop_car.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling down is refused in edit mode; otherwise the library's default check
                // decides whether the content is at its top.
                return editMode ? false : PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets the count so the CartCountEvent posted after the reload starts from zero.
                totalBuyNum = 0;
                listPresenter.loadCartList();
            }
        });
    }

    @Override
    public void setListeners() {

        tv_shop_cart_editor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles between the two modes and swaps the editor and bottom-button labels to
                // match.
                if (!editMode) {
                    tv_shop_cart_editor.setText("完成");
                    tv_promptly_order.setText("删除");
                    enterEditMode();//进入编辑模式
                } else {
                    tv_shop_cart_editor.setText("编辑");
                    tv_promptly_order.setText("立即下单");
                    exitEditMode();//结束编辑模式
                }
            }
        });

        tv_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown on the empty-cart layout; it opens MainActivity to go shopping.
                Intent intent = new Intent(ShopCarPageActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        all_chekbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click arrives after the CheckBox has toggled, so isChecked is already the
                // new state to apply to every row.
                selectAll(all_chekbox.isChecked()); //全选/全不选商品
            }
        });


        tv_promptly_order.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!editMode) {
                    //1.立即下单
                    if (selectedCount == 0) {
                        ToastUtil.show(ShopCarPageActivity.this, "没有选中的商品");
                    } else {
                        Intent intent = new Intent(ShopCarPageActivity.this, FillOrderActivity.class);
                        // Passes a comma-separated list of "storeUuid_productId_attrIds" for the
                        // checked items.
                        intent.putExtra("item_uid", getSelectedItemUids());
                        startActivity(intent);
                    }

                } else {
                    //2.删除商品
                    if (selectedModels != null) {
                        removeParamList.clear();
                        for (int i = 0; i < selectedModels.size(); i++) {
                            // One entry per selected model, in selection order.
                            removeParamList.add("remove_" + selectedModels.get(i).getProductId() + "_" + selectedModels.get(i).getAttrIds());
                        }

                        // Example: models (12, "3") and (15, "7") give removeParams
                        // "remove_12_3;remove_15_7", and a single model gives "remove_12_3". With
                        // nothing selected removeParams keeps its previous value, but the toast
                        // branch below then runs instead of the dialog.
                        if (removeParamList.size() > 1) {
                            for (int j = 0; j < removeParamList.size(); j++) {
                                if (j == 0) {
                                    removeParams = "remove_" + selectedModels.get(j).getProductId() + "_" + selectedModels.get(j).getAttrIds();
                                } else {

                                    removeParams = removeParams + ";remove_" + selectedModels.get(j).getProductId() + "_" + selectedModels.get(j).getAttrIds();

                                }

                            }

                        } else if (removeParamList.size() == 1) {
                            removeParams = "remove_" + selectedModels.get(0).getProductId() + "_" + selectedModels.get(0).getAttrIds();

                        }

                    }

                    if (selectedModels.isEmpty()) {
                        ToastUtil.show(ShopCarPageActivity.this, "没有选中的商品");
                    } else {
                        showDeleteDialog(selectedModels);
                    }


                }
            }
        });
    }

    /*
    * 购物车数量
    * */
    private int countBuyNum(LinkedList<Object> data) {
        // Adds the parsed buyNum of each ShopCarModel entry and skips store rows; items with "2"
        // and "3" add 5. A buyNum that is not a number throws NumberFormatException.
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                Object obj = data.get(i);
                if (obj instanceof ShopCarModel) {
                    totalBuyNum = totalBuyNum + Integer.parseInt(((ShopCarModel) obj).getBuyNum());
                }
            }
        }
        return totalBuyNum;
    }

    private String getSelectedItemUids() {
        // Collects the checked items in adapter order as "storeUuid_productId_attrIds", each
        // followed by a comma.
        StringBuffer ret = new StringBuffer();
        for (int groupPos = 0; groupPos < msgAdapter.getDataCount(); groupPos++) {
            Object objData = msgAdapter.getItem(groupPos);

            if (objData instanceof ShopCarModel) {

                ShopCarModel data = (ShopCarModel) objData;
                if (data.isItemCheckBox()) {
                    ret.append(data.getStoreUuid() + "_" + data.getProductId() + "_" + data.getAttrIds());
                    ret.append(",");
                }
            }
        }
        // Drops the trailing comma: "s1_12_3,s1_15_7," becomes "s1_12_3,s1_15_7"; with nothing
        // checked the result is an empty string.
        if (ret.length() > 0) {
            return ret.substring(0, ret.length() - 1);
        }
        return ret.toString();
    }


    /**
     * 全选实现
     */
    private void selectAll(boolean checked) {
        // Raised while a check-all pass runs; the thread below clears it again after one second.
        checkAllBusy = true;
        /*
        遍历list集合
        过程:如果是一级数据，就让一级数据自己调用方法，实现数据刷新。如果是二级数据，调用二级数据方法，刷新数据。
        */
        for (int groupPos = 0; groupPos < msgAdapter.getDataCount(); groupPos++) {
            Object objData = msgAdapter.getItem(groupPos);

            if (objData instanceof ShopCarModel) {

                ShopCarModel data = (ShopCarModel) objData;
                // Sets the flag and then reads it back, so selectedModels follows the value the
                // model actually stores.
                data.setIsItemCheckBox(checked);
                if (data.isItemCheckBox()) {
                    // The contains check keeps an item that is already selected from being added a
                    // second time.
                    if (!selectedModels.contains(data)) {
                        selectedModels.add(data);
                    }
                } else {
                    selectedModels.remove(data);
                }

            } else if (objData instanceof ShopCarStoreModel) {

                ShopCarStoreModel group = (ShopCarStoreModel) objData;
                // Store rows only carry their own all-checked flag and hold no money or quantity.
                group.setIsAllCheckBox(checked);

            }
        }

        //刷新适配器，让选中变成全选
        msgAdapter.notifyDataSetChanged();

        //1秒后复位全选标志
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sleeps on a separate thread so the UI thread is not blocked while the flag
                    // waits to be cleared.
                    Thread.sleep(1000);//表示1秒
                    checkAllBusy = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Runs after every flag is set, so the totals and selectedCount reflect the whole new
        // selection.
        recalcTotals();
    }

    /**
     * 购物车主界面实现
     */
    @Override
    public void showLikeProducts(ArrayList<Object> models, ShopCarLikeProductModel[] likeModel) {
        // Despite its name, this is the full cart-list callback: it ends the pull-to-refresh,
        // rebuilds the list and publishes the item count.
        ptr_shop_car.setLastUpdateTimeRelateObject(this);
        ptr_shop_car.refreshComplete();

        // Flattens the server's groups into cartItems and rebuilds selectedModels from the
        // server's check flags.
        setCartItems(models);

        totalBuyNum = 0;
        // totalBuyNum is zeroed just above, so the event carries the total quantity of the new
        // list only.
        EventBus.getDefault().post(new CartCountEvent(countBuyNum(cartItems)));
        // The adapter is attached here on every load; before the first load the RecyclerView has
        // no adapter.
        rcv_shopping_cart.setAdapter(msgAdapter);

        EventBus.getDefault().post(new RefreshDetailEvent("刷新商品详情角标"));

        // A new listener replaces the previous one on each load; every item action below goes
        // through it.
        msgAdapter.setOnCartItemListener(new ShopCarPageMsgAdapter.CartItemListener() {


            /*空实现
            * 参数：点击视图，商品数据模型，是否选中、当前店铺组位置
            * 商铺Item被复选框点击
            * */
            @Override
            public void onStoreCheckChanged(View v, ShopCarStoreModel group, boolean isChecked, int groupPos) {

            }

            /**
             * 跳转店铺主页
             * @param v 点击视图
             * @param group 商品数据模型
             * 商铺名被点击
             */
            @Override
            public void onStoreNameClick(View v, ShopCarStoreModel group) {
                Intent intent = new Intent(ShopCarPageActivity.this, StoreHomeActivity.class);
                intent.putExtra("store_id", group.getStoreUuid());
                startActivity(intent);
            }

            /**
             * 商品复选框点击
             * view 点击视图
             * data 商品数据模型
             * isChecked 是否选中
             * 商品Item被复选框点击
             */
            @Override
            public void onItemCheckChanged(View v, ShopCarModel data, boolean isChecked, int groupPos) {

                if (data != null) {

                    // Updates the item first, then passes its store uuid to updateStoreCheckState
                    // so the store row can reflect it, then redraws.
                    data.setIsItemCheckBox(isChecked);
                    msgAdapter.updateStoreCheckState(data.getStoreUuid());
                    msgAdapter.notifyDataSetChanged();
                }

                // Copies the new check state into selectedModels and recomputes the totals.
                if (data.isItemCheckBox()) {
                    selectedModels.add(data);
                } else {
                    selectedModels.remove(data);
                }

                recalcTotals();

            }

            /**
             * 跳转到商品详情
             * view 当前视图
             * data 商品数据模型
             * 商品名称点击
             */
            @Override
            public void onItemClick(View v, ShopCarModel data) {
                // In edit mode a tap on an item does nothing, so the row can be edited without
                // leaving the page.
                if (!data.isItemEditMode()) {
                    Intent intent = new Intent(ShopCarPageActivity.this, DetailActivity.class);
                    intent.putExtra("item_uid", data.getProductId());
                    startActivity(intent);
                }
            }

            /**
             * 删除商品
             * view 点击视图
             * data 商品数据模型
             */
            @Override
            public void onItemDelete(View v, ShopCarModel data) {
                // A single-item delete uses its own one-element list and sets removeParams to just
                // that item before the dialog opens.
                ArrayList<ShopCarModel> deleteModels = new ArrayList<>();
                if (data != null) {
                    deleteModels.add(data);
                    removeParams = "remove_" + data.getProductId() + "_" + data.getAttrIds();
                }
                showDeleteDialog(deleteModels);

            }

            /**
             * 商品数量添加
             * view 点击视图
             * data 商品数据模型
             * groupPos 位置
             */
            @Override
            public void onItemAdd(View v, ShopCarModel data, int groupPos) {
                currentModel = data;

                // Refuses new changes while showCartList is applying a quantity result.
                if (operating) {
                    ToastUtil.show(ShopCarPageActivity.this, "你操作太快了!");
                    return;
                }

                if (data != null) {
                    // Example: buyNum "5" with stock "5" only shows the stock toast; with "4" the
                    // model becomes "5", changeBuyNum becomes 5 and the request is sent.
                    if (Integer.parseInt(data.getBuyNum()) == Integer.parseInt(data.getStock())) {
                        ToastUtil.show(ShopCarPageActivity.this, "库存不足,不能再加了");
                    } else {
                        data.setBuyNum(Integer.parseInt(data.getBuyNum()) + 1 + "");
                        changeProductId = data.getProductId();
                        changeAttrIds = data.getAttrIds();
                        changeBuyNum = Integer.parseInt(data.getBuyNum());
                        // The request reads the change fields that were just set, through the
                        // getters further down.
                        changeNumPresenter.changeCartNum();
                    }
                }
                msgAdapter.notifyDataSetChanged();
            }

            /**
             * 商品数量减少
             * view 点击视图
             * data 商品数据模型
             * groupPos 位置
             */
            @Override
            public void onItemReduce(View v, ShopCarModel data, int groupPos) {
                currentModel = data;

                if (operating) {
                    ToastUtil.show(ShopCarPageActivity.this, "你操作太快了!");
                    return;
                }
                // The quantity never goes below 1: "2" becomes "1" and is sent, while "1" only
                // shows a toast.
                if (Integer.parseInt(data.getBuyNum()) > 1) {

                    data.setBuyNum(Integer.parseInt(data.getBuyNum()) - 1 + "");
                    changeProductId = data.getProductId();
                    changeAttrIds = data.getAttrIds();
                    changeBuyNum = Integer.parseInt(data.getBuyNum());
                    changeNumPresenter.changeCartNum();
                } else {
                    ToastUtil.show(ShopCarPageActivity.this, "不能再减了");
                }

                msgAdapter.notifyDataSetChanged();
            }

            /**
             * 领取优惠券
             * view 点击视图
             * data 商品数据模型
             * 领券按钮被点击
             */
            @Override
            public void onCouponClick(View v, ShopCarStoreModel data) {
                //当前的状态不是编辑状态
                if ("编辑".equals(tv_shop_cart_editor.getText().toString().trim())) {
                    // The coupon dialog is considered only while the editor label reads "编辑", that
                    // is, outside edit mode.
                    Activity activity = ShopCarPageActivity.this;
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).showCouponDialog(data);
                    }
                }

            }

            /**
             * 展示店铺促销
             * view 点击视图
             * data 商品数据模型
             * 店铺箭头点击
             */
            @Override
            public void onPromotionClick(View view, ShopCarStoreModel entity) {
                // Opens the store's promotion popup; the popup is rebuilt for each tap.
                showStorePopup(entity);
            }

            /**
             * 商品数量编辑
             * view 点击视图
             * data 商品数据模型
             * groupPos 位置
             */
            @Override
            public void onItemNumEdit(View v, ShopCarModel data, int groupPos) {
                // The adapter has already written the typed count into buyNum; it is sent as it
                // is, without the stock or minimum checks that add and reduce apply.
                currentModel = data;
                changeProductId = data.getProductId();
                changeAttrIds = data.getAttrIds();
                changeBuyNum = Integer.parseInt(data.getBuyNum());
                changeNumPresenter.changeCartNum();
                msgAdapter.notifyDataSetChanged();
            }

            /*本界面不使用*/
            @Override
            public void onLikeProductClick(View v, ShopCarLikeProductModel entity) {
            }

            @Override
            public void onItemAction(int level, String item_uid, ShopCarModel data) {
            }

            @Override
            public void onStoreAction(int level, ShopCarStoreModel data) {
            }
        });
    }

    @Override
    public void showLikeLoading() {

    }

    @Override
    public void refreshLikeProducts() {
    }

    @Override
    public void loadMoreLikeProducts() {
    }

    @Override
    public void showLikeProductsError(BaseResponseObject response) {

    }

    /**
     * 根据购物车是否有数据切换空页面和列表
     */
    public void initDatabase() {
        // Shows the empty-cart layout and hides the list, the editor button and the bottom bar
        // when the adapter has no rows, and the reverse when it has any.
        if (msgAdapter.getDataCount() > 0) {
            non_cart_layout.setVisibility(View.GONE);
            rcv_shopping_cart.setVisibility(View.VISIBLE);
            tv_shop_cart_editor.setVisibility(View.VISIBLE);
            shop_car_bottom.setVisibility(View.VISIBLE);
        } else if (msgAdapter.getDataCount() <= 0) {
            non_cart_layout.setVisibility(View.VISIBLE);
            rcv_shopping_cart.setVisibility(View.GONE);
            tv_shop_cart_editor.setVisibility(View.GONE);
            shop_car_bottom.setVisibility(View.GONE);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate, so events are not delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showCartChooseResult(ChangeCartChooseResponse result) {

    }

    @Override
    public void showRemoveLoading() {

    }

    @Override
    public void showChangeNumLoading() {

    }

    /**
     * 三个信号变量值传给网络请求层使用
     */

    @Override
    public String getCartListToken() {
        // Returns the attr ids of the item being changed; it pairs with getCartSkuIds (product id)
        // and getCartListCount (new count).
        return changeAttrIds;
    }

    @Override
    public int getCartListCount() {
        return changeBuyNum;
    }

    @Override
    public String getCartSkuIds() {
        return changeProductId;
    }

    @Override
    public String getCartShopIds() {
        // These three getters return null.
        return null;
    }

    @Override
    public String getCartUserId() {
        return null;
    }

    @Override
    public String getCartToken() {
        return null;
    }

    /*删除确认对话框*/
    private void showDeleteDialog(ArrayList<ShopCarModel> selectedModels) {
        // Copies the given list, so later changes to selectedModels do not alter what is being
        // deleted.
        deletingModels = new ArrayList<>();
        deletingModels.clear();
        if (selectedModels != null) {
            for (int i = 0; i < selectedModels.size(); i++) {
                deletingModels.add(selectedModels.get(i));
            }
        }

        // The dialog is built only once; its listener calls removeCart, which takes effect with
        // whatever removeParams holds when the user confirms.
        if (alertView == null) {
            alertView = new AlertView("提示", "确定要删除这个宝贝吗？", "取消",
                    new String[]{"确定"}, null, ShopCarPageActivity.this, AlertView.Style.Alert, new AlertItemListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // -1 is the cancel button and only dismisses; 0 is "确定", which dismisses and
                    // starts the removal.
                    if (position == -1)
                        alertView.dismiss();
                    if (position == 0) {
                        alertView.dismiss();
                        deletePresenter.removeCart();
                    }
                }
            });
            alertView.show();
        } else {
            alertView.show();
        }
    }

    @Override
    public String getCartIds() {
        // Hands out the remove string built by the bottom button or by onItemDelete.
        return removeParams;
    }

    private void setCartItems(ArrayList<Object> lists) {
        // Example: [storeA, [p1, p2], storeB, [p3]] becomes [storeA, p1, p2, storeB, p3]; any
        // other element type is skipped.
        cartItems.clear();
        selectedModels.clear();
        if (lists.size() > 0) {
            for (int groupPos = 0; groupPos < lists.size(); groupPos++) {
                Object objData = lists.get(groupPos);

                if (objData instanceof ShopCarStoreModel) {
                    ShopCarStoreModel data = (ShopCarStoreModel) objData;

                    cartItems.add(data);
                } else if (objData instanceof ArrayList) {
                    ArrayList<ShopCarModel> datas = (ArrayList<ShopCarModel>) objData;

                    for (int i = 0; i < datas.size(); i++) {
                        ShopCarModel data = datas.get(i);
                        cartItems.add(data);
                        // Items that arrive already checked from the server count as selected.
                        if (data.isItemCheckBox()) {
                            selectedModels.add(data);
                        }
                    }
                }
            }

            tv_total_price.setText("¥:" + String.valueOf(0));
        }

        msgAdapter.setData(cartItems);//传入网络请求返回值
        msgAdapter.notifyDataSetChanged();

        // The check-all box is cleared even if every item arrived checked; recalcTotals right
        // after recounts selectedCount from the item flags.
        selectedCount = 0;
        all_chekbox.setChecked(false);
        // Switches between the empty layout and the list for the new data before the totals are
        // recomputed.
        initDatabase();
        recalcTotals();
    }

    @Override
    public void showCartList(ArrayList<Object> lists) {
        // Result of a quantity change. It finds the first item whose productId and attrIds equal
        // changeProductId and changeAttrIds and copies the server's totalPrice and buyNum into
        // currentModel.
        operating = true;
        // The count is posted from cartItems before the returned values are applied, so it
        // reflects the locally changed buyNum.
        totalBuyNum = 0;
        EventBus.getDefault().post(new CartCountEvent(countBuyNum(cartItems)));
        if (lists.size() > 0) {

            boolean flag = false;
            // The flag ends the outer loop once the first match is found; later matches are not
            // applied.
            for (int groupPos = 0; groupPos < lists.size() && !flag; groupPos++) {
                Object objData = lists.get(groupPos);

                if (objData instanceof ArrayList) {
                    ArrayList<ShopCarModel> datas = (ArrayList<ShopCarModel>) objData;

                    for (int i = 0; i < datas.size(); i++) {
                        ShopCarModel data = datas.get(i);
                        // TextUtils.equals also treats two null attrIds as equal, so items without
                        // attributes can still match.
                        if (changeProductId.equals(data.getProductId()) && TextUtils.equals(changeAttrIds, data.getAttrIds())) {
                            currentModel.setTotalPrice(data.getTotalPrice());
                            currentModel.setBuyNum(data.getBuyNum());
                            // Redraws here only when the server's count equals the requested one;
                            // for example, a request of 6 answered with 5 still stores 5 in
                            // currentModel but skips this redraw.
                            if (changeBuyNum == Integer.valueOf(data.getBuyNum())) {
                                msgAdapter.notifyDataSetChanged();//更新适配器
                            }
                            flag = true;
                            break;
                        }
                    }
                }
            }
        }
        operating = false;
        recalcTotals();
    }

    @Override
    public void showRemoveCartResult(RemoveCarResponse removeCarResponse) {
        //清空已选商品和删除参数，移除已删除的商品
        selectedModels.removeAll(deletingModels);
        // Drops the deleted models from the selection and resets the delete string before the
        // removed models are taken out.
        removeParamList.clear();
        // Cleared so a later delete does not resend the old items.
        removeParams = "";
        // The adapter drops the confirmed models from its rows; totals and the count below are
        // then computed from what is left.
        msgAdapter.removeItems(deletingModels);

        recalcTotals();

        totalBuyNum = 0;
        EventBus.getDefault().post(new CartCountEvent(countBuyNum(cartItems)));

        // When the cart is now empty, initDatabase swaps in the empty layout instead of redrawing
        // the list.
        if (msgAdapter.getDataCount() <= 0) {
            initDatabase();
        } else {
            msgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    //***********************************************************************************************
    //编辑，完成按钮实现
    //***********************************************************************************************
    public void enterEditMode() {
        // Puts every item row into edit mode; store rows are left as they are.
        editMode = true;
        for (int groupPos = 0; groupPos < msgAdapter.getDataCount(); groupPos++) {
            Object objData = msgAdapter.getItem(groupPos);

            if (!(objData instanceof ShopCarStoreModel) && objData instanceof ShopCarModel) {
                ShopCarModel data = (ShopCarModel) objData;
                data.setIsItemEditMode(true);
            }
        }
        // Hides the price and saving rows, since the bottom bar now serves deletion.
        ll_product_price.setVisibility(View.GONE);
        ll_product_favorable.setVisibility(View.GONE);
        // Setting the adapter again makes the RecyclerView rebind every row with the edit flag.
        rcv_shopping_cart.setAdapter(msgAdapter);
        msgAdapter.notifyDataSetChanged();

    }

    public void exitEditMode() {
        editMode = false;
        for (int groupPos = 0; groupPos < msgAdapter.getDataCount(); groupPos++) {
            Object objData = msgAdapter.getItem(groupPos);

            if (!(objData instanceof ShopCarStoreModel) && objData instanceof ShopCarModel) {

                ShopCarModel data = (ShopCarModel) objData;
                data.setIsItemEditMode(false);
            }
        }
        // Shows the price and saving rows again after leaving edit mode.
        ll_product_price.setVisibility(View.VISIBLE);
        ll_product_favorable.setVisibility(View.VISIBLE);
        msgAdapter.notifyDataSetChanged();

    }

    /**
     * True only while showCartList applies a quantity result; onItemAdd and onItemReduce check it
     * first.
     */
    boolean operating = false;
    /**
     * Both are rebuilt by recalcTotals: selectedCount is the number of checked item rows, and
     * totalCount is the total quantity of all items.
     */
    int selectedCount = 0;
    int totalCount = 0;

    public void recalcTotals() {
        selectedCount = 0;
        totalCount = 0;
        double totalPrice = 0;
        double favorable = 0;
        // The adapter null check lets this run before initRecyclerView has created the adapter; it
        // then shows zero totals.
        for (int groupPos = 0; msgAdapter != null && groupPos < msgAdapter.getDataCount(); groupPos++) {
            Object objData = msgAdapter.getItem(groupPos);

            if (objData instanceof ShopCarModel) {

                ShopCarModel data = (ShopCarModel) objData;
                // Every item adds to the total quantity, checked or not.
                totalCount += Integer.parseInt(data.getBuyNum());
                if (data.isItemCheckBox()) {
                    totalPrice += Double.parseDouble(data.getTotalPrice());
                    // Example: a checked item with totalPrice "20.0", reduceMoney "1.5" and buyNum
                    // "2" adds 20.0 to the price and 3.0 to the saving.
                    favorable += Double.parseDouble(data.getReduceMoney()) * Double.parseDouble(data.getBuyNum());
                    selectedCount++;
                }

            }
        }

        // The doubles are printed as they are, so 20 shows as "¥20.0".
        tv_total_price.setText("¥" + totalPrice);
        tv_favorable.setText("¥" + favorable);

    }

    //***********************************************************************************************
    //EventBus订阅者
    //***********************************************************************************************

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMain(RefreshCartEvent event) {
        // "刷新购物车" reloads the list and also leaves edit mode, resets both labels and clears
        // check-all.
        if (event.message.equals("刷新购物车")) {
            listPresenter.loadCartList();
            exitEditMode();
            tv_shop_cart_editor.setText("编辑");
            tv_promptly_order.setText("立即下单");
            all_chekbox.setChecked(false);

        }
        // "领券完成" only reloads, so the labels and edit mode stay as they are.
        if (event.message.equals("领券完成")) {
            listPresenter.loadCartList();
        }
    }

    //***********************************************************************************************
    //向下箭头实现
    //***********************************************************************************************
    /**
     * 展示促销popup
     *
     * @param group 店铺数据模型
     */
    private void showStorePopup(ShopCarStoreModel group) {

        // Inflated fresh on every call, so the popup always shows the tapped store's name and
        // promotions.
        View contentView = LayoutInflater.from(ShopCarPageActivity.this).inflate(R.layout.store_action_popupwindow, null);
        TextView tv_store_action_name = (TextView) contentView.findViewById(R.id.tv_store_action_name);
        RecyclerView rcv_store_action_list = (RecyclerView) contentView.findViewById(R.id.rcv_store_action_list);

        if (group != null) {
            tv_store_action_name.setText(group.getStoreName());
        }
        // The promotion list is filled only when there is at least one promotion. With none it
        // stays empty.
        if (group != null && group.getPromotions() != null && group.getPromotions().length > 0) {
            rcv_store_action_list.setLayoutManager(new LinearLayoutManager(ShopCarPageActivity.this));//竖向Rv
            // The list is filled only when the store has at least one promotion; otherwise it
            // stays empty.
            promotionAdapter = new ShopCarPromotionAdapter(ShopCarPageActivity.this, group.getPromotions());
            rcv_store_action_list.setAdapter(promotionAdapter);
        }
        ImageView iv_store_action_close = (ImageView) contentView.findViewById(R.id.iv_store_action_close);
        iv_store_action_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promotionPopup.dismiss();
            }
        });

        promotionPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background drawable together with focusable true lets back presses close
        // the popup.
        promotionPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        promotionPopup.setTouchable(true);//可触摸
        promotionPopup.setFocusable(true);//需要获取焦点
        promotionPopup.setOutsideTouchable(false);
        promotionPopup.setAnimationStyle(R.style.AfterTypePopup);
        // Dims the activity while the popup is open; the dismiss listener sets alpha back to 1.0.
        setWindowAlpha(ShopCarPageActivity.this, 0.5f);
        promotionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(ShopCarPageActivity.this, 1.0f);//关闭遮罩
            }
        });
        // Shown centred over the whole screen, since the popup fills the parent in both
        // directions.
        promotionPopup.showAtLocation(contentView, Gravity.CENTER, 0, 0);

    }

    public void setWindowAlpha(Activity activity, float alpha) {
        // Changes the window alpha through its attributes and adds FLAG_DIM_BEHIND before applying
        // them again.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }


}
