/*
 * Runs the app's tabbed main screen and connects tab navigation, runtime permissions, location
 * fixes, a coupon sheet and cart-badge updates. While all permissions are held, each resume asks
 * the UpdateCheckPresenter to check for an update; otherwise the permissions are requested again,
 * unless one was permanently denied. The shared location service sends fixes to locationListener.
 * recordLocation smooths each fix, and locationHandler then processes it on the main thread. There
 * the first fix after a start either offers a city switch through showLocationDialog or, during a
 * refresh, reloads stations and saves the location. The presenter reports back through the
 * ShopStationView methods, and EventBus events from elsewhere keep the cart badge current.
 */
package com.jallanex.MengTai;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.MyLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.jallanex.MengTai.Adapter.ShopCarPage.CouponListAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.Listener.TabReselectListener;
import com.jallanex.MengTai.Model.Mine.MineModel;
import com.jallanex.MengTai.Model.Mine.MineResponse;
import com.jallanex.MengTai.Model.ShopCartPage.CouponListModel;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarStoreModel;
import com.jallanex.MengTai.Model.ShopPage.GetStationResponse;
import com.jallanex.MengTai.Nav.NavFragment;
import com.jallanex.MengTai.Nav.NavigationButton;
import com.jallanex.MengTai.presenter.UpdateCheckPresenter;
import com.jallanex.MengTai.UI.CategoryPage.Fragment.CategoryPageFragment;
import com.jallanex.MengTai.UI.MyPage.Fragment.MyPageFragment;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.ShopCarPageFragment;
import com.jallanex.MengTai.UI.ShopPage.Fragment.ShopPageFragment;
import com.jallanex.MengTai.UI.StorePage.Fragment.StorePageFragment;
import com.jallanex.MengTai.Utils.CacheManager;
import com.jallanex.MengTai.shopstation.ShopStationView;
import com.jallanex.SDK.Base.BaseApplication;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Event.CartCountEvent;
import com.jallanex.SDK.Event.EventMessage;
import com.jallanex.SDK.Event.NoticeEvent;
import com.jallanex.SDK.Event.RefreshCartEvent;
import com.jallanex.SDK.Location.LocationFilter;
import com.jallanex.SDK.Location.LocationService;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Utils.StationStorage;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the tab listener for NavFragment, the view for the presenter's station and profile
 * results, and the EasyPermissions callback target, all on this one instance.
 */
