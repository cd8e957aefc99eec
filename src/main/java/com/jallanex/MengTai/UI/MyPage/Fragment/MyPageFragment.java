/*
 * Builds the account page: it binds the layout's views, links each entry to a screen or web page,
 * and fills the header, order badges, balances and recommended products from a MineResponse. Data
 * enters through loadMine, which runs on every resume, on pull-to-refresh and on each Refresh
 * event. loadMine either asks MinePresenter for fresh data or replays the JSON kept under the
 * "myCache" key. The fragment is the MineView handed to MinePresenter, so results come back
 * through showMine, showMessageNum and the other view methods, and showMine writes each response
 * back to that cache. The presenter field is cleared in onPause and rebuilt by loadMine, and
 * showMine only touches labels and badges while it is set. The wallet entry reads gesture-lock
 * preferences to choose between a setup prompt, a verify screen and the wallet web page, passing
 * along the staff fields that showMine stored.
 */
package com.jallanex.MengTai.UI.MyPage.Fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.jallanex.MengTai.Adapter.MyPage.MineRecommendAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.MessageNumResponse;
import com.jallanex.MengTai.Model.Mine.MineModel;
import com.jallanex.MengTai.Model.Mine.MineResponse;
import com.jallanex.MengTai.Model.Mine.Refresh;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarLikeProductModel;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarLikesModel;
import com.jallanex.MengTai.Model.ShopPage.ProductAppInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.AfterSaleActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.BrowsingHistoryActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.CollectionActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.CooperationActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.EvaluateListActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.MessageActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.OrderActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Property.MakeMoneyActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Property.RedBagsActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Property.SmallChangeActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.RedBagsShakeActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.ServiceCollectionActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Setting.MySettingActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Setting.UserBaseInfoActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.StorePageOrderActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Setting.WalletGestureCreateActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.WalletGestureVerifyActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.MengTai.Utils.CacheManager;
import com.jallanex.MengTai.Utils.FixRequestDisallowTouchEventPtrFrameLayout;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.Utils.ShareResultListener;
import com.jallanex.MengTai.Presenter.Mine.MinePresenter;
import com.jallanex.MengTai.View.Mine.MineView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Network.tools.NetUtil;
import com.jallanex.SDK.UIKit.CollapsingAvatarToolbar.CollapsingAvatarToolbar;
import com.jallanex.SDK.Utils.DensityUtils;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.SDK.Event.CartCountEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
@SuppressLint("WrongConstant")
public class MyPageFragment extends BaseFragment implements MineView {
    public static final String TAG = MyPageFragment.class.getSimpleName();

    @BindView(R.id.appbar)
    AppBarLayout appbar;//AppBarLayout
    @BindView(R.id.stuff_container)
    CollapsingAvatarToolbar stuff_container;//折叠工具
    /**
     * Pull-to-refresh container. The app bar listener in setupViews lets a pull start only while
     * the bar is fully expanded, and showMine, showProgress and dismissProgress call
     * refreshComplete on it to end the animation.
     */
    @BindView(R.id.ptr_my_page)
    FixRequestDisallowTouchEventPtrFrameLayout ptrMypage;//刷新控件

    //订单
    @BindView(R.id.ll_mine_all_order)
    LinearLayout allOrderBar;
    /**
     * The order badges share one rule in showMine: hidden for a count of 0 or less, the number
     * itself for 1 to 99, and "99+" above 99.
     */
    @BindView(R.id.badge_order_unpay)
    TextView unpaidBadge;
    @BindView(R.id.ll_order_unpay)
    LinearLayout unpayOrder;
    @BindView(R.id.badge_order_unreceived)
    TextView unreceivedBadge;
    @BindView(R.id.ll_order_unreceived)
    LinearLayout unreceivedOrder;
    @BindView(R.id.badge_order_unsend)
    TextView unsendBadge;
    @BindView(R.id.ll_order_unsend)
    LinearLayout unsendOrder;
    @BindView(R.id.badge_order_unevaluation)
    TextView unevaluationBadge;
    @BindView(R.id.ll_order_uncomment)
    LinearLayout uncommentOrder;
    //售后服务
    @BindView(R.id.tv_after_sale_value)
    TextView afterSaleCount;
    @BindView(R.id.ll_mine_after_sale)
    LinearLayout afterSaleBar;
    @BindView(R.id.ll_mine_collection)
    TextView collectionBar;
    @BindView(R.id.ll_mine_evaluate)
    TextView evaluateBar;

    //商城订单
    @BindView(R.id.ll_store_all_order)
    LinearLayout ll_store_all_order;//全部订单
    /**
     * Store-order badges follow the same hidden / 1–99 / "99+" rule as the order badges above,
     * using the store counts of MineModel.
     */
    @BindView(R.id.badge_store_order_unpay)
    TextView badge_store_order_unpay;//待付款
    @BindView(R.id.ll_store_order_unpay)
    LinearLayout ll_store_order_unpay;
    @BindView(R.id.badge_store_order_unused)
    TextView badge_store_order_unused;//待使用
    @BindView(R.id.ll_store_order_unused)
    LinearLayout ll_store_order_unused;
    @BindView(R.id.badge_store_order_uncomment)
    TextView badge_store_order_uncomment; // 待评价 badge
    @BindView(R.id.ll_store_order_uncomment)
    LinearLayout ll_store_order_uncomment; // 待评价
    @BindView(R.id.badge_order_refund)
    TextView badge_order_refund;//退款退货 badge
    @BindView(R.id.ll_order_refund)
    LinearLayout ll_order_refund;//退款退货

