/*
 * Process-wide setup and shared state. onCreate stores a static reference to the application and
 * initializes, in order, logging, settings, crash reporting, the HTTP stack, sharing, location,
 * the map SDK, the chat SDK and push. For a logged-in user it also fetches a WAP URL into the
 * "wap_url" setting. A static weak set of activities lets exitApp and finishActivities close every
 * registered screen, and the static location fields are shared by the whole app.
 */
package com.jallanex.SDK.Base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import cn.jpush.android.api.JPushInterface;
import cn.xiaoneng.uiapi.Ntalker;

import com.logging.core.ArgumentChecker;
import com.logging.core.LogConfig;
import com.logging.core.LogPrinter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Model.User.UserModel;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.HttpRequestManager;
import com.jallanex.SDK.Network.ResponseListener;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Network.Request.RequestInterceptor;
import com.jallanex.SDK.Network.Header.HeaderInterceptor;
import com.jallanex.SDK.Network.Cookie.CookieManager;
import com.jallanex.SDK.Network.tools.SessionConfig;
import com.jallanex.SDK.Utils.AppUtils;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Location.LocationService;

import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;

public class BaseApplication extends Application {
    /**
     * This is assigned in onCreate, so getApplication returns null before then.
     */
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    /**
     * Static, so the set outlives any one activity and is shared by exitApp and finishActivities.
     * It holds them weakly, so an activity destroyed on the way can still be collected.
     */
    private static Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    /**
     * Nothing in this class assigns these public static fields, so readers see 0.0 or null until
     * other code sets them.
     */
    public static double longitude;
    public static double latitude;
    public static String cityName;
    public static String address;
    public static String districtName;

    /**
     * Both fields are set in onCreate and are null before it runs.
     */
    public LocationService locationService;
    public Vibrator vibrator;


    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so that initialization code further down which calls getApplication gets
        // this instance.
        application = this;

        // The logger is installed on ArgumentChecker before the remaining setup, so later
        // initialization can log through it.
        LogConfig config = LogConfig.newBuilder()
                .setDebug(false)
                .setLevel(1)
                .setMaxDepth(7)
                .setFormatter(new AppUtils())
                .setTag("b2b2c_home_furnishing")
                .build();
        ArgumentChecker.setLogPrinter(new LogPrinter(config));

        // The return value is ignored, so this is called only to create the store before the
        // isLoggedIn checks below read it.
        SettingsStore.getInstance();

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // Timeouts are 30000 ms (30 s) for both connect and read. The header and cookie
        // interceptors are built but switched off. This must run before requestWapSiteUrl, which
        // sends a request.
        HttpRequestManager.init(this, new HttpRequestManager.HttpClientBuilder()
                .setConnectTimeout(30000)
                .setReadTimeout(30000)
                .setHeaderInterceptor(new HeaderInterceptor(this).setEnabled(false))
                .setCookieManager(new CookieManager(this).setEnabled(false))
                .addRequestInterceptor(new RequestInterceptor()));
        // Only a logged-in user triggers the fetch. Its result arrives later, and onCreate does
        // not wait for it.
        if (SettingsStore.isLoggedIn()) {
            requestWapSiteUrl();
        }

        Config.DEBUG = true;
        Config.isJumptoAppStore = true;
        initShare();
        locationService = new LocationService(getApplicationContext());
        vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The map SDK is initialized first, then given the BD09LL coordinate type.
        SDKInitializer.initialize(getApplicationContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);


        //初始化SDK
        Ntalker.getInstance().initSDK(getApplicationContext(), "YOUR_NTALKER_SITE_ID", "YOUR_NTALKER_SDK_KEY");
        //true 打开调试模式; false 关闭调试模式
        Ntalker.getInstance().enableDebug(false);
        // Logs the chat SDK in as the stored user (uid, name, level 0) or logs it out, so the chat
        // session matches the login state at startup.
        if (SettingsStore.isLoggedIn()) {
            UserModel userModel = SettingsStore.getUserModel();
            // 用户uid  用户昵称  用户等级
            Ntalker.getInstance().login(userModel.getUuid(), userModel.getCustomerName(), 0);
        } else {
            Ntalker.getInstance().logout();
        }


        // Debug mode is set before init so that it applies from the start.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }


    /**
     * 获取WAP网址
     */
    private void requestWapSiteUrl() {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(RequestParams.getCommonParams());
        HttpClient.getInstance().request("getWapSiteUrl", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Stores the URL without checking the return code, and a failed request leaves any
                // earlier stored value in place.
                SettingsStore.putString("wap_url", JsonParser.fromJson(response,
                        BaseResponseObject.class).getWapSiteUrl());
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 获取WAP网址并回调结果
     */
    public static void requestWapSiteUrlWithCallback(final ResponseListener listener) {
        // Each call copies the common parameters into a fresh map. A network failure calls
        // listener.onError, and the listener must not be null because every path calls it.
        HashMap<String, String> params = new HashMap<>();
        params.putAll(RequestParams.getCommonParams());
        HttpClient.getInstance().request("getWapSiteUrl", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                BaseResponseObject responseObject = JsonParser.fromJson(response, BaseResponseObject.class);
                // The URL is stored before the return code is checked, so a response that is not a
                // success still overwrites "wap_url".
                SettingsStore.putString("wap_url", responseObject.getWapSiteUrl());
                // A return code equal to ResultCode.SUCCESS goes to onSuccess, and any other code
                // goes to onFailure with the same object.
                if (ResultCode.SUCCESS.equals(responseObject.getReturn_code())) {
                    listener.onSuccess(responseObject);
                } else {
                    listener.onFailure(responseObject);
                }
            }

            @Override
            public void onFailure() {
                listener.onError();
            }
        });
    }

    /**
     * Adding an activity twice has no effect because the collection is a set. Nothing removes
     * activities here, and an entry disappears once its activity is garbage-collected.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }


    /**
     * 完全退出应用
     */
    public static void exitApp() {
        // Each tracked activity finishes, and then System.exit(0) ends the process, so the set is
        // not cleared.
        for (Activity activity : activities) {
            activity.finish();
        }
        System.exit(0);
    }


    /**
     * Unlike exitApp, this keeps the process alive, then empties the set so that activities
     * already finished are not finished again.
     */
    public void finishActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        if (activities.size() != 0) {
            activities.clear();
        }
    }


    private void initShare() {
        // The share API is obtained first, and then the WeChat, Weibo and QQ keys are registered
        // with PlatformConfig.
        UMShareAPI.get(this);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "https://api.weibo.com/oauth2/default.html");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in the secondary dex
        // files can be loaded during startup.
        android.support.multidex.MultiDex.install(this);
    }

    /**
     * Whenever a cookie named exactly "JSessionId" is set (case-sensitive match), its max age is
     * replaced with SessionConfig.getMaxAge(). Removals are ignored.
     */
    private CookieManager.CookieListener cookieListener = new CookieManager.CookieListener() {
        @Override
        public void onCookieSet(URI uri, HttpCookie cookie) {
            if ("JSessionId".equals(cookie.getName())) {
                cookie.setMaxAge(SessionConfig.getMaxAge());
            }
        }

        @Override
        public void onCookieRemoved(URI uri, HttpCookie cookie) {
        }
    };


}
