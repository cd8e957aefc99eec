/*
 * Shows the shopping cart and keeps it in step with the server. CartPresenter loads the cart, and
 * showLikeProducts flattens store headers and their goods rows into one shared list that the
 * adapter draws. Check toggles outside edit mode go to the server through CartListPresenter and
 * end in a reload; in edit mode they stay local and only feed deletion. Quantity changes go
 * through CartNumPresenter. Each request is staged in the *Param and checkType fields just before
 * the presenter call, and the presenters read them back through the get* methods, so those fields
 * must be set first.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.jallanex.MengTai.Adapter.ShopCarPage.PromotionAdapter;
import com.jallanex.MengTai.Adapter.ShopCarPage.ShopCarPageMsgAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.Model.ShopCartPage.ChangeCartChooseResponse;
import com.jallanex.MengTai.Model.ShopCartPage.PromotionsModel;
import com.jallanex.MengTai.Model.ShopCartPage.RemoveCarResponse;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarLikeProductModel;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarModel;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarStoreModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.CreateOrderActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.UI.ShopPage.Fragment.ShopPageFragment;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.shopcart.CartListPresenter;
import com.jallanex.MengTai.presenter.shopcart.CartNumPresenter;
import com.jallanex.MengTai.presenter.shopcart.CartPresenter;
import com.jallanex.MengTai.shopcart.ShopCartListView;
import com.jallanex.MengTai.shopcart.ShopCartView;
import com.jallanex.MengTai.shopcart.ShopCarLikeView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.SDK.Common.SharedData;
import com.jallanex.SDK.Event.RefreshCartEvent;
import com.jallanex.SDK.Event.RefreshDetailEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements all three cart view interfaces, so one instance answers the like-products, cart and
 * cart-list presenter callbacks.
 */
public class ShopCarPageFragment extends BaseFragment implements ShopCarLikeView, ShopCartView, ShopCartListView {

    /**
     * Fully qualified class name, in the same form as the ShopPageFragment.className passed to
     * MainActivity.navigateToTag.
     */
    public static String className = ShopCarPageFragment.class.getName();


