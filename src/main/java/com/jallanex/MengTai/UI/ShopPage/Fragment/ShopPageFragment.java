/*
 * Drives the shop home screen: a banner carousel, a home list fed with home data and red packets,
 * and a station picker. setupViews shows the saved location text from the "share_location"
 * preferences. initView wires the header, buttons and scroll-driven header fade, draws any cached
 * home and red-packet responses immediately, and after one second asks ShopPagePresenter for fresh
 * data. onHomeDataLoaded and onRedPacketLoaded store each new response in CacheManager before
 * drawing it, so a later initView can show it before the network answers. Pull-to-refresh, picking
 * a station and a "站点刷新" EventBus message each reload home data for stationUuid. The fragment is
 * registered on the default EventBus in onCreate and unregistered in onDestroy.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.jallanex.MengTai.Adapter.ShopPage.NewShopPage.ShopPageHomeAdapter;
import com.jallanex.MengTai.Adapter.ShopPage.StationAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.shop.ShopPageView;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.Model.ShopPage.BannerInteractiveModel;
import com.jallanex.MengTai.Model.ShopPage.ProductAppInteractiveModel;
import com.jallanex.MengTai.Model.ShopPage.RedPacketListResponse;
import com.jallanex.MengTai.Model.ShopPage.ShopPageMsgResponse;
import com.jallanex.MengTai.Model.ShopPage.StationModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.MessageActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Property.SignInActivity;
import com.jallanex.MengTai.UI.SearchPage.Activity.SearchActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.ShopCarPageFragment;
import com.jallanex.MengTai.UI.ShopPage.Activity.CaptureActivity;
import com.jallanex.MengTai.Utils.CacheManager;
import com.jallanex.MengTai.Utils.GlideImageLoader;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.Utils.ObservableScrollView;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.MengTai.presenter.shop.ShopPagePresenter;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Network.tools.NetUtil;
import com.jallanex.SDK.Utils.StationStorage;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.SDK.Event.EventMessage;
import com.jallanex.SDK.Event.RefreshCartEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class ShopPageFragment extends BaseFragment implements ShopPageView {
    /**
     * This tag string follows the same pattern as ShopCarPageFragment.className, which is passed
     * to MainActivity.navigateToTag.
     */
    public static String className = ShopPageFragment.class.getName();
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_home_scan)
    ImageView iv_home_scan;


    @BindView(R.id.iv_shop_search)
    ImageView iv_shop_search;

    @BindView(R.id.vw_shop_anchor)
    View vw_shop_anchor;

    @BindView(R.id.iv_home_message)
    ImageView iv_home_message;
    @BindView(R.id.iv_home_sign)
    ImageView iv_home_sign;


    @BindView(R.id.rcv_shop_index)
    RecyclerView rcv_shop_index;

    @BindView(R.id.btn_home_gocart)
    ImageView btn_home_gocart;

    @BindView(R.id.btn_home_backtop)
    ImageView btn_home_backtop;

    @BindView(R.id.ll_home_nav)
    LinearLayout ll_home_nav;

    @BindView(R.id.rl_home_head)
    RelativeLayout rl_home_head;

    @BindView(R.id.fly_home_search)
    FrameLayout fly_home_search;

    @BindView(R.id.tv_shop_location)
    TextView tv_shop_location;

    @BindView(R.id.ptr_shop_page)
    PtrClassicFrameLayout ptr_shop_page;

    @BindView(R.id.osl_scrollview)
    ObservableScrollView osl_scrollview;

    /**
     * Shown while the station popup is open and hidden again by the popup's dismiss listener.
     */
    @BindView(R.id.mask_shop)
    View mask;
    private SharedPreferences sharedPreferences;
    /**
     * Passed to every loadHomeData call. It stays null until a station is picked or the "站点刷新"
     * event reads it from preferences, so the first delayed load may send null.
     */
    private String stationUuid;

    /**
     * Assigned together with imageUrls in showHomeData, so a banner position indexes the matching
     * model.
     */
    private BannerInteractiveModel[] bannerModels;
    private ShopPageHomeAdapter homeAdapter;
    /**
     * Taken from the latest home response and handed to the station picker's adapter.
     */
    private StationModel[] stationModels;
    private PopupWindow stationPopup;

    private CacheManager cache;
    private ShopPageMsgResponse shopPageMsg;
    private RedPacketListResponse redPacketList;


    private String currentLocation;
    private String latitude;
    private String longitude;

    @Override
    protected BasePresenter createPresenter() {
        return createShopPagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    protected ShopPagePresenter createShopPagePresenter() {
        return new ShopPagePresenter();
    }

    /**
     * Reused across loads and cleared at the start of each showHomeData.
     */
    List<String> imageUrls = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. The default EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);//订阅
    }

    @Override
    protected void setupViews(View v) {
        super.setupViews(v);

        sharedPreferences = context.getSharedPreferences("share_location",
                Activity.MODE_PRIVATE);
        currentLocation = sharedPreferences.getString("current_location", "");
        latitude = sharedPreferences.getString("current_latitude", "");
        longitude = sharedPreferences.getString("current_longitude", "");

        // Falls back to "北京市" when no location has been saved.
        tv_shop_location.setText(currentLocation != null && currentLocation.length() > 0 ? currentLocation : "北京市");
    }

    @Override
    protected void initView() {
        // Assumes the hosting activity is MainActivity and asks it to switch to the cart fragment.
        btn_home_gocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).navigateToTag(ShopCarPageFragment.className);
            }
        });

        btn_home_backtop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                osl_scrollview.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        iv_home_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner is opened with request code 1007, and only while the network is
                // available. Otherwise the tap does nothing.
                if (NetUtil.isNetworkAvailable()) {
                    CaptureActivity.start(getContext(), 1007);
                }

            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position is used directly as an index into bannerModels, which is set in step
                // with the banner's image list.
                ActionClickUtil.handleActionUrl(context, bannerModels[position].getActionType());
            }
        });

        ptr_shop_page.setLastUpdateTimeRelateObject(this);
        ptr_shop_page.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh is allowed only when the content can be pulled down, which normally
                // means it is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ((ShopPagePresenter) getPresenter()).loadHomeData(stationUuid);
            }
        });

        osl_scrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.white));

                // The quick-nav bar appears once the scroll offset passes 1000 px.
                ll_home_nav.setVisibility(y > 1000 ? View.VISIBLE : View.GONE);

                // The offset is divided by 5, clamped to 0..100 and scaled to 0..255. For example,
                // y 250 gives 50 and then 127, and any y of 500 or more gives full opacity.
                int alpha = (y / 5);

                if (alpha < 0)
                    alpha = 0;
                else if (alpha > 100)
                    alpha = 100;

                int am = (int) ((alpha / (float) 100) * 255);
                colorDrawable.setAlpha(am);
                rl_home_head.setBackgroundDrawable(colorDrawable);
                // Below an offset of 5, am is 0. The header then switches to the non-gray icons
                // and the bg_home_head background. Otherwise it uses the gray icons over the
                // fading white.
                if (am < 1) {
                    iv_home_scan.setImageResource(R.mipmap.icon_shop_scan);
                    iv_shop_search.setImageResource(R.mipmap.home_icon_search_gray);
                    iv_home_message.setImageResource(R.mipmap.icon_home_message);
                    iv_home_sign.setImageResource(R.mipmap.icon_home_sign);
                    rl_home_head.setBackgroundResource(R.drawable.bg_home_head);

                    // setBackground exists only from API 16. Older devices fall back to
                    // setBackgroundDrawable.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        fly_home_search.setBackground(context.getResources().getDrawable(R.drawable.bg_textview_round));
                    } else {
                        fly_home_search.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_textview_round));
                    }
                } else {
                    iv_home_scan.setImageResource(R.mipmap.iv_home_scan_gray);
                    iv_shop_search.setImageResource(R.mipmap.home_icon_search);
                    iv_home_message.setImageResource(R.mipmap.icon_home_message_gray);
                    iv_home_sign.setImageResource(R.mipmap.icon_home_sign_gray);

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        fly_home_search.setBackground(context.getResources().getDrawable(R.drawable.bg_textview_round_gray));
                    } else {
                        fly_home_search.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_textview_round_gray));
                    }
                }

            }
        });

        rcv_shop_index.setLayoutManager(new LinearLayoutManager(context));
        rcv_shop_index.setNestedScrollingEnabled(false);
        homeAdapter = new ShopPageHomeAdapter(context);
        rcv_shop_index.setAdapter(homeAdapter);
        // A logged-in tap adds one unit of the product to the cart, with empty strings for the
        // other arguments. Otherwise it opens the login screen.
        homeAdapter.setItemClickListener(new ShopPageHomeAdapter.ProductClickListener() {
            @Override
            public void onProductClick(View v, ProductAppInteractiveModel productModel) {
                if (SettingsStore.isLoggedIn()) {
                    ((ShopPagePresenter) getPresenter()).addToCart(productModel.getUuid(), "", "1", "");
                } else {
                    NavigationUtil.startActivity(context, UserLoginActivity.class);
                }

            }
        });

        fly_home_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

        iv_home_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingsStore.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), SignInActivity.class));
                } else {
                    NavigationUtil.startActivity(context, UserLoginActivity.class);
                }

            }
        });

        iv_home_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingsStore.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                } else {
                    NavigationUtil.startActivity(context, UserLoginActivity.class);
                }

            }
        });

        tv_shop_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStationPicker();
            }
        });

        //缓存页面基础信息
        cache = CacheManager.get(getActivity());
        // These keys are the same ones onHomeDataLoaded and onRedPacketLoaded write, so the casts
        // match the stored types. A missing entry yields null and nothing is drawn.
        shopPageMsg = (ShopPageMsgResponse) cache.getAsObject("ShopPage_data");
        redPacketList = (RedPacketListResponse) cache.getAsObject("ShopPage_rdata");



        if(redPacketList!=null){
            showRedPacketData(redPacketList);
        }

        if(shopPageMsg!=null)
            showHomeData(shopPageMsg);

        // The Handler uses the thread that runs initView. The presenter is created here if it is
        // still null, because the delayed load may run before one is assigned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(presenter == null){
                    presenter = createShopPagePresenter();
                }

                ((ShopPagePresenter) presenter).loadHomeData(stationUuid);
                ((ShopPagePresenter) presenter).loadRedPackets();
            }
        },1*1000);

    }

    @Override
    public void onHomeDataLoaded(ShopPageMsgResponse msgResponse) {
        // The response is cached before it is drawn, so the snapshot always holds the newest
        // server reply.
        cache.put("ShopPage_data", msgResponse);
        showHomeData(msgResponse);


    }

    /**
     * Shared by the cached and network paths. It stops any refresh spinner first, so it also ends
     * a pull-to-refresh.
     */
    private void showHomeData(ShopPageMsgResponse msgResponse) {
        ptr_shop_page.refreshComplete();

        stationModels = msgResponse.getStationModelList();

        BannerInteractiveModel[] bannerModelsArr = msgResponse.getBanner();
        imageUrls.clear();
        if (bannerModelsArr != null && bannerModelsArr.length > 0) {
            banner.setVisibility(View.VISIBLE);
            for (BannerInteractiveModel bannerModel : bannerModelsArr) {
                // Banner image paths are relative and are prefixed with EDITOR_FILE_URL. For
                // example, "a.png" becomes EDITOR_FILE_URL + "a.png".
                imageUrls.add(ApiEndpoints.EDITOR_FILE_URL + bannerModel.getImageUrl());
            }
            banner.setImageLoader(new GlideImageLoader());
            // 设置图片网址或地址的集合
            banner.setImages(imageUrls);
            banner.start();
            bannerModels = bannerModelsArr;
        } else {
            // When there are no banners, only visibility changes. bannerModels keeps its earlier
            // value.
            banner.setVisibility(View.GONE);
        }
        homeAdapter.setMsgResponse(msgResponse);
    }

    @Override
    public void onAddCartSuccess() {
        hideLoading();
        ToastUtil.show(context, "添加成功");

        // Subscribers of RefreshCartEvent, such as the cart page, can reload after the add
        // succeeds.
        EventBus.getDefault().post(new RefreshCartEvent("刷新购物车"));

    }

    @Override
    public void onRedPacketLoaded(RedPacketListResponse redPacketListResponse) {
        cache.put("ShopPage_rdata", redPacketListResponse);
        showRedPacketData(redPacketListResponse);

    }

    private void showRedPacketData(RedPacketListResponse  redPacketListResponse){
        // The adapter is updated only when both the pager and its results are present. Otherwise
        // it keeps its previous red packets.
        if(redPacketListResponse.getPager()!=null&&redPacketListResponse.getPager().getResults()!=null)
            homeAdapter.setRedPackets(redPacketListResponse.getPager().getResults());
    }

    /**
     * Builds a new popup on each call, with a three-column grid of the stations from the last home
     * response, anchored below the header.
     */
    private void showStationPicker() {
        mask.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_station, null);
        RecyclerView rcv_station = (RecyclerView) contentView.findViewById(R.id.rcv_shop_station);
        rcv_station.setLayoutManager(new GridLayoutManager(getContext(), 3));
        StationAdapter adapter = new StationAdapter(getContext(), stationModels);
        rcv_station.setAdapter(adapter);
        adapter.setListener(new StationAdapter.OnStationClickListener() {
            @Override
            public void onStationClick(String name, String uuid) {
                // Persists the choice through StationStorage, updates the field and the label, and
                // reloads home data. Dismissing the popup also hides the mask through the listener
                // below.
                StationStorage.saveStationUuid(getContext(), uuid);
                ShopPageFragment.this.stationUuid = uuid;
                tv_shop_location.setText(name);
                ((ShopPagePresenter) presenter).loadHomeData(uuid);
                stationPopup.dismiss();
            }
        });
        stationPopup = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        stationPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        stationPopup.setTouchable(true);
        stationPopup.setFocusable(true);
        stationPopup.setOutsideTouchable(false);
        stationPopup.setAnimationStyle(R.style.PopupDown);
        stationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mask.setVisibility(View.GONE);
            }
        });
        stationPopup.showAsDropDown(rl_home_head);
    }

    @Override
    public void onNetworkError() {
        ToastUtil.show(context, "网络异常，请检查您的网络");
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        // msg is ignored. The call only ends a pull-to-refresh that is in progress.
        if (ptr_shop_page != null && ptr_shop_page.isRefreshing()) {
            ptr_shop_page.refreshComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMain(EventMessage s) {
        // s.message must be non-null here. Unlike setupViews, this branch also reads "stationUuid"
        // from the preferences before reloading.
        if (s.message.equals("站点刷新")) {
            sharedPreferences = context.getSharedPreferences("share_location",
                    Activity.MODE_PRIVATE);
            currentLocation = sharedPreferences.getString("current_location", "");
            latitude = sharedPreferences.getString("current_latitude", "");
            longitude = sharedPreferences.getString("current_longitude", "");
            stationUuid = sharedPreferences.getString("stationUuid", "");
            tv_shop_location.setText(currentLocation != null && currentLocation.length() > 0 ? currentLocation : "北京市");
            ((ShopPagePresenter) presenter).loadHomeData(stationUuid);

        }

    }

}