    //消息、设置
    @BindView(R.id.iv_mine_message)
    ImageView message;
    @BindView(R.id.iv_mine_setting)
    ImageView setting;
    @BindView(R.id.iv_mine_message_out)
    ImageView messageOut;
    /**
     * Both message dots are shown or hidden together by showMessageNum, and each is null-checked
     * there.
     */
    @BindView(R.id.iv_mine_message_indicator_out)
    ImageView iv_mine_message_indicator_out;
    @BindView(R.id.iv_mine_message_indicator)
    ImageView iv_mine_message_indicator;
    @BindView(R.id.iv_mine_setting_out)
    ImageView settingOut;
    //服务，个人信息
    @BindView(R.id.cat_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.cat_title)
    TextView userName;
    //客服
    @BindView(R.id.iv_mine_customer)
    ImageView iv_mine_customer;
    //分享
    private ShareAction shareAction;
    //分享回调
    private UMShareListener shareListener;

    //推荐商品
    private MineRecommendAdapter recommendAdapter;
    @BindView(R.id.rcv_mine_recommend)
    RecyclerView rcv_mine_recommend;
    @BindView(R.id.ll_mine_collection_service)
    TextView ll_mine_collection_service;

    @BindView(R.id.tv_mine_distribution)
    TextView tv_mine_distribution;
    @BindView(R.id.tv_mine_make_money)
    TextView tv_mine_make_money;

    @BindView(R.id.tv_mine_coupon)
    TextView tv_mine_coupon;
    @BindView(R.id.tv_mine_heating_payment)
    TextView tv_mine_heating_payment;
    @BindView(R.id.tv_mine_browse)
    TextView tv_mine_browse;
    @BindView(R.id.tv_mine_cooperation)
    TextView tv_mine_cooperation;
    /**
     * Wallet entry. showMine makes it VISIBLE only when staffMobile and staffNumber are both
     * non-empty; otherwise it is INVISIBLE, so it still keeps its space in the layout.
     */
    @BindView(R.id.tv_mine_wallet_system)
    TextView tv_mine_wallet_system;
    @BindView(R.id.tv_mine_shake)
    TextView tv_mine_shake;
    @BindView(R.id.tv_mine_shop)
    TextView tvMineShop;
    //红包 小金库
    @BindView(R.id.ll_my_page_red_bags)
    LinearLayout ll_my_page_red_bags;
    @BindView(R.id.ll_my_page_small_change)
    LinearLayout ll_my_page_small_change;
    /**
     * Filled by showMine with the amount to two decimals; the small-change label also gets a "¥ "
     * prefix.
     */
    @BindView(R.id.tv_red_bags)
    TextView tv_red_bags;
    @BindView(R.id.tv_small_change)
    TextView tv_small_change;

    /**
     * Title of the recommendation grid, shown by showGuessLikes only when the response carries at
     * least one product.
     */
    @BindView(R.id.tv_my_guess_like)
    TextView tv_my_guess_like;

    /**
     * Cooperation types that the three rows of the cooperation dialog pass to CooperationActivity
     * under "cooperationType": MODE_ONE for the ll_dialog_ad row, MODE_TWO for ll_dialog_o2o, and
     * MODE_THREE for ll_dialog_supplier.
     */
    public static final int MODE_ONE = 1, MODE_TWO = 2, MODE_THREE = 3;
    /**
     * Built on the first tap of the cooperation entry and reused afterwards. Each option listener
     * dismisses it before starting CooperationActivity.
     */
    private Dialog cooperationDialog;

    /**
     * Current presenter. It is null from onPause until the next loadMine, and showMine treats that
     * null as the sign not to touch labels and badges.
     */
    private MinePresenter minePresenter;
    /**
     * Presenters dropped in onPause. A LinkedHashSet ignores a second add of the same object and
     * keeps insertion order, and onDestroy detaches each entry.
     */
    private final Set<MinePresenter> pausedPresenters = new LinkedHashSet<>();
    /**
     * True forces the next loadMine to request fresh data; loadMine resets it after the request.
     */
    private boolean needRefresh = false;  // 是否需要刷新
    //顶部背景图
    @BindView(R.id.iv_top_background)
    ImageView iv_top_background;

    /**
     * Staff fields and wallet URL are copied from the latest showMine, whether it ran on a fetch
     * or a cache replay. openWallet and its dialogs read them at tap time, so they are null until
     * showMine has run once.
     */
    private String staffMobile;
    private String staffNumber;
    private String qbUrl;
    /**
     * Re-read from the "GestureLook" preferences file each time openWallet runs.
     */
    private SharedPreferences gesturePrefs;
    /**
     * Replaced with a new dialog on every showGestureSetupDialog call.
     */
    private AlertDialog walletDialog;