    @BindView(R.id.tb_shop_cart)
    TitleBar tb_shop_cart;
    @BindView(R.id.tv_shop_cart_editor)
    TextView tv_shop_cart_editor;
    @BindView(R.id.ptr_shop_car)
    PtrClassicFrameLayout ptr_shop_car;
    @BindView(R.id.rcv_shopping_cart)
    RecyclerView rcv_shopping_cart;
    @BindView(R.id.all_chekbox)
    CheckBox all_chekbox;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_favorable)
    TextView tv_favorable;
    @BindView(R.id.tv_promptly_order)
    TextView tv_promptly_order;
    @BindView(R.id.non_cart_layout)
    RelativeLayout non_cart_layout;
    @BindView(R.id.tv_add_cart)
    TextView tv_add_cart;
    @BindView(R.id.ll_product_price)
    LinearLayout ll_product_price;
    @BindView(R.id.ll_product_favorable)
    LinearLayout ll_product_favorable;
    @BindView(R.id.shop_car_bottom)
    LinearLayout shop_car_bottom;

    private ShopCarPageMsgAdapter adapter;
    /**
     * Flipped on every allcheck choose result and read nowhere else in this class.
     */
    private boolean allCheckedFlag = false;
    /**
     * Adapter positions from the last goods or store toggle; refreshList uses them to narrow its
     * change notification.
     */
    private int goodsIndex, storeIndex;
    /**
     * While true, checks are kept locally for deletion, pull-to-refresh is blocked and the bottom
     * button deletes instead of checking out.
     */
    private Boolean editMode = false;
    /**
     * ignoreClicks is raised by setAllItemsChecked for one second and makes edit-mode store
     * toggles do nothing in that window; ignoreStoreClicks is raised for one second after an
     * edit-mode store toggle.
     */
    boolean ignoreClicks = false, ignoreStoreClicks = false;
    /**
     * One entry per store, shaped "remove_<storeUuid>_<attrIds>", with the attrIds of more rows
     * from the same store appended after "_"; cleared on cancel or after a successful delete.
     */
    private ArrayList<String> removeKeys = new ArrayList<String>();
    /**
     * The ";"-joined removeKeys, or a single-row key, handed to the remove call through
     * getCartIds.
     */
    private String removeParams;
    /**
     * Goods rows ticked in edit mode; the batch delete builds its keys from this list.
     */
    private ArrayList<ShopCarModel> selectedModels = new ArrayList<ShopCarModel>();
    /**
     * Running sum for countBuyNum; several refresh paths reset it to 0.
     */
    private int totalBuyNum = 0;
    private AlertView deleteAlert;
    private AlertView promotionAlert;
    private ShopCarLikeProductModel[] likeProducts;
    /**
     * Flat list of ShopCarStoreModel headers, each followed by its ShopCarModel rows; the adapter
     * gets this same instance in its constructor and again through setData.
     */
    private LinkedList<Object> items = new LinkedList<Object>();

    private CartPresenter cartPresenter;
    private CartListPresenter listPresenter;
    private CartNumPresenter numPresenter;

    /**
     * Staged request values, read back by getCartSkuIds, getCartShopIds, getCartUserId,
     * getCartToken and getCartListToken.
     */
    private String checkType, productIdParam, checkedParam, storeUuidParam, attrIdsParam;
    private int buyNumParam;

    /**
     * The goods row last touched by add, reduce, number edit or typed input; showCartList writes
     * the server's price and quantity into it.
     */
    private ShopCarModel currentModel;
    /**
     * Scratch flag for the delete-key loop: true once a selected row's store already has a key.
     */
    private boolean matched = false;
    /**
     * Server checked state of each store header in list order; used to derive the select-all box.
     */
    private List<Boolean> storeChecks = new ArrayList<Boolean>();
    private PopupWindow promotionsPopup;
    /**
     * True from a "use now" tap until the next reload path resets it; while true, applyPromotions
     * judges the chosen promotion for the chosen store instead of each store's first promotion.
     */
    private boolean promotionPending = false;
    private int promotionIndex = 0, promotionStoreIndex = 0;

    /**
     * Copy of the rows being deleted, removed from items once the server confirms.
     */
    private List<ShopCarModel> deleteList = null;

    /**
     * Raised for the duration of showCartList; add and reduce taps seen while it is raised only
     * show a toast.
     */
    boolean busy = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_car;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without it onEveMain would never receive
        // RefreshCartEvent.
        EventBus.getDefault().register(this);
    }


    /**
     * No base presenter; initData builds the three presenters itself.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Builds the list layout and click handlers; the presenters they call are created in
        // initData.
        super.onActivityCreated(savedInstanceState);

        initRecyclerView();
        initListeners();
    }


    private void initRecyclerView() {
        // Two columns, where positions up to items.size() span both: with 5 items, positions 0 to
        // 5 are full width and position 6 onward take one column each. With no items, positions 0
        // and 1 are full width, since (position - 1) <= 0.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (items.size() == 0) {
                    return (position - 1) <= items.size() ? 2 : 1;
                } else {
                    return position <= items.size() ? 2 : 1;
                }

            }
        });

        rcv_shopping_cart.setLayoutManager(layoutManager);

        // The adapter is created once and kept, so it keeps pointing at the same items list across
        // view rebuilds.
        if (adapter == null) {
            adapter = new ShopCarPageMsgAdapter(getContext(), items);
        }
    }

    @Override
    protected void initData() {
        //初始化presenter
        cartPresenter = new CartPresenter(this);
        // All three presenters receive this fragment as their view, which is how the getters below
        // reach them.
        listPresenter = new CartListPresenter(this);
        numPresenter = new CartNumPresenter(this);

        // Loads the cart, then stages an allcheck with checked "0" on "allRecords", so every item
        // starts deselected on the server.
        cartPresenter.loadCart();

        productIdParam = "allRecords";
        checkedParam = "0";
        checkType = "allcheck";
        storeUuidParam = "";
        listPresenter.changeCartChoose();


        ptr_shop_car.setLastUpdateTimeRelateObject(this);
        ptr_shop_car.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Pulling is blocked in edit mode; otherwise the default check applies, which
                // allows it only when the content is scrolled to the top.
                return editMode ? false : PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Clears the pending promotion so the reload judges each store by its first
                // promotion again.
                promotionPending = false;
                totalBuyNum = 0;
                cartPresenter.loadCart();

            }
        });
    }

    private int countBuyNum(LinkedList<Object> items) {
        // 累加列表中所有商品的购买数量

        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);

                if (item instanceof ShopCarModel) {
                    totalBuyNum = totalBuyNum + Integer.parseInt(((ShopCarModel) item).getBuyNum());
                }

            }

        }

        return totalBuyNum;
    }


    private void initListeners() {

        //编辑
        tv_shop_cart_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering edit mode relabels the buttons, clears the select-all box and
                // checkedCount, then enterEditMode flags every goods row.
                if (!editMode) {

                    tv_shop_cart_editor.setText("完成");
                    tv_promptly_order.setText("删除");

                    adapter.setEditMode(true);
                    all_chekbox.setChecked(false);
                    checkedCount = 0;

                    enterEditMode();


                } else {
                    tv_shop_cart_editor.setText("编辑");
                    tv_promptly_order.setText("去结算");

                    // On leaving, the select-all box follows checkedParam, the value staged by the
                    // latest choose request; exitEditMode then clears local selections and
                    // reloads.
                    if ("1".equals(checkedParam)) {
                        all_chekbox.setChecked(true);
                    } else {
                        all_chekbox.setChecked(false);
                    }


                    adapter.setEditMode(false);

                    exitEditMode();


                }

            }
        });

        //去购物
        tv_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) (getActivity())).navigateToTag(ShopPageFragment.className);
            }
        });

        all_chekbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside edit mode the box's new state becomes checkedParam ("1" checked, "0"
                // not) for an allcheck request, and the reload after the response redraws the
                // rows; in edit mode only the local delete boxes change.
                if (!editMode) {
                    productIdParam = "allRecords";

                    if (all_chekbox.isChecked()) {
                        checkedParam = "1";
                    } else {
                        checkedParam = "0";
                    }
                    checkType = "allcheck";
                    storeUuidParam = "";
                    listPresenter.changeCartChoose();

                    return;
                } else {
                    setAllItemsChecked(all_chekbox.isChecked());
                }


            }
        });


        tv_promptly_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // checkedCount comes from updateTotals; outside edit mode it counts server-checked
                // rows, so checkout opens only when at least one row is checked.
                if (!editMode) {
                    //立即购买
                    if (checkedCount == 0) {
                        ToastUtil.showToast(getActivity(), "没有选中的商品");
                    } else {
                        //跳转去结算
                        startActivity(new Intent(getActivity(), CreateOrderActivity.class));
                    }
                    return;
                } else {
                    //删除
                    if (checkedCount == 0) {
                        ToastUtil.showToast(getActivity(), "没有选中的商品");

                    } else {
                        //准备删除参数
                        if (selectedModels != null) {
                            for (int i = 0; i < selectedModels.size(); i++) {
                                matched = false;
                                if (removeKeys != null && removeKeys.size() > 0) {
                                    for (int k = 0; k < removeKeys.size(); k++) {
                                        if (removeKeys.get(k).contains(selectedModels.get(i).getStoreUuid())) {
                                            String removeKey = removeKeys.get(k) + "_" + selectedModels.get(i).getAttrIds();
                                            removeKeys.set(k, removeKey);
                                            matched = true;
                                            break;
                                        }
                                    }
                                }
                                if (!matched) {
                                    String removeKey = "remove_" + selectedModels.get(i).getStoreUuid() + "_" + selectedModels.get(i).getAttrIds();
                                    removeKeys.add(removeKey);
                                }
                            }
                            // Joins every key with ";", so the example becomes
                            // "remove_S1_A_B;remove_S2_C".
                            if (removeKeys.size() >= 1) {
                                for (int z = 0; z < removeKeys.size(); z++) {
                                    if (z == 0) {
                                        removeParams = removeKeys.get(0);
                                    } else {
                                        removeParams = removeParams + ";" + removeKeys.get(z);
                                    }
                                }
                            }
                        }

                        showDeleteConfirm(selectedModels);

                    }
                }

            }
        });

    }

    private String buildCheckedParams() {
        // 遍历列表.找到用户选中的商品,根据店铺id、商品id和规格id拼接字符串

        StringBuffer checked = new StringBuffer();

        for (int i = 0; i < adapter.getDataSize(); i++) {
            Object item = adapter.getItem(i);

            if (item instanceof ShopCarModel) {
                ShopCarModel model = (ShopCarModel) item;

                if (model.isItemCheckBox()) {

                    checked.append(model.getStoreUuid() + "_" + model.getProductId() + "_" + model.getAttrIds());
                    checked.append(",");
                }
            }
        }
        return checked.length() > 0 ? checked.substring(0, checked.length() - 1) : checked.toString();
    }

    /**
     * 全选操作
     */
    private void setAllItemsChecked(boolean isChecked) {
        //短时间内忽略店铺的勾选点击
        ignoreClicks = true;

        // Sets every goods row's delete box and every store header's all-box to the same value,
        // and adds to or removes from selectedModels without duplicating rows.
        for (int i = 0; i < adapter.getDataSize(); i++) {
            Object item = adapter.getItem(i);

            if (item instanceof ShopCarModel) {
                ((ShopCarModel) item).setIsItemCheckBox(isChecked);

                if (((ShopCarModel) item).isItemCheckBox()) {
                    if (!selectedModels.contains(item)) {
                        selectedModels.add((ShopCarModel) item);
                    }
                } else {
                    selectedModels.remove((ShopCarModel) item);
                }

            } else if (item instanceof ShopCarStoreModel) {
                ((ShopCarStoreModel) item).setIsAllCheckBox(isChecked);
            }
        }

        //刷新adapter
        adapter.notifyDataSetChanged();


        // A background thread lowers ignoreClicks after one second, so edit-mode store toggles
        // arriving in that window are skipped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    ignoreClicks = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();

        //计算价格
        updateTotals();
    }

    /*************************************
     * cart list interface
     *******************************************/

    @Override
    public void showLikeProducts(ArrayList<Object> list, ShopCarLikeProductModel[] product) {
        // Receives the loaded cart. It keeps the like products, ends the pull refresh, rebuilds
        // items, reattaches the adapter, posts a detail-badge refresh and installs a fresh item
        // listener on every load.
        likeProducts = product;

        // Everything below runs only when the bound views exist; otherwise the loaded list is
        // dropped.
        if (ptr_shop_car != null) {
            ptr_shop_car.setLastUpdateTimeRelateObject(this);
            ptr_shop_car.refreshComplete();

            refreshList(list);
            totalBuyNum = 0;
            rcv_shopping_cart.setAdapter(adapter);
            //刷新商品详情角标
            EventBus.getDefault().post(new RefreshDetailEvent("刷新商品详情角标"));

            adapter.setCartItemListener(new ShopCarPageMsgAdapter.CartItemListener() {
                @Override
                public void onStoreCheckChanged(View view, ShopCarStoreModel shopCarStoreModel, boolean isChecked, int groupPosition) {
                    // Outside edit mode the request is the inverse of the store's current server
                    // state: a checked store sends "0", an unchecked one "1", with an empty
                    // product id and the store's uuid.
                    if (!editMode) {
                        //获取storeId
                        productIdParam = "";

                        if (shopCarStoreModel.isChecked()) {
                            checkedParam = "0";
                        } else {
                            checkedParam = "1";
                        }

                        checkType = "storeCheck";
                        storeIndex = groupPosition;
                        storeUuidParam = shopCarStoreModel.getStoreUuid();
                        listPresenter.changeCartChoose();

                        return;
                    } else {

                        //编辑界面
                        int scrollState = rcv_shopping_cart.getScrollState();
                        if (!ignoreClicks && scrollState == 0) {
                            ignoreStoreClicks = true;
                            shopCarStoreModel.setIsAllCheckBox(isChecked);
                            adapter.setStoreGoodsChecked(shopCarStoreModel.getStoreUuid(), isChecked);
                            adapter.notifyDataSetChanged();
                            for (int mm = 0; mm < items.size(); mm++) {
                                if (items.get(mm) instanceof ShopCarModel && ((ShopCarModel) items.get(mm)).getStoreUuid().equals(shopCarStoreModel.getStoreUuid())) {
                                    if (isChecked) {
                                        if (!selectedModels.contains(items.get(mm))) {
                                            selectedModels.add((ShopCarModel) items.get(mm));
                                        }
                                    } else {
                                        selectedModels.remove((ShopCarModel) items.get(mm));
                                    }
                                }
                            }


                            //计时避免快速点击刷新,导致的价格和选中状态的显示错误!
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(1000);
                                        ignoreStoreClicks = false;
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }).start();
                            updateTotals();
                        }
                        return;
                    }


                }

                @Override
                public void onStoreClick(View view, ShopCarStoreModel shopCarStoreModel) {
                    //进入店铺
                    Intent intent = new Intent(context, StoreHomeActivity.class);
                    intent.putExtra("store_id", shopCarStoreModel.getStoreUuid());
                    startActivity(intent);
                }

                @Override
                public void onGoodsCheckChanged(View view, ShopCarModel shopCarModel, boolean isChecked, int groupPosition) {
                    // Outside edit mode it stages the inverse of the row's server check state as a
                    // goodsCheck for that product and store; the reload after the response redraws
                    // the row.
                    if (!editMode) {
                        //正常界面
                        productIdParam = shopCarModel.getProductId();

                        if (shopCarModel.isChecked()) {
                            checkedParam = "0";
                        } else {
                            checkedParam = "1";
                        }
                        checkType = "goodsCheck";
                        goodsIndex = groupPosition;
                        storeUuidParam = shopCarModel.getStoreUuid();
                        listPresenter.changeCartChoose();


                    } else {

                        //删除编辑界面
                        if (shopCarModel != null) {
                            shopCarModel.setIsItemCheckBox(isChecked);
                            adapter.updateStoreCheckState(shopCarModel.getStoreUuid());
                            adapter.notifyDataSetChanged();
                        }
                        if (shopCarModel.isItemCheckBox()) {
                            selectedModels.add(shopCarModel);
                        } else {
                            selectedModels.remove(shopCarModel);
                        }
                        //重新计算价格
                        updateTotals();

                    }


                }

                @Override
                public void onGoodsClick(View view, ShopCarModel shopCarModel) {
                    // The detail page opens only for rows not in edit mode.
                    if (!shopCarModel.isItemEditMode()) {
                        Intent intent = new Intent(context, GoodDetailActivity.class);
                        intent.putExtra("type", GoodDetailActivity.TYPE_NORMAL);
                        intent.putExtra("uuid", shopCarModel.getProductId());
                        context.startActivity(intent);
                    }

                }

                //删除单个商品
                @Override
                public void onGoodsDelete(View view, ShopCarModel shopCarModel) {
                    // The single-row key is "remove_<productId>_<attrIds>". A null row still opens
                    // the dialog, with an empty list.
                    ArrayList<ShopCarModel> singleList = new ArrayList<ShopCarModel>();
                    if (shopCarModel != null) {
                        //移除的key
                        singleList.add(shopCarModel);
                        removeParams = "remove_" + shopCarModel.getProductId() + "_" + shopCarModel.getAttrIds();

                    }

                    //弹出确认框
                    showDeleteConfirm(singleList);

                }

                @Override
                public void onAddClick(View view, ShopCarModel shopCarModel, int groupPosistion) {
                    // currentModel is recorded before the busy check. Quantity is raised locally
                    // first, then sent: buyNum "3" with stock "5" becomes "4" and buyNumParam 4,
                    // while buyNum equal to stock only shows a toast.
                    currentModel = shopCarModel;
                    if (busy) {
                        ToastUtil.showToast(getActivity(), "你操作太快了!");
                        return;
                    }

                    if (shopCarModel != null) {
                        if (Integer.parseInt(shopCarModel.getBuyNum()) == Integer.parseInt(shopCarModel.getStock())) {
                            ToastUtil.showToast(getActivity(), "库存不足,不能再加了");
                        } else {
                            shopCarModel.setBuyNum("" + (Integer.parseInt(shopCarModel.getBuyNum()) + 1));
                            productIdParam = shopCarModel.getProductId();
                            attrIdsParam = shopCarModel.getAttrIds();
                            buyNumParam = Integer.parseInt(shopCarModel.getBuyNum());
                            numPresenter.changeCartNum();
                        }

                    }
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onReduceClick(View view, ShopCarModel shopCarModel, int groupPosistion) {
                    // Quantity never drops below 1: "2" becomes "1" and is sent, "1" only shows a
                    // toast. A null row throws here, unlike onAddClick.
                    currentModel = shopCarModel;
                    if (busy) {
                        ToastUtil.showToast(getActivity(), "你操作太快了!");
                        return;
                    }

                    if (Integer.parseInt(shopCarModel.getBuyNum()) > 1) {
                        shopCarModel.setBuyNum("" + (Integer.parseInt(shopCarModel.getBuyNum()) - 1));
                        productIdParam = shopCarModel.getProductId();
                        attrIdsParam = shopCarModel.getAttrIds();
                        buyNumParam = Integer.parseInt(shopCarModel.getBuyNum());
                        numPresenter.changeCartNum();
                    } else {
                        ToastUtil.showToast(getActivity(), "不能再减了");
                    }
                    adapter.notifyDataSetChanged();

                }

                //优惠券的领取
                @Override
                public void onCouponClick(View view, ShopCarStoreModel shopCarStoreModel) {

                    // Coupons open only while the editor label reads "编辑", that is outside edit
                    // mode, and only when the host is a MainActivity.
                    if ("编辑".equals(tv_shop_cart_editor.getText().toString().trim())) {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof MainActivity) {
                            MainActivity mainActivity = (MainActivity) activity;
                            mainActivity.showCouponDialog(shopCarStoreModel);
                        }
                    }

                }

                @Override
                public void onGoShoppingClick(View view, ShopCarStoreModel shopCarStoreModel) {
                    //进入店铺
                    Intent intent = new Intent(context, StoreHomeActivity.class);
                    intent.putExtra("store_id", shopCarStoreModel.getStoreUuid());
                    intent.putExtra("actionType", "formCart");
                    context.startActivity(intent);
                }

                @Override
                public void onNumEditStart(View view, ShopCarModel shopCarModel, int groupPosistion) {
                    // Stages the row and its ids so that the later showCartList can find the
                    // matching server row.
                    currentModel = shopCarModel;
                    productIdParam = shopCarModel.getProductId();
                    attrIdsParam = shopCarModel.getAttrIds();


                }

                @Override
                public void onLikeProductAddCart(View view, ShopCarLikeProductModel model) {
                    //加入购物车
                    cartPresenter.addCart(model.getUuid(), "", "1", "");

                }

                @Override
                public void onBuyNumInput(int groupPosition, String num, ShopCarModel shopCarModel) {
                    // Typed quantities are clamped before sending: "150" becomes 99 without a
                    // stock check, "8" with stock "5" becomes 5 with a toast, and "3" stays 3.
                    // Empty input only shows a toast, and non-numeric input throws
                    // NumberFormatException.
                    currentModel = shopCarModel;
                    productIdParam = shopCarModel.getProductId();
                    attrIdsParam = shopCarModel.getAttrIds();
                    if (num != null && num.length() > 0) {
                        if (Integer.parseInt(num) < 100) {
                            if (Integer.parseInt(num) > Integer.parseInt(shopCarModel.getStock())) {
                                buyNumParam = Integer.parseInt(shopCarModel.getStock());
                                ToastUtil.showToast(context, "数量超范围啦");

                            } else {
                                buyNumParam = Integer.parseInt(num);

                            }

                        } else {
                            buyNumParam = 99;
                        }
                        numPresenter.changeCartNum();
                    } else {
                        ToastUtil.showToast(context, "请输入购买数量");
                    }

                }

                //立即使用
                @Override
                public void onPromotionClick(int groupPostion, ShopCarStoreModel shopCarStoreModel) {
                    // Records which store's promotion was chosen and marks it pending for the next
                    // applyPromotions pass.
                    promotionStoreIndex = groupPostion;
                    promotionPending = true;

                    showPromotionPopup(shopCarStoreModel);
                }
            });
        }
    }

    @Override
    public void showLikeProductsError(BaseResponseObject error) {
        // On failure, closes any open promotion popup and asks for the cart again.
        if (promotionsPopup != null) {
            promotionsPopup.dismiss();
        }

        cartPresenter.loadCart();
    }


    private void showPromotionPopup(final ShopCarStoreModel shopCarStoreModel) {

        // Full-screen popup listing this store's promotions; choosing one records promotionIndex,
        // closes the popup and asks for confirmation.
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.pop_promotions_cart, null);

        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_promotions_close);

        RecyclerView rcv_promotion = (RecyclerView) contentView.findViewById(R.id.rcv_promotions_list);

        rcv_promotion.setLayoutManager(new LinearLayoutManager(this.context));

        final PromotionAdapter promotionAdapter = new PromotionAdapter(this.context, shopCarStoreModel.getPromotions());

        rcv_promotion.setAdapter(promotionAdapter);

        promotionAdapter.setListener(new PromotionAdapter.OnPromotionClickListener() {
            @Override
            public void onPromotionClick(int position, PromotionsModel model) {
                promotionIndex = position;
                promotionsPopup.dismiss();
                showPromotionConfirm(shopCarStoreModel, position);
            }
        });

        //关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promotionsPopup.dismiss();
            }
        });

        promotionsPopup = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A background drawable is set together with focusable and touchable, so the popup takes
        // input while it is shown; outside taps do not dismiss it.
        promotionsPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        promotionsPopup.setTouchable(true);
        promotionsPopup.setFocusable(true);
        promotionsPopup.setOutsideTouchable(false);
        promotionsPopup.setAnimationStyle(R.style.AfterTypePopup);
        // Dims the whole activity window to 0.5 while the popup is up; the dismiss listener
        // restores 1.0 whichever way the popup closes.
        setWindowAlpha(getActivity(), 0.5f);

        promotionsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(ShopCarPageFragment.this.getActivity(), 1.0f);

            }
        });

        //位置
        promotionsPopup.showAtLocation(contentView, Gravity.CENTER, 0, 0);

    }

    private void showPromotionConfirm(final ShopCarStoreModel shopCarStoreModel, int position) {

        // 每次重新创建,使确认操作作用于当前店铺
        promotionAlert = new AlertView("提示", "确定要使用此促销吗", "取消",
                new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // 点击取消按钮
                if (position == -1) {
                    promotionAlert.dismiss();
                }
                if (position == 0) {
                    promotionAlert.dismiss();
                    cartPresenter.usePromotion(shopCarStoreModel.getPromotions()[promotionIndex].getUuid(), shopCarStoreModel.getStoreUuid());
                }
            }
        });

        promotionAlert.show();
    }


    @Override
    public void showLikeLoading() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription started in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * @param itemsList 需要删除的选中商品集合
     */
    private void showDeleteConfirm(ArrayList<ShopCarModel> itemsList) {

        // Copies the rows into a fresh deleteList, which showRemoveCartResult later removes from
        // items.
        deleteList = new ArrayList<ShopCarModel>();

        deleteList.clear();
        if (itemsList != null) {
            for (int i = 0; i < itemsList.size(); i++) {
                deleteList.add(itemsList.get(i));
            }
        }

        // The dialog is built once and reused, and its listener reads fields at click time. Cancel
        // clears removeKeys; confirm calls removeCart, which takes its ids from getCartIds.
        if (deleteAlert == null) {
            deleteAlert = new AlertView("提示", "确定要删除这个宝贝吗？", "取消",
                    new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, new AlertItemListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // 点击取消按钮
                    if (position == -1) {
                        deleteAlert.dismiss();
                        //如果取消的话，清除要删除的临时数据
                        removeKeys.clear();
                    }
                    if (position == 0) {
                        deleteAlert.dismiss();
                        //调删除接口
                        listPresenter.removeCart();
                    }
                }
            });
            deleteAlert.show();
        } else {
            deleteAlert.show();
        }
    }

    @Override
    public String getCartIds() {
        //要删除的cartid
        return removeParams != null ? removeParams : "";
    }


    /**
     * Recomputed by updateTotals: outside edit mode it counts server-checked rows, in edit mode
     * the ticked delete boxes. Checkout and delete both refuse to proceed at 0.
     */
    int checkedCount = 0;

    /**
     * Total quantity of checked rows, shown in the checkout label.
     */
    int checkedBuyNum = 0;

    /**
     * 更新数据.在编辑模式更新其他状态
     */
    private void refreshList(ArrayList<Object> list) {
        // Flattens the presenter list in order: [StoreA, [g1,g2], StoreB, [g3]] becomes StoreA,
        // g1, g2, StoreB, g3. Entries of any other type are dropped.
        items.clear();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Object item = list.get(i);

                if (item instanceof ShopCarStoreModel) {
                    ShopCarStoreModel storeModel = (ShopCarStoreModel) item;
                    items.add(storeModel);
                } else if (item instanceof ArrayList) {
                    ArrayList<ShopCarModel> models = (ArrayList<ShopCarModel>) item;
                    for (int k = 0; k < models.size(); k++) {
                        ShopCarModel model = models.get(k);
                        items.add(model);
                    }
                }
            }
            tv_total_price.setText("¥:" + 0 + "");
        }


        //设置促销状态
        applyPromotions(items);
        //更新适配器里面的数据
        adapter.setPromotionPosition(promotionIndex, promotionStoreIndex);
        adapter.setLikeProducts(likeProducts);
        adapter.setData(items);

        // The kind of the last choose request sets how much of the list is redrawn; in edit mode
        // enterEditMode runs again so the rows of the rebuilt list carry the edit flag.
        switch (checkType) {
            case "storeCheck":
                adapter.notifyItemRangeChanged(storeIndex, items.size());
                if (editMode) {
                    enterEditMode();
                }
                break;
            case "goodsCheck":
                adapter.notifyItemChanged(goodsIndex);
                if (editMode) {
                    enterEditMode();
                }
                break;
            case "allcheck":
                adapter.notifyDataSetChanged();
                if (editMode) {
                    enterEditMode();
                }
                break;
            default:
                adapter.notifyDataSetChanged();
                break;
        }

        // Select-all ends up checked only when every store is checked: one unchecked store, or no
        // stores at all, leaves it unchecked. This is skipped in edit mode, where the box tracks
        // local ticks.
        storeChecks.clear();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ShopCarStoreModel) {
                storeChecks.add(((ShopCarStoreModel) (items.get(i))).isChecked());
            }
        }

        if (!editMode) {
            if (storeChecks != null && storeChecks.size() > 0) {
                if (storeChecks.contains(false)) {
                    all_chekbox.setChecked(false);
                } else {
                    all_chekbox.setChecked(true);
                }
            } else {
                all_chekbox.setChecked(false);
            }
        }


        //重新计算选中状态的价格

        updateTotals();


    }

    @Override
    public void refreshLikeProducts() {

    }

    @Override
    public void loadMoreLikeProducts() {

        hideLoading();
        ToastUtil.showToast(context, "添加成功");
        resetEditUi();

    }

    /**
     * Staged product id: "allRecords" for select-all, "" for a store toggle, otherwise a product
     * id.
     */
    @Override
    public String getCartSkuIds() {
        return productIdParam;
    }

    /**
     * Staged check value, "1" or "0".
     */
    @Override
    public String getCartShopIds() {
        return checkedParam;
    }

    /**
     * Staged store uuid, "" for select-all.
     */
    @Override
    public String getCartUserId() {
        return storeUuidParam;
    }

    /**
     * Staged request kind: "allcheck", "storeCheck" or "goodsCheck".
     */
    @Override
    public String getCartToken() {
        return checkType;
    }

    /**
     * Staged attrIds of the row whose quantity is changing.
     */
    @Override
    public String getCartListToken() {
        return attrIdsParam;
    }

    /**
     * Staged quantity after clamping.
     */
    @Override
    public int getCartListCount() {
        return buyNumParam;
    }


    /**************************
     * change num interface
     *
     * @param shopCarModels
     ************************************/
    @Override
    public void showCartList(ArrayList<Object> shopCarModels) {
        // Handles a quantity-change result; totals are recomputed once the server's price and
        // quantity are copied onto currentModel.
        busy = true;

        totalBuyNum = 0;

        //找到修改数量的商品,更新其价格和数量
        if (shopCarModels.size() > 0) {
            // The store flag ends the outer loop after the first matching row.
            boolean store = false;
            for (int k = 0; k < shopCarModels.size() && !store; k++) {
                Object item = shopCarModels.get(k);
                if (item instanceof ArrayList) {
                    //内部列表
                    ArrayList<ShopCarModel> itemModels = (ArrayList<ShopCarModel>) item;

                    for (int i = 0; i < itemModels.size(); i++) {
                        ShopCarModel itemModel = itemModels.get(i);
                        // Matches on productId and attrIds and stops at the first hit. It copies the
                        // server's price and quantity onto currentModel, the row last touched by
                        // add, reduce or input.
                        if (productIdParam.equals(itemModel.getProductId())
                                && (attrIdsParam == null ? itemModel.getAttrIds() == null : attrIdsParam.equals(itemModel.getAttrIds()))) {
                            currentModel.setTotalPrice(itemModel.getTotalPrice());
                            currentModel.setBuyNum(itemModel.getBuyNum());
                            adapter.notifyDataSetChanged();
                            store = true;
                            break;
                        }

                    }
                }
            }
        }


        busy = false;

        updateTotals();


    }


    /***************************************
     * remove cart interface
     *
     * @param cartResponse
     *************************************************/
    @Override
    public void showRemoveCartResult(RemoveCarResponse cartResponse) {
        // Clears the delete state and drops deleteList's rows from items at once, so the list
        // updates before the reload arrives.
        selectedModels.clear();
        removeKeys.clear();
        removeParams = "";
        items.removeAll(deleteList);
        adapter.setData(items);
        totalBuyNum = 0;
        promotionPending = false;
        cartPresenter.loadCart();
    }


    /**************************************
     * checked status
     *
     * @param chooseResponse
     ******************************************/
    @Override
    public void showCartChooseResult(ChangeCartChooseResponse chooseResponse) {
        // A choose result clears any pending promotion and recounts, then reloads; the reload's
        // refreshList uses the same checkType to decide how much to redraw.
        promotionPending = false;
        switch (checkType) {
            case "storeCheck":
                break;
            case "goodsCheck":
                break;
            case "allcheck":
                if (allCheckedFlag) {
                    allCheckedFlag = false;
                } else {
                    allCheckedFlag = true;
                }
                break;
        }
        checkedCount = 0;
        updateTotals();

        cartPresenter.loadCart();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    public void enterEditMode() {
        // Flags every goods row for edit mode, hides the price and discount bars and reattaches
        // the adapter.
        editMode = true;

        for (int i = 0; i < adapter.getDataSize(); i++) {

            Object item = adapter.getItem(i);
            if (item instanceof ShopCarStoreModel) {

            } else if (item instanceof ShopCarModel) {
                ((ShopCarModel) item).setIsItemEditMode(true);
            }
        }
        ll_product_price.setVisibility(View.GONE);
        ll_product_favorable.setVisibility(View.GONE);
        rcv_shopping_cart.setAdapter(adapter);
        adapter.notifyDataSetChanged();


    }

    public void exitEditMode() {

        // Drops all local delete ticks, unflags the rows, shows the bars again and reloads so the
        // server's checked state is redrawn.
        editMode = false;
        selectedModels.clear();

        for (int i = 0; i < adapter.getDataSize(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ShopCarStoreModel) {

            } else if (item instanceof ShopCarModel) {
                ((ShopCarModel) item).setIsItemEditMode(false);
            }
        }


        ll_product_price.setVisibility(View.VISIBLE);
        ll_product_favorable.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        promotionPending = false;

        cartPresenter.loadCart();
    }

    public void applyPromotions(LinkedList<Object> storeList) {
        // For each store header with promotions, bookSubtotal becomes the store's costPayMoney if
        // at least one of its checked rows exists, and stays 0.0 otherwise.
        for (int i = 0; i < storeList.size(); i++) {
            Object item = storeList.get(i);

            if (item instanceof ShopCarStoreModel) {
                if (((ShopCarStoreModel) item).getPromotions() != null && ((ShopCarStoreModel) item).getPromotions().length > 0) {
                    double bookSubtotal = 0.0;

                    for (int k = 0; k < storeList.size(); k++) {
                        Object good = storeList.get(k);
                        if (good instanceof ShopCarModel) {
                            if (((ShopCarModel) good).isChecked() && ((ShopCarModel) good).getStoreUuid().equals(((ShopCarStoreModel) item).getStoreUuid())) {
                                bookSubtotal = Double.parseDouble(((ShopCarStoreModel) item).getCostPayMoney());
                            }
                        }
                    }

                    // promotionStoreIndex is compared with i, the position in the list passed in.
                    // For privilege types "1" and "2" alike, promotionType is set to "1" only when
                    // bookSubtotal is strictly greater than useDefineP1: costPayMoney "120"
                    // against "100" qualifies, "100" does not. Other types leave the header
                    // unchanged.
                    if (i == promotionStoreIndex && promotionPending) {
                        //领取后调用
                        if (((ShopCarStoreModel) item).getPromotions()[promotionIndex].getPromotionPrivilegeType().equals("1")) {
                            if (bookSubtotal > Double.parseDouble(((ShopCarStoreModel) item).getPromotions()[promotionIndex].getUseDefineP1())) {
                                ((ShopCarStoreModel) item).setPromotionType("1");
                            }
                        } else if (((ShopCarStoreModel) item).getPromotions()[promotionIndex].getPromotionPrivilegeType().equals("2")) {
                            if (bookSubtotal > Double.parseDouble(((ShopCarStoreModel) item).getPromotions()[promotionIndex].getUseDefineP1())) {
                                ((ShopCarStoreModel) item).setPromotionType("1");
                            }
                        }
                    } else {
                        //直接刷新;
                        if (((ShopCarStoreModel) item).getPromotions()[0].getPromotionPrivilegeType().equals("1")) {
                            if (bookSubtotal > Double.parseDouble(((ShopCarStoreModel) item).getPromotions()[0].getUseDefineP1())) {
                                ((ShopCarStoreModel) item).setPromotionType("1");
                            }
                        } else if (((ShopCarStoreModel) item).getPromotions()[0].getPromotionPrivilegeType().equals("2")) {
                            if (bookSubtotal > Double.parseDouble(((ShopCarStoreModel) item).getPromotions()[0].getUseDefineP1())) {
                                ((ShopCarStoreModel) item).setPromotionType("1");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 计算总额的逻辑
     */
    public void updateTotals() {

        // Outside edit mode, checked rows add their quantity to checkedBuyNum, and favorable adds
        // reduceMoney × buyNum per row (2.5 × 3 adds 7.5); in edit mode only the delete boxes are
        // counted. Non-numeric fields throw.
        checkedCount = 0;
        checkedBuyNum = 0;
        double favorable = 0.0;
        double priceTotal = 0.0;

        // The adapter null test lets this run before initRecyclerView.
        for (int i = 0; adapter != null && i < adapter.getDataSize(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ShopCarModel) {
                ShopCarModel goodsModel = ((ShopCarModel) item);

                if (!editMode) {
                    if (goodsModel.isChecked()) {
                        checkedBuyNum += Integer.parseInt(goodsModel.getBuyNum());
                        priceTotal += Double.parseDouble(goodsModel.getTotalPrice());
                        favorable += Double.parseDouble(goodsModel.getReduceMoney()) * Double.parseDouble(goodsModel.getBuyNum());
                        checkedCount += 1;
                    }
                } else {
                    if (goodsModel.isItemCheckBox()) {
                        checkedCount += 1;
                    }
                }
            }
        }


        // The price labels show SharedData.cartTotalPrice and SharedData.cartFavorable.
        if (tv_total_price != null) {
            tv_total_price.setText("¥" + SharedData.cartTotalPrice);
        }
        if (tv_favorable != null) {
            tv_favorable.setText("- ¥" + SharedData.cartFavorable);
        }
        // In edit mode the button keeps its "删除" label.
        if (!editMode) {
            if (tv_promptly_order != null) {
                tv_promptly_order.setText("去结算(" + checkedBuyNum + ")");
            }
        }
    }


    /**
     * 刷新购物车
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMain(RefreshCartEvent event) {
        // "刷新购物车" forces normal mode and reloads; "领券完成" only reloads, with each store judged by
        // its first promotion again.
        if (event.message.equals("刷新购物车")) {
            resetEditUi();
        }
        if (event.message.equals("领券完成")) {
            promotionPending = false;
            cartPresenter.loadCart();
        }

    }

    private void resetEditUi() {
        // Forces normal mode whatever the current state; the reload here and the one in
        // exitEditMode both run.
        promotionPending = false;
        cartPresenter.loadCart();
        exitEditMode();
        editMode = false;
        adapter.setEditMode(false);
        tv_shop_cart_editor.setText("编辑");
        tv_promptly_order.setText("立即下单");
        all_chekbox.setChecked(false);
    }

    public void setWindowAlpha(Activity activity, float alpha) {
        // Throws if the fragment is detached, because the activity is null.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public Context getContext2() {
        return null;
    }
}