public class MainActivity extends BaseActivity implements
        NavFragment.OnTabSelectedListener, ShopStationView,
        EasyPermissions.PermissionCallbacks {

    /**
     * Used by the first request and by every re-request, so the switch in onPermissionsDenied
     * re-asks only for results that carry this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    @BindView(R.id.activity_main_ui)
    LinearLayout mMainUi;
    @BindView(R.id.rl_get_coupon_tip_layout)
    RelativeLayout rl_get_coupon_tip_layout;
    @BindView(R.id.tv_coupon_tip_storename)
    TextView tv_coupon_tip_storename;
    @BindView(R.id.lv_get_coupon_list)
    ListView lv_get_coupon_list;
    @BindView(R.id.rl_get_coupon_halfblack)
    RelativeLayout rl_get_coupon_halfblack;
    @BindView(R.id.iv_get_coupon_close)
    ImageView iv_get_coupon_close;
    private SharedPreferences locationPrefs;
    CouponListAdapter couponAdapter;
    /**
     * Holds the count of the coupon last tapped, loaded from couponReceiveCounts by its uuid. It
     * starts at 1 and goes back to 1 after a coupon reaches its limit.
     */
    private int couponReceiveCount = 1;
    /**
     * Maps a coupon uuid to its current receive count, and a missing key counts as 1. The map
     * lives only in memory, so each new activity instance starts it empty.
     */
    private final Map<String, Integer> couponReceiveCounts = new HashMap<>();
    private LocationService locationClient;
    private AlertView locationAlert;
    private int cartCount;
    private NavFragment navFragment;
    /**
     * Starts as the city saved under current_location, or empty, and is replaced by the city of
     * any fix that reaches showLocationDialog.
     */
    private String currentLocation;
    /**
     * False means the handler still has to react to the next fix. The first handled fix sets it,
     * and only startLocationRefresh clears it, so later fixes update the globals but trigger
     * nothing else.
     */
    private boolean locationRefreshed = false;
    /**
     * Recent fixes, oldest first, that recordLocation weighs against each new fix; it holds at
     * most six entries.
     */
    private LinkedList<LocationRecord> locationHistory = new LinkedList<>();

    /**
     * Pairs a fix with the wall-clock milliseconds at which recordLocation stored it. That time is
     * the base for the elapsed time in the speed sum.
     */
    class LocationRecord {
        BDLocation location;
        long timestamp;
    }

    /**
     * True between startLocationRefresh and stopLocationRefresh. When the city is unchanged, the
     * handler reloads stations and saves the fix only while this is set.
     */
    private boolean fromLocationRefresh = false;
    /**
     * Checked as a whole in onResume: requestLocation runs only when all four are granted.
     */
    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA};
    /**
     * This list only shrinks, as permissions are granted. onPermissionsDenied asks again for
     * whatever is left, unless a denied one can no longer be asked for.
     */
    private List<String> pendingPermissions = new ArrayList<>(Arrays.asList(permissions));
    /**
     * Set when a denied permission can no longer be asked for; onResume then stops asking.
     */
    private boolean permissionsDeniedForGood;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime;
    private String toContent;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is an UpdateCheckPresenter, and the casts in requestLocation,
        // locationHandler and the location dialog depend on that.
        return createUpdateCheckPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the update check repeats whenever the screen returns while all
        // permissions are held.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            requestLocation();
        } else if (!permissionsDeniedForGood) {
            EasyPermissions.requestPermissions(this, "需要写入SD卡权限和定位权限",
                    PERMISSION_REQUEST_CODE, permissions);
        }
    }

    private void requestLocation() {
        // Makes sure the presenter field is set before it is cast to UpdateCheckPresenter.
        if (presenter == null) {
            presenter = getPresenter();
        }
        ((UpdateCheckPresenter) presenter).checkAppUpdate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only removes granted entries and never refills the list, so onPermissionsDenied does not
        // ask again for a permission granted once.
        pendingPermissions.removeAll(perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Stored in a field so that onResume also stops asking once any denied permission can no
        // longer be requested.
        permissionsDeniedForGood = EasyPermissions.somePermissionPermanentlyDenied(this, perms);
        if (!pendingPermissions.isEmpty() && !permissionsDeniedForGood) {
            // Re-asks only for what is still pending. For example, if the two storage permissions
            // were granted, the new request holds just the location and camera entries.
            String[] permissions = pendingPermissions
                    .toArray(new String[pendingPermissions.size()]);
            switch (requestCode) {
                case PERMISSION_REQUEST_CODE:
                    EasyPermissions.requestPermissions(this, "需要写入SD卡权限",
                            PERMISSION_REQUEST_CODE, permissions);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both @Subscribe methods receive events
        // for the whole life of the activity.
        EventBus.getDefault().register(this);
    }

    /**
     * The empty body skips the default restore, so view state saved by the system is not reapplied
     * when the activity is recreated.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    protected UpdateCheckPresenter createUpdateCheckPresenter() {
        return new UpdateCheckPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new extras.
        setIntent(intent);
        // A missing tag, or one that matches none of the five fragment names, leaves the current
        // tab unchanged.
        String tag = intent.getStringExtra("tag");
        if (TextUtils.equals(tag, ShopPageFragment.className)) {
            navigateToTag(ShopPageFragment.className);
        } else if (TextUtils.equals(tag, CategoryPageFragment.className)) {
            navigateToTag(CategoryPageFragment.className);
        } else if (TextUtils.equals(tag, StorePageFragment.className)) {
            navigateToTag(StorePageFragment.className);
        } else if (TextUtils.equals(tag, ShopCarPageFragment.className)) {
            navigateToTag(ShopCarPageFragment.className);
        } else if (TextUtils.equals(tag, MyPageFragment.TAG)) {
            navigateToTag(MyPageFragment.TAG);
        }

    }

    @Override
    public void initViews() {

        // Read only from the intent that started the activity; onNewIntent does not read it again.
        toContent = getIntent().getStringExtra("to_content");
        locationPrefs = getSharedPreferences("share_location", MODE_PRIVATE);
        currentLocation = locationPrefs.getString("current_location", "");
        if ("shop_page".equals(toContent)) {
            navigateToTag(ShopPageFragment.className);
        }
        // The location client is the application-wide locationService, so start and stop here act on
        // that shared instance.
        locationClient = ((BaseApplication) getApplication()).locationService;
        // Starts from the service's default option and changes only the location mode and
        // coordinate type before applying it.
        LocationClientOption option = locationClient.getDefaultOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setCoorType("bd09ll");
        locationClient.setLocationOption(option);
        // Registered before start and unregistered in onDestroy.
        locationClient.registerListener(locationListener);
        locationClient.start();
        FragmentManager manager = getSupportFragmentManager();
        navFragment = (NavFragment) manager.findFragmentById(R.id.fag_nav);
        // navFragment must be initialized before the tag routing below, because every tab switch
        // goes through it.
        navFragment.initialize(this, manager, R.id.main_container, this);
        if (getIntent() != null) {
            String tag = getIntent().getStringExtra("tag");
            if (TextUtils.equals(tag, ShopPageFragment.className)) {
                navigateToTag(ShopPageFragment.className);
            } else if (TextUtils.equals(tag, CategoryPageFragment.className)) {
                navigateToTag(CategoryPageFragment.className);
            } else if (TextUtils.equals(tag, StorePageFragment.className)) {
                navigateToTag(StorePageFragment.className);
            } else if (TextUtils.equals(tag, ShopCarPageFragment.className)) {
                navigateToTag(ShopCarPageFragment.className);
            } else if (TextUtils.equals(tag, MyPageFragment.TAG)) {
                navigateToTag(MyPageFragment.TAG);
            }
        }
    }

    @Override
    public void initOthers() {

    }

    @Override
    public void setListeners() {
        // The close icon and a touch on the dimmed backdrop both hide the sheet and post the same
        // RefreshCartEvent, so the cart can refresh after coupons may have been taken.
        iv_get_coupon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCouponTip();
                EventBus.getDefault().post(new RefreshCartEvent("领券完成"));
            }
        });
        rl_get_coupon_halfblack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideCouponTip();
                EventBus.getDefault().post(new RefreshCartEvent("领券完成"));
                // Returning true consumes the touch, so it does not reach the views beneath the
                // backdrop.
                return true;
            }
        });

    }

    @Override
    public void onTabSelected(NavigationButton navigationButton) {
        // Passes the event on to the tab's fragment when that fragment implements
        // TabReselectListener; other fragments are left alone.
        Fragment fragment = navigationButton.getFragment();
        if (fragment instanceof TabReselectListener) {
            ((TabReselectListener) fragment).onTabReselected();
        }
    }

    /**
     * Fills the sheet with the store's name and coupon list, slides it in over a fading backdrop,
     * and marks it as showing so that back presses and hideCouponTip can close it.
     */
    public void showCouponDialog(final ShopCarStoreModel storeModel) {
        tv_coupon_tip_storename.setText(storeModel.getStoreName());
        couponTipShowing = true;
        Animation slideIn = AnimationUtils
                .loadAnimation(MainActivity.this, R.anim.dialog_form_bottom_in);
        rl_get_coupon_tip_layout.startAnimation(slideIn);
        rl_get_coupon_tip_layout.setVisibility(View.VISIBLE);
        // A new adapter is built on each call, so the list always shows this store's coupons.
        couponAdapter = new CouponListAdapter(MainActivity.this,
                storeModel.getCouponList());
        lv_get_coupon_list.setAdapter(couponAdapter);

        Animation fadeIn = AnimationUtils.loadAnimation(MainActivity.this, R.anim.fast_fade_in);
        rl_get_coupon_halfblack.startAnimation(fadeIn);
        rl_get_coupon_halfblack.setVisibility(View.VISIBLE);
        // 初始化OnClickListerner
        if (couponAdapter.getListener() == null) {
            CouponListAdapter.OnCouponGetListener listener = new CouponListAdapter.OnCouponGetListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onCouponGet(final ProgressBar progressBar,
                                        final View view, final CouponListModel couponList) {
                    // adapter: 处理领券
                    Integer received = couponReceiveCounts.get(couponList.getUuid());
                    // Uses 1 when no count is stored. With a limit of 3, taps at counts 1 and 2
                    // take the first branch and store 2 and then 3 on success. The tap at count 3
                    // takes the second branch, disables the button on success and stores 1. A
                    // failed request stores nothing, so the next tap retries at the same count.
                    couponReceiveCount = received == null ? 1 : received;
                    // Copied into a final local so the callback stores one more than the count at
                    // tap time, even if another tap changes the field in the meantime.
                    final int receivedCount = couponReceiveCount;
                    // parseInt throws NumberFormatException when the limit is not a plain integer.
                    // A count above the limit matches neither branch and sends no request.
                    if (couponReceiveCount < Integer.parseInt(couponList.getLimitNum())) {
                        // The spinner replaces the button while the request runs, and both
                        // callbacks bring the button back.
                        progressBar.setVisibility(View.VISIBLE);
                        view.setVisibility(View.GONE);
                        Map<String, String> params = new HashMap<>();
                        params.putAll(RequestParams.getCommonParams());
                        params.put("couponDetailUuid", couponList.getUuid());
                        // The receiveCoupon request sends the shared common parameters plus this
                        // coupon's uuid.
                        HttpClient.getInstance().request("receiveCoupon", params,
                                new HttpClient.HttpCallback() {
                                    @Override
                                    public void onSuccess(String json) {
                                        ToastUtil.show(MainActivity.this, "恭喜,领券成功!");
                                        progressBar.setVisibility(View.GONE);
                                        view.setVisibility(View.VISIBLE);
                                        couponReceiveCounts.put(couponList.getUuid(), receivedCount + 1);
                                    }

                                    @SuppressLint("WrongConstant")
                                    @Override
                                    public void onFailure() {
                                        ToastUtil.show(MainActivity.this, "领取失败");
                                        progressBar.setVisibility(View.GONE);
                                        view.setVisibility(View.VISIBLE);
                                    }
                                });
                    } else if (couponReceiveCount == Integer.parseInt(couponList.getLimitNum())) {
                        progressBar.setVisibility(View.VISIBLE);
                        view.setVisibility(View.GONE);
                        Map<String, String> params = new HashMap<>();
                        params.putAll(RequestParams.getCommonParams());
                        params.put("couponDetailUuid", couponList.getUuid());
                        HttpClient.getInstance().request("receiveCoupon", params,
                                new HttpClient.HttpCallback() {
                                    @Override
                                    public void onSuccess(String json) {
                                        ToastUtil.show(MainActivity.this, "恭喜,领券成功!");
                                        progressBar.setVisibility(View.GONE);
                                        view.setVisibility(View.VISIBLE);
                                        // Changes the background and disables the button so this
                                        // coupon can't be tapped again in the current list.
                                        view.setBackgroundResource(R.drawable.bg_bask_single_n);
                                        view.setEnabled(false);
                                        // Reset so this coupon starts counting from 1 again.
                                        couponReceiveCounts.put(couponList.getUuid(), 1);
                                    }

                                    @Override
                                    public void onFailure() {
                                        ToastUtil.show(MainActivity.this, "领取失败");
                                        progressBar.setVisibility(View.GONE);
                                        view.setVisibility(View.VISIBLE);
                                    }
                                });
                    }
                }
            };
            // adapter: 设定监听器
            couponAdapter.setListener(listener);
        }
    }

    /**
     * Set by showCouponDialog and cleared by hideCouponTip; onKeyDown checks it before anything
     * else.
     */
    boolean couponTipShowing = false;

    @SuppressLint("WrongConstant")
    public boolean hideCouponTip() {
        if (rl_get_coupon_tip_layout != null) {
            if (couponTipShowing) {
                couponTipShowing = false;
                Animation slideOut = AnimationUtils
                        .loadAnimation(this, R.anim.dialog_form_bottom_out);
                rl_get_coupon_tip_layout.startAnimation(slideOut);
                rl_get_coupon_tip_layout.setVisibility(View.GONE);
                Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fast_fade_out);
                rl_get_coupon_halfblack.startAnimation(fadeOut);
                rl_get_coupon_halfblack.setVisibility(View.GONE);
                return true;
            }
        }
        return false;
    }

    /**
     * 内部跳转
     */
    public void navigateToTag(String className) {
        if (TextUtils.equals(className, ShopPageFragment.className)) {
            navFragment.selectTabByIndex(0);
        }
        if (TextUtils.equals(className, CategoryPageFragment.className)) {
            navFragment.selectTabByIndex(1);
        }
        if (TextUtils.equals(className, StorePageFragment.className)) {
            navFragment.selectTabByIndex(3);
        }
        if (TextUtils.equals(className, ShopCarPageFragment.className)) {
            navFragment.selectTabByIndex(4);
        }
        if (TextUtils.equals(className, MyPageFragment.TAG)) {
            navFragment.selectTabByIndex(5);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber and the location listener, and drops queued location messages
        // so that none is handled after destruction.
        EventBus.getDefault().unregister(this);
        locationClient.unregisterListener(locationListener);
        locationHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(
            @NonNull String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public Context getContext2() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Caches the whole response as JSON under myCache. When the response has customer info, it
     * also saves the cart count as a string under cartNum in the data preferences and shows it on
     * the cart badge.
     */
    @Override
    public void showStationMine(MineResponse response) {
        if (response != null) {
            Gson gson = new Gson();
            String mineResponse = gson.toJson(response);
            CacheManager.get(this).put("myCache", mineResponse);
            MineModel mineModel = response.getCustomerIndexInfo();
            if (mineModel != null) {
                // parseInt throws NumberFormatException for a cart count that is null or not
                // numeric, which stops the method before the preferences and badge are updated.
                cartCount = Integer.parseInt(mineModel.getCartCount());
                SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("cartNum", mineModel.getCartCount());
                edit.apply();
                navFragment.setCartBadge(Integer.parseInt(mineModel.getCartCount()));
            }
        }
    }

    /**
     * Logs out through SettingsStore, then sets both the push tag set and the alias to the literal
     * string null, each with sequence 0.
     */
    @Override
    public void showStationLoading() {
        SettingsStore.logout();
        Set<String> tags = new LinkedHashSet<>();
        tags.add("null");
        JPushInterface.setTags(this, 0, tags);
        JPushInterface.setAlias(this, 0, "null");
    }

    /**
     * Saves the station uuid only when the response has a station with a non-empty uuid, but posts
     * the refresh event in every case, so listeners then read whichever uuid was saved last.
     */
    @Override
    public void showStations(GetStationResponse response) {
        if (response.getStation() != null
                && !TextUtils.isEmpty(response.getStation().getUuid())) {
            StationStorage.saveStationUuid(this, response.getStation().getUuid());
        }
        EventBus.getDefault().post(new EventMessage("站点刷新"));
    }

    @Override
    public void hideStationLoading() {
        // Shows only a network error toast.
        ToastUtil.show(this, "网络错误，请稍后再试");
    }

    /**
     * Drops null fixes and server errors. Every other fix goes through recordLocation and is
     * posted to locationHandler with the fix under the key loc.
     */
    MyLocationListener locationListener = new MyLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {

                Message msg = locationHandler.obtainMessage();
                Bundle bundle = null;
                if ((bundle = recordLocation(location)) != null) {
                    bundle.putParcelable("loc", location);
                    msg.setData(bundle);
                    locationHandler.sendMessage(msg);
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler locationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                BDLocation loc = msg.getData().getParcelable("loc");
                int iscalculate = msg.getData().getInt("iscalculate");
                if (null != loc) {
                    // Every fix updates the application-wide city, address, district and
                    // coordinates, including fixes that arrive after locationRefreshed is set.
                    BaseApplication.cityName = loc.getAddress().city;
                    BaseApplication.address = loc.getAddress().address;
                    BaseApplication.districtName = loc.getAddress().district;
                    BaseApplication.latitude = loc.getLatitude();
                    BaseApplication.longitude = loc.getLongitude();
                    SharedPreferences locPrefs = MainActivity.this
                            .getSharedPreferences("share_location", MODE_PRIVATE);
                    // The city saved in share_location is compared with the fix's city. Any
                    // mismatch opens the dialog instead of loading stations directly.
                    String city = locPrefs.getString("current_city", "");

                    // Only the first fix after the activity starts, or after startLocationRefresh,
                    // gets past this check.
                    if (!locationRefreshed) {
                        locationRefreshed = true;
                        if (!city.equals(loc.getCity())) {
                            showLocationDialog(loc);
                        } else {
                            // During a refresh with the city unchanged, stations for the fix's
                            // city code are loaded and the fix is saved without asking the user.
                            if (fromLocationRefresh) {
                                ((UpdateCheckPresenter) presenter).loadStations(
                                        loc.getCityCode());
                                StationStorage.saveLocation(MainActivity.this,
                                        loc.getCity(),
                                        String.valueOf(loc.getLatitude()),
                                        String.valueOf(loc.getLongitude()),
                                        loc.getAddrStr(),
                                        loc.getCity());
                                EventBus.getDefault().post(new EventMessage("定位刷新"));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // 定位数据不完整时忽略
            }
        }
    };

    /**
     * Stops the location client so that no further fixes arrive while the user decides;
     * startLocationRefresh starts it again.
     */
    private void showLocationDialog(final BDLocation loc) {
        locationClient.stop();
        currentLocation = loc.getCity();
        // When the fix has no city or no district, no dialog is shown and the client stays
        // stopped.
        if (!TextUtils.isEmpty(loc.getCity()) && !TextUtils.isEmpty(loc.getDistrict())) {
            String mess = "系统定位您现在在" + loc.getCity() + loc.getDistrict()
                    + ",是否切换到" + loc.getDistrict();
            // The alert is rebuilt unless one is still showing, so it carries this call's message
            // and loc.
            if (locationAlert == null || !locationAlert.isShowing()) {
                // Position -1 loads stations for the fixed code 131 and saves nothing. Position 0
                // loads stations for the fix's city code and saves the fix.
                locationAlert = new AlertView("当前位置", mess, "取消", new String[]{"确定"},
                        null, this, AlertView.Style.Alert,
                        new AlertItemListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position == -1) {

                                    ((UpdateCheckPresenter) presenter).loadStations("131");
                                    locationAlert.dismiss();
                                }
                                if (position == 0) {
                                    ((UpdateCheckPresenter) presenter).loadStations(loc.getCityCode());
                                    StationStorage.saveLocation(MainActivity.this, loc.getCity(),
                                            String.valueOf(loc.getLatitude()),
                                            String.valueOf(loc.getLongitude()),
                                            loc.getAddrStr(), loc.getCity());
                                    // The location refresh event is posted only when this dialog
                                    // came from a refresh.
                                    if (fromLocationRefresh) {
                                        EventBus.getDefault().post(new EventMessage("定位刷新"));
                                    }
                                    locationAlert.dismiss();
                                }
                            }
                        });
            }
            locationAlert.show();
        }
    }

    /**
     * Smooths only once at least two fixes are stored, so the first two calls just record. After
     * that it drops the oldest entry whenever more than five are held, so at most six are kept and
     * at most five are weighed.
     */
    private Bundle recordLocation(BDLocation location) {
        Bundle result = new Bundle();
        if (!locationHistory.isEmpty() && locationHistory.size() >= 2) {
            if (locationHistory.size() > 5) {
                locationHistory.removeFirst();
            }

            double v = 0;
            // For each stored fix, adds the distance to the new fix, divided by the milliseconds
            // since that fix was stored and by 1000, times LocationFilter.weights[i]. For example,
            // a fix 10 away stored 2000 ms ago contributes 10 / 2000 / 1000 = 5e-06 before
            // weighting.
            for (int i = 0; i < locationHistory.size(); i++) {
                v += DistanceUtil.getDistance(
                        new LatLng(locationHistory.get(i).location.getLatitude(),
                                locationHistory.get(i).location.getLongitude()),
                        new LatLng(location.getLatitude(), location.getLongitude()))
                        / (System.currentTimeMillis() - locationHistory.get(i).timestamp)
                        / 1000 * LocationFilter.weights[i];
            }

            // Only a sum strictly between the two bounds changes the fix. For example, a previous
            // longitude of 116.0 and a new one of 116.2 give 116.1.
            if (v > 9.99e-06 && v < 5e-05) {
                // 速度在此区间内时与上一个点取平均
                location.setLongitude((locationHistory.get(locationHistory.size() - 1).location
                        .getLongitude() + location.getLongitude()) / 2);
                location.setLatitude((locationHistory.get(locationHistory.size() - 1).location
                        .getLatitude() + location.getLatitude()) / 2);
                result.putInt("iscalculate", 1);
            } else {
                result.putInt("iscalculate", 0);
            }
            // The same, possibly averaged, location object is stored, so later sums measure from
            // the smoothed position.
            LocationRecord record = new LocationRecord();
            record.location = location;
            record.timestamp = System.currentTimeMillis();
            locationHistory.add(record);
        } else {
            LocationRecord record = new LocationRecord();
            record.location = location;
            record.timestamp = System.currentTimeMillis();
            result.putInt("iscalculate", 0);
            locationHistory.add(record);
        }
        // Always returns a Bundle and never null, so onReceiveLocation always posts the fix.
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the coupon sheet shows, any key, not only back, closes it and is consumed.
        if (couponTipShowing) {
            hideCouponTip();
            return true;
        }
        boolean isBack = true;
        FragmentManager manager = getSupportFragmentManager();
        // Only back-key downs are handled here; every other key goes to the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The order matters: an open location dialog is dismissed first, then a hidden shop
            // page is brought back, and the double-press exit applies only when neither case
            // holds.
            if (locationAlert != null && locationAlert.isShowing()) {
                locationAlert.dismiss();
            } else if (manager.findFragmentByTag(ShopPageFragment.className) != null && !manager.findFragmentByTag(ShopPageFragment.className).isVisible()) {
                navFragment.selectTabByIndex(0);
            } else {
                long currentTime = System.currentTimeMillis();
                // With the 2000 ms window, a first press at 0 shows the toast and a second press
                // at 1500 ms finishes the activity. A press at 2500 ms instead shows the toast
                // again and restarts the window.
                if (currentTime - lastBackPressTime > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT)
                            .show();
                    isBack = false;
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            }
        } else {
            isBack = super.onKeyDown(keyCode, event);
        }

        return isBack;

    }

    /**
     * Reloads the profile on the cart-badge refresh notice; other NoticeEvent messages are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMain(NoticeEvent event) {
        if (event.message.equals("购物车角标刷新")) {
            UpdateCheckPresenter presenter = (UpdateCheckPresenter) getPresenter();
            presenter.loadMineInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMain(CartCountEvent event) {
        // Negative counts are ignored; zero is stored and shown like any other count.
        if (event.count >= 0) {
            SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("cartNum", String.valueOf(event.count));
            edit.apply();
            navFragment.setCartBadge(event.count);
        }
    }

    /**
     * Resets both flags so the next fix is handled as a refresh, and restarts the client, which
     * showLocationDialog may have stopped.
     */
    public void startLocationRefresh() {
        fromLocationRefresh = true;
        locationRefreshed = false;
        locationClient.start();
    }

    /**
     * Only clears the flag; the client keeps running and fixes still update the globals.
     */
    public void stopLocationRefresh() {
        fromLocationRefresh = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled result with request code 99 has any effect; OK results and all other
        // codes are ignored.
        switch (resultCode) {
            case RESULT_OK:
                break;

            case RESULT_CANCELED:
                switch (requestCode) {
                    // 安装包更新
                    case 99:
                        Toast.makeText(this, "用户取消了安装包的更新", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