    private int count;
    /**
     * Raw text that loadMine last read from the "myCache" entry. loadMine treats the literal text
     * "null" like an empty cache, and fetches fresh data in that case.
     */
    private String cacheJson;

    /**
     * Creates the presenter with this fragment as its view, stores it in minePresenter and also
     * returns it. loadMine calls this again to rebuild the presenter after onPause has cleared it.
     */
    @Override
    protected BasePresenter createPresenter() {
        minePresenter = new MinePresenter(this);
        return minePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Prepares the view: registers for EventBus events, reads the refresh flag, sets up the
     * recommendation grid, and attaches every click, scroll and refresh listener.
     */
    @Override
    protected void setupViews(final View v) {
        // Registered here and unregistered only in onDestroy; Refresh events posted between the
        // two reach onEvent.
        EventBus.getDefault().register(this);

        //上个页面是否要刷新界面
        Bundle arguments = getArguments();
        // A "reFresh" argument of true makes the first loadMine fetch from the network instead of
        // the cache.
        if (arguments != null) {
            needRefresh = arguments.getBoolean("reFresh");
        }

        // Two-column grid. Nested scrolling is turned off, so the grid does not join in nested
        // scrolling with the surrounding collapsing layout.
        rcv_mine_recommend.setLayoutManager(new GridLayoutManager(context, 2));
        recommendAdapter = new MineRecommendAdapter(context);
        rcv_mine_recommend.setAdapter(recommendAdapter);
        rcv_mine_recommend.setNestedScrollingEnabled(false);

        shareListener = new ShareResultListener(getActivity());
        //猜你喜欢
        recommendAdapter.setClickListener(new MineRecommendAdapter.OnRecommendClickListener() {
            @Override
            public void onItemClick(View view, ProductAppInteractiveModel interactiveModel, ShopCarLikeProductModel model) {
                // A tapped recommendation is added to the cart with quantity "1" and empty strings
                // for the other two arguments.
                minePresenter.addToCart(model.getUuid(), "", "1", "");
            }
        });
        //分享
        shareAction = new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);

        //设置
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivity(context, MySettingActivity.class);
            }
        });
        settingOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivity(context, MySettingActivity.class);
            }
        });
        //个人信息
        userAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivity(context, UserBaseInfoActivity.class);
            }
        });
        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivity(context, UserBaseInfoActivity.class);
            }
        });
        //消息
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivity(context, MessageActivity.class);
            }
        });
        messageOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivity(context, MessageActivity.class);
            }
        });

        //全部订单
        allOrderBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OrderActivity gets the tab through the "index" extra. The five listeners here
                // send 0 for all orders, 1 for unpaid, 2 for awaiting shipment, 3 for awaiting
                // receipt and 4 for awaiting review.
                NavigationUtil.startActivityWithExtra(context, OrderActivity.class, "index", 0);
            }
        });
        //待付款
        unpayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivityWithExtra(context, OrderActivity.class, "index", 1);
            }
        });
        //待配送
        unsendOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivityWithExtra(context, OrderActivity.class, "index", 2);
            }
        });
        //待收货
        unreceivedOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivityWithExtra(context, OrderActivity.class, "index", 3);
            }
        });
        //待评价
        uncommentOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivityWithExtra(context, OrderActivity.class, "index", 4);
            }
        });
        //售后服务
        afterSaleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivity(context, AfterSaleActivity.class);
            }
        });
        //评价中心
        evaluateBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivity(context, EvaluateListActivity.class);
            }
        });
        tvMineShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the distribution order page through ActionClickUtil. customerUuid is read
                // from the common request parameters on each tap, and type is fixed at 1.
                ActionClickUtil.handleActionUrl(getActivity(), ApiEndpoints.BASE_URL + "/h5/DistributorH5/WebContent/h5/templet/order/distribution-order.html?customerUuid=" + RequestParams.getCommonParams().get("customerUuid") + "&type=" + 1);
            }
        });

        tv_mine_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coupon list page. customerUuid, sessionId and token are read from the common
                // request parameters on each tap, so a login change shows up without rebuilding
                // the listener.
                ActionClickUtil.handleActionUrl(getActivity(), ApiEndpoints.BASE_URL + "/h5/CustomerH5/WebContent/h5/templet/personal/coupondetails/coupondetailsList.html?" +
                        "appCustomerUuid=" + RequestParams.getCommonParams().get("customerUuid") +
                        "&sessionId=" + RequestParams.getCommonParams().get("sessionId") +
                        "&token=" + RequestParams.getCommonParams().get("token"));
            }
        });

        tv_mine_heating_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionClickUtil.handleActionUrl(getActivity(), ApiEndpoints.BASE_URL + "/h5/CustomerH5/WebContent/h5/templet/personal/gongre/gongre.html");
            }
        });


        ll_mine_collection_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ServiceCollectionActivity.class);
                startActivity(intent);
            }
        });

        ll_my_page_red_bags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RedBagsActivity.class);
                startActivity(intent);
            }
        });

        ll_my_page_small_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SmallChangeActivity.class);
                startActivity(intent);
            }
        });

        //小能入口
        iv_mine_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatParamsBody chatParamsBody = new ChatParamsBody();
                chatParamsBody.startPageTitle = "Android客服支持";
                chatParamsBody.startPageUrl = ApiEndpoints.BASE_URL;
                chatParamsBody.itemparams.appgoodsinfo_type = 0;
                // Starts a customer-service chat whose start page has a fixed title and points at
                // the API base URL. appgoodsinfo_type is set to 0, and two arguments are passed as
                // null.
                Ntalker.getInstance().startChat(context, "YOUR_XIAONENG_SETTING_ID",
                        "星选平台客服", null, null, chatParamsBody);
            }
        });

        collectionBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivity(context,CollectionActivity.class);
            }
        });

        //改变背景图，刷新时不可手动滑动appbarlayout
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int di) {

                // The offset is 0 when the bar is fully expanded and negative while it collapses.
                // Pull-to-refresh is therefore enabled only at full expansion, and any collapse
                // disables it until the bar is opened again.
                ptrMypage.setPullRefresh(di >= 0);
                if (stuff_container == null)
                    return;
                if (Math.abs(di) == 0) {
                    // 未折叠时透明
                    stuff_container.setBackgroundColor(0x00FFFFFF);
                    appbar.setBackgroundColor(0x00FFFFFF);

                } else {
                    // The ratio runs from 0 to 1 as the bar collapses. For example, a range of 300
                    // and an offset of -150 give 0.5, which toolbarColorFor turns into RGB 252,
                    // 164, 148. The range cannot be 0 in this branch, because the offset is
                    // non-zero and never larger than the range.
                    stuff_container.setBackgroundColor(toolbarColorFor(
                            Math.abs((float) di) / appBarLayout.getTotalScrollRange()));
                    // At full collapse the header image is hidden, and at any partial collapse it
                    // is shown again. Both branches set the same white app bar background.
                    if (Math.abs(di) == appBarLayout.getTotalScrollRange()) {
                        appbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        iv_top_background.setVisibility(View.GONE);
                    } else {
                        appbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        iv_top_background.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        //刷新
        ptrMypage.setLastUpdateTimeRelateObject(this);
        ptrMypage.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Uses the library's default test: a refresh may start only when the content is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Forces a network fetch for this pull. loadMine clears the flag again after it
                // sends the request.
                needRefresh = true;
                loadMine();
            }

        });

        //商城订单 > 全部订单
        ll_store_all_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store order screens open only when a network is available. Without one, the
                // tap does nothing and shows no message.
                if (NetUtil.isNetworkAvailable()) {
                    StorePageOrderActivity.start(context, StorePageOrderActivity.TAB_ALL);
                }
            }
        });
        //待付款
        ll_store_order_unpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetworkAvailable()) {
                    StorePageOrderActivity.start(context, StorePageOrderActivity.TAB_UNPAID);
                }
            }
        });
        //待使用
        ll_store_order_unused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetworkAvailable()) {
                    StorePageOrderActivity.start(context, StorePageOrderActivity.TAB_UNUSED);
                }
            }
        });
        //待评价
        ll_store_order_uncomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetworkAvailable()) {
                    StorePageOrderActivity.start(context, StorePageOrderActivity.TAB_UNREVIEWED);
                }
            }
        });
        //退款退货
        ll_order_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetworkAvailable()) {
                    StorePageOrderActivity.start(context, StorePageOrderActivity.TAB_REFUND);
                }
            }
        });

        tv_mine_make_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivity(context, MakeMoneyActivity.class);
            }
        });

        tv_mine_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivity(context, BrowsingHistoryActivity.class);
            }
        });

        tv_mine_cooperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its option listeners are built only on the first tap; later taps
                // show the same instance.
                if (cooperationDialog == null) {
                    cooperationDialog = new Dialog(getActivity(), R.style.dialog_alert);
                    View cooperationView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cooperation, null);
                    cooperationDialog.setContentView(cooperationView);
                    cooperationDialog.setCancelable(true);
                    cooperationDialog.setCanceledOnTouchOutside(true);

                    ((LinearLayout) cooperationDialog.findViewById(R.id.ll_dialog_ad)).setOnClickListener(new CooperationClickListener(MODE_ONE));
                    ((LinearLayout) cooperationDialog.findViewById(R.id.ll_dialog_o2o)).setOnClickListener(new CooperationClickListener(MODE_TWO));
                    ((LinearLayout) cooperationDialog.findViewById(R.id.ll_dialog_supplier)).setOnClickListener(new CooperationClickListener(MODE_THREE));

                    ImageView actionDelete = (ImageView) cooperationDialog.findViewById(R.id.iv_dialog_delete);
                    actionDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cooperationDialog.dismiss();
                        }
                    });
                }
                cooperationDialog.show();
            }
        });

        tv_mine_distribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Distribution earnings page, with the current customerUuid and a fixed type of 1,
                // built the same way as the shop order link above.
                ActionClickUtil.handleActionUrl(getActivity(), ApiEndpoints.BASE_URL + "/h5/DistributorH5/WebContent/h5/templet/distribution/distribute-money.html?customerUuid=" + RequestParams.getCommonParams().get("customerUuid") + "&type=" + 1);
            }
        });

        //摇一摇
        tv_mine_shake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.startActivity(context, RedBagsShakeActivity.class);
            }
        });

        //钱包系统
        tv_mine_wallet_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWallet();// 打开钱包
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the page, from the cache unless a refresh was requested, and also
        // asks for the message count.
        loadMine();
    }

    /**
     * Chooses between a network fetch and a cache replay. It fetches when needRefresh is set, when
     * the cache is empty while a user is logged in, or when the cache holds the text "null", and
     * it clears needRefresh after each fetch. In any other case the cached JSON is parsed into a
     * MineResponse and handed straight to showMine, which returns at once if the parse gives null.
     * Every call also requests the message count.
     */
    private void loadMine() {
        cacheJson = CacheManager.get(context).getAsString("myCache");
        // onPause clears minePresenter, so each resume rebuilds it here before use.
        if (minePresenter == null) {
            minePresenter = (MinePresenter) createPresenter();
        }
        if (needRefresh) {
            minePresenter.loadMineInfo();
            needRefresh = false;
        } else {
            if (TextUtils.isEmpty(cacheJson) && SettingsStore.isLoggedIn()) {
                minePresenter.loadMineInfo();
                needRefresh = false;
            } else if ("null".equals(cacheJson)) {
                minePresenter.loadMineInfo();
                needRefresh = false;
            } else {
                // A replayed response goes through the same showMine path as a fetched one, so it
                // is written back to the cache unchanged.
                MineResponse mineResponse = new Gson().fromJson(cacheJson, MineResponse.class);
                showMine(mineResponse);
            }
        }
        //信息提示栏铃铛
        minePresenter.loadMessageNum();
    }

    @Override
    public void showMine(MineResponse response) {
        // A null response leaves the page, the cache and the refresh spinner untouched.
        if (response == null) return;
        // The response is written back to "myCache" before any field is read, so the next loadMine
        // can show it without a request.
        String json = new Gson().toJson(response);
        CacheManager.get(context).put("myCache", json);

        staffMobile = response.getStaffMobile();// 员工手机号
        staffNumber = response.getStaffNumber();
        qbUrl = response.getQbUrl();// 钱包Url

        if (!TextUtils.isEmpty(staffMobile) && !TextUtils.isEmpty(staffNumber)) {
            if (tv_mine_wallet_system != null) {
                tv_mine_wallet_system.setVisibility(View.VISIBLE); // 设置当前控件可见状态
            }
        } else {
            if (tv_mine_wallet_system != null) {
                tv_mine_wallet_system.setVisibility(View.INVISIBLE); // 设置当前控件不可见状态
            }
        }

        //个人信息
        MineModel mineInfo = response.getCustomerIndexInfo();

        //猜你喜欢
        showGuessLikes(response.getHotProduct());
        // Integer.valueOf throws NumberFormatException if the cart count is non-empty but not a
        // plain integer. An empty or missing count posts no event.
        if (mineInfo != null && !TextUtils.isEmpty(mineInfo.getCartCount())) {
            //首页购物车图标更新数量角标
            CartCountEvent countEvent = new CartCountEvent(Integer.valueOf(mineInfo.getCartCount()));
            EventBus.getDefault().post(countEvent);
        }

        // Ends the pull-to-refresh animation whether or not the detailed fields below are applied.
        if (ptrMypage != null)
            ptrMypage.refreshComplete();
        // minePresenter is null after onPause, so a response arriving while paused only updates the
        // cache, the guess-like list and the cart event, not the labels and badges below.
        if (minePresenter != null && mineInfo != null) {
            //用户昵称
            if (mineInfo != null && mineInfo.getNickName() != null) {
                // The nickname is shown with a trailing " >", and a null nickname leaves the
                // previous text in place. The avatar path is appended to the editor file URL, with
                // ico_avatar as the placeholder.
                userName.setText(mineInfo.getNickName() + " >");
            }
            //头像
            loadImageWithPlaceholder(userAvatar, ApiEndpoints.EDITOR_FILE_URL + mineInfo.getImage(), R.mipmap.ico_avatar);
            //待付款
            int unpaidOrder = Integer.parseInt(mineInfo.getWaitPayOrderCount());
            // Each count here is a string parsed with Integer.parseInt, which throws
            // NumberFormatException on null, empty or non-numeric text and skips the remaining
            // updates. For example, 7 shows "7", 150 shows "99+" and 0 hides the badge.
            if (unpaidOrder > 0 && unpaidOrder <= 99) {
                unpaidBadge.setVisibility(View.VISIBLE);
                unpaidBadge.setText(unpaidOrder + "");
            } else if (unpaidOrder > 99) {
                unpaidBadge.setVisibility(View.VISIBLE);
                unpaidBadge.setText("99+");
            } else {
                unpaidBadge.setVisibility(View.GONE);
            }
            //待配送
            int unsendOrder = Integer.parseInt(mineInfo.getWaitShipOrderCount());
            if (unsendOrder > 0 && unsendOrder <= 99) {
                unsendBadge.setVisibility(View.VISIBLE);
                unsendBadge.setText(unsendOrder + "");
            } else if (unsendOrder > 99) {
                unsendBadge.setVisibility(View.VISIBLE);
                unsendBadge.setText("99+");
            } else {
                unsendBadge.setVisibility(View.GONE);
            }
            //待接收
            int unreceivedOrder = Integer.parseInt(mineInfo.getWaitReceiveOrderCount());
            if (unreceivedOrder > 0 && unreceivedOrder <= 99) {
                unreceivedBadge.setVisibility(View.VISIBLE);
                unreceivedBadge.setText(unreceivedOrder + "");
            } else if (unreceivedOrder > 99) {
                unreceivedBadge.setVisibility(View.VISIBLE);
                unreceivedBadge.setText("99+");
            } else {
                unreceivedBadge.setVisibility(View.GONE);
            }
            //待评价
            int unevaluationOrder = Integer.parseInt(mineInfo.getWaitAppraiseOrderCount());
            if (unevaluationOrder > 0 && unevaluationOrder <= 99) {
                unevaluationBadge.setVisibility(View.VISIBLE);
                unevaluationBadge.setText(unevaluationOrder + "");
            } else if (unevaluationOrder > 99) {
                unevaluationBadge.setVisibility(View.VISIBLE);
                unevaluationBadge.setText("99+");
            } else {
                unevaluationBadge.setVisibility(View.GONE);
            }
            //售后服务
            int afterSale = Integer.parseInt(mineInfo.getAfterserviceOrderCount());
            if (afterSale > 0 && afterSale <= 99) {
                afterSaleCount.setVisibility(View.VISIBLE);
                // For 1 to 99, this label shows the count's original string, not the parsed
                // number.
                afterSaleCount.setText(mineInfo.getAfterserviceOrderCount());
            } else if (afterSale > 99) {
                afterSaleCount.setVisibility(View.VISIBLE);
                afterSaleCount.setText("99+");
            } else {
                afterSaleCount.setVisibility(View.GONE);
            }
            //商城 待付款
            int waitO2OPayOrderCount = Integer.parseInt(mineInfo.getWaitO2OPayOrderCount());
            if (waitO2OPayOrderCount > 0 && waitO2OPayOrderCount <= 99) {
                badge_store_order_unpay.setVisibility(View.VISIBLE);
                badge_store_order_unpay.setText("" + waitO2OPayOrderCount);
            } else if (waitO2OPayOrderCount > 99) {
                badge_store_order_unpay.setVisibility(View.VISIBLE);
                badge_store_order_unpay.setText("99+");
            } else {
                badge_store_order_unpay.setVisibility(View.GONE);
            }
            //商城 待使用 或  待核销
            int waitUseOrder = Integer.parseInt(mineInfo.getWaitUseOrder());
            if (waitUseOrder > 0 && waitUseOrder <= 99) {
                badge_store_order_unused.setVisibility(View.VISIBLE);
                badge_store_order_unused.setText("" + waitUseOrder);
            } else if (waitUseOrder > 99) {
                badge_store_order_unused.setVisibility(View.VISIBLE);
                badge_store_order_unused.setText("99+");
            } else {
                badge_store_order_unused.setVisibility(View.GONE);
            }
            //商城 待评价
            int waitO2OAppraiseOrderCount = Integer.parseInt(mineInfo.getWaitO2OAppraiseOrderCount());
            if (waitO2OAppraiseOrderCount > 0 && waitO2OAppraiseOrderCount <= 99) {
                badge_store_order_uncomment.setVisibility(View.VISIBLE);
                badge_store_order_uncomment.setText("" + waitO2OAppraiseOrderCount);
            } else if (waitO2OAppraiseOrderCount > 99) {
                badge_store_order_uncomment.setVisibility(View.VISIBLE);
                badge_store_order_uncomment.setText("99+");
            } else {
                badge_store_order_uncomment.setVisibility(View.GONE);
            }
            //商城 退款退货
            int returnMoneyOrderCount = Integer.parseInt(mineInfo.getReturnMoneyOrderCount());
            if (returnMoneyOrderCount > 0 && returnMoneyOrderCount <= 99) {
                badge_order_refund.setVisibility(View.VISIBLE);
                badge_order_refund.setText("" + returnMoneyOrderCount);
            } else if (returnMoneyOrderCount > 99) {
                badge_order_refund.setVisibility(View.VISIBLE);
                badge_order_refund.setText("99+");
            } else {
                badge_order_refund.setVisibility(View.GONE);
            }
            //我的页面红包、小金库显示
            DensityUtils.setText(tv_red_bags, String.format("%.2f", Double.parseDouble(mineInfo.getRedMoney())));
            // Both amounts are parsed as doubles and formatted to two decimals in the default
            // locale. "12.5" becomes "¥ 12.50" here and "12.50" on the red-packet label above.
            // Double.parseDouble throws on null or non-numeric text.
            DensityUtils.setText(tv_small_change, "¥ " + String.format("%.2f", Double.parseDouble(mineInfo.getVirtualMoney())));
        }
    }

    /**
     * Picks a wallet path from two stored values, the gesture-open flag and the stored wallet
     * code. Flag off and no code shows the setup prompt; flag off with a code opens the wallet web
     * page directly; flag on and no code clears the flag and shows the prompt; flag on with a code
     * opens the gesture verify screen.
     */
    private void openWallet() {
        gesturePrefs = this.getActivity().getSharedPreferences("GestureLook", Context.MODE_PRIVATE);
        boolean isGestureOpen = gesturePrefs.getBoolean("GestureLook_isGestureOpen", false);
        String mWalletCode = gesturePrefs.getString("GestureLook_mWalletCode", "");
        if (!isGestureOpen) {
            // 判断是否已经设置手势密码
            if (TextUtils.isEmpty(mWalletCode)) {
                // 弹出对话框
                showGestureSetupDialog();
            } else {
                openWalletWebPage();
            }
        } else {
            // 跳转认证界面
            if (TextUtils.isEmpty(mWalletCode)) {
                // 如果还未设置手势密码则进行手势设置
                SharedPreferences.Editor editor = gesturePrefs.edit();
                // The open flag is turned off before the prompt. commit writes it synchronously,
                // so the next openWallet already takes the flag-off branch.
                editor.putBoolean("GestureLook_isGestureOpen", false);
                editor.commit();
                showGestureSetupDialog();
            } else {
                // 如果已经设置手势密码则进行手势验证
                Intent intent = new Intent(getActivity(), WalletGestureVerifyActivity.class);
                // The verify screen receives the wallet data under "walletg_" keys, while the
                // setup screen in showGestureSetupDialog uses "wallet_" keys.
                intent.putExtra("walletg_qbUrl", qbUrl);
                intent.putExtra("walletg_staffNumber", staffNumber);
                intent.putExtra("walletg_staffMobile", staffMobile);
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Asks whether to set a wallet gesture password. Back and outside touches cannot dismiss the
     * dialog, so the user must choose. Confirm opens the gesture setup screen with the wallet URL
     * and staff fields; cancel closes the dialog and opens the wallet web page.
     */
    private void showGestureSetupDialog() {
        walletDialog = new AlertDialog.Builder(getContext())
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //跳转手势设置界面
                        Intent intent = new Intent(getActivity(), WalletGestureCreateActivity.class);
                        intent.putExtra("wallet_qbUrl", qbUrl);
                        intent.putExtra("wallet_staffNumber", staffNumber);
                        intent.putExtra("wallet_staffMobile", staffMobile);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        openWalletWebPage();
                    }
                })
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("为了您的帐号安全，是否现在设置钱包手势密码？")
                .create();
        walletDialog.show();
    }

    /**
     * Opens the wallet in WebViewActivity as a URL load with a fixed title. The base is qbUrl when
     * it is non-empty, otherwise ApiEndpoints.PAY_SITE_URL. For base B, session S, mobile M and
     * number N, the result is B?token_id=S&phone_number=M&staff_number=N&appkey=app, and S is
     * empty when SettingsStore has no session id.
     */
    private void openWalletWebPage() {
        // 加载钱包web页面
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("loadType", WebViewActivity.LOAD_TYPE_URL);
        intent.putExtra("webTitle", "去分销");

        if (!TextUtils.isEmpty(qbUrl)) {
            intent.putExtra("webActionUrl", qbUrl + "?token_id=" + SettingsStore.getString("sessionId", "")
                    + "&phone_number=" + staffMobile
                    + "&staff_number=" + staffNumber
                    + "&appkey=" + "app");
        } else {// 使用钱包固定地址
            intent.putExtra("webActionUrl", ApiEndpoints.PAY_SITE_URL + "?token_id=" + SettingsStore.getString("sessionId", "")
                    + "&phone_number=" + staffMobile
                    + "&staff_number=" + staffNumber
                    + "&appkey=" + "app");
        }

        context.startActivity(intent);
    }


    /**
     * Returns null on every call, so MineView callers get no Context from this fragment.
     */
    @Override
    public Context getContext2() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropped on pause and rebuilt by loadMine on resume. While it is null, showMine skips the
        // badge and label updates. The dropped one is kept to be detached in onDestroy.
        if (minePresenter != null) {
            pausedPresenters.add(minePresenter);
        }
        minePresenter = null;
    }

    /**
     * Only ends the pull-to-refresh animation; it shows no progress indicator.
     */
    @Override
    public void showProgress() {
        if (ptrMypage != null)
            ptrMypage.refreshComplete();
    }

    /**
     * Ends the refresh and signs the user out: SettingsStore.logout runs, and while attached to an
     * activity the push tags are replaced by the single tag "null" and the alias is set to "null",
     * both with sequence 0. When the fragment is visible, UserLoginActivity then opens with
     * isFromSetting set to true.
     */
    @Override
    public void dismissProgress() {
        if (ptrMypage != null)
            ptrMypage.refreshComplete();
        SettingsStore.logout();
        Set<String> set = new LinkedHashSet<>();
        set.add("null");
        if (getActivity() != null) {
            JPushInterface.setTags(getActivity(), 0, set);
            JPushInterface.setAlias(getActivity(), 0, "null");
        }
        if (this.isVisible()) {
            Intent intent = new Intent(getActivity(), UserLoginActivity.class);
            intent.putExtra("isFromSetting", true);
            startActivity(intent);
        }

    }

    /**
     * Asks the host for its progress dialog. The cast requires the host to be a BaseActivity, and
     * a detached fragment does nothing.
     */
    @Override
    public void showLoading() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null)
            activity.getProgressDialog();
    }

    @Override
    public void hideLoading() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null)
            activity.dismissProgressDialog();
    }

    /**
     * Hides the loading dialog and shows the "added" toast.
     */
    @Override
    public void refreshMine() {
        hideLoading();
        ToastUtil.show(context, "添加成功");
    }

    /**
     * Sums four counters from the response's map, and a missing map counts as 0. The total is
     * saved as "messageNum" in SettingsStore, and both bell dots show for any non-zero total: 1 +
     * 0 + 2 + 0 = 3 shows them, and 0 hides them. numResponse itself must not be null.
     */
    @Override
    public void showMessageNum(MessageNumResponse numResponse) {
        int num = 0;
        if (numResponse.getMapCount() != null) {
            num = numResponse.getMapCount().get_$0() + numResponse.getMapCount().get_$2() + numResponse.getMapCount().get_$5() + numResponse.getMapCount().get_$6();
        }
        SettingsStore.getInstance().putInt("messageNum", num);
        if (num != 0) {
            if (iv_mine_message_indicator_out != null)
                iv_mine_message_indicator_out.setVisibility(View.VISIBLE);
            if (iv_mine_message_indicator != null)
                iv_mine_message_indicator.setVisibility(View.VISIBLE);
        } else {
            if (iv_mine_message_indicator_out != null)
                iv_mine_message_indicator_out.setVisibility(View.GONE);
            if (iv_mine_message_indicator != null)
                iv_mine_message_indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Closes any loading dialog before the toast, so the message is not shown behind a spinner.
     */
    @Override
    public void showToast(String msg) {
        hideLoading();
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Updates the grid only when the list has at least one item. For a null model or a null or
     * empty list, it just hides the title, and the adapter keeps the items it last received.
     */
    public void showGuessLikes(ShopCarLikesModel likesModel) {
        if (likesModel != null) {
            ShopCarLikeProductModel[] productModels = likesModel.getSkuList();
            if (productModels != null && productModels.length > 0) {
                recommendAdapter.setCarLikes(productModels);
                if (tv_my_guess_like != null)
                    tv_my_guess_like.setVisibility(View.VISIBLE);
            } else {
                if (tv_my_guess_like != null)
                    tv_my_guess_like.setVisibility(View.GONE);
            }
        } else {
            if (tv_my_guess_like != null)
                tv_my_guess_like.setVisibility(View.GONE);
        }
    }

    /**
     * Unregisters from EventBus, then detaches the current presenter and every presenter dropped
     * by an earlier onPause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (minePresenter != null) {
            minePresenter.detach();
            minePresenter = null;
        }
        for (MinePresenter paused : pausedPresenters) {
            paused.detach();
        }
    }

    /**
     * Posts can come from any thread; MAIN delivery keeps the view updates on the UI thread. The
     * event's flag decides whether loadMine bypasses the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Refresh refresh) {
        needRefresh = refresh.isRefresh();
        // If this arrives while the fragment is paused, loadMine builds a new presenter that stays
        // set until the next onPause, so showMine then updates the labels and badges even though
        // the page is paused.
        loadMine();
    }

    //折叠时工具栏颜色改变
    private int toolbarColorFor(float ratio) {
        // Blends the toolbar colour linearly with the collapse ratio and returns it fully opaque.
        // Red goes from 254 to 250, green from 78 to 250 and blue from 46 to 250 as the ratio goes
        // from 0 to 1. The int casts truncate, so a ratio of 0.5 gives 252, 164, 148.
        int base = (int) (251 + 4 * ratio);
        int red = (int) (254 - 4 * ratio);
        int green = (int) (78 + 172 * ratio);
        int blue = (int) (46 + 204 * ratio);
        return Color.argb(255, red, green, blue);
    }

    //申请合作弹窗选项点击
    private class CooperationClickListener implements View.OnClickListener {

        /**
         * Fixed for each listener when it is built, and sent to CooperationActivity as the
         * "cooperationType" extra.
         */
        private int cooperationType;//申请合作  1 广告； 2 O2O；3 供应商

        public CooperationClickListener(int mode) {
            this.cooperationType = mode;
        }

        @Override
        public void onClick(View v) {
            // The shared dialog is dismissed first, so it is no longer showing when the user comes
            // back from CooperationActivity.
            cooperationDialog.dismiss();
            Intent intent = new Intent(getActivity(), CooperationActivity.class);
            intent.putExtra("cooperationType", cooperationType);
            startActivity(intent);
        }
    }

}
