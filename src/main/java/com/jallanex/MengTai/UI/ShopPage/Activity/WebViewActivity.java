/*
 * Hosts a WebView that shows a URL, HTML string or data passed in the intent, and shows or hides
 * the title bar and a pre-sale button based on the URL and title. Link clicks are filtered: in URL
 * mode, same-host http links stay in the view and other links go to an external app, while mail
 * and phone links open their own handlers. Page file inputs share one action sheet offering camera
 * or picker. Whichever result path returns (activity results or the TakePhoto callbacks) completes
 * the pending single- or multi-URI callback, and so does a cancel. An EventBus message can swap
 * the page, and back walks the web history before closing.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMShareAPI;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.CameraLauncher;
import com.jallanex.MengTai.Utils.JsBridge;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Event.MessageEvent;
import com.jallanex.SDK.TakePhoto.app.TakePhotoActivity;
import com.jallanex.SDK.TakePhoto.model.TImage;
import com.jallanex.SDK.TakePhoto.model.TResult;
import com.jallanex.SDK.TakePhoto.uitl.CustomHelper;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.Utils.DensityUtils;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Utils.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends TakePhotoActivity {

    public static final String TITLE_EXTRA = "webTitle";
    public static final String ACTION_URL_EXTRA = "webActionUrl";
    /**
     * loadType values: 0 loads actionUrl as a URL, 2 loads it with loadData, and any other value
     * loads it as HTML through loadDataWithBaseURL.
     */
    public static final int LOAD_TYPE_URL = 0;
    public static final int LOAD_TYPE_HTML = 1;
    public static final int LOAD_TYPE_DATA = 2;
    public static final String LOAD_TYPE_EXTRA = "loadType";
    private static final String CACHE_DIR_NAME = "/webcache";
    /**
     * Request codes checked in onActivityResult; any other code is forwarded to the share SDK.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_FILE_CHOOSER = 1001;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.rl_webview)
    RelativeLayout rl_webview;
    @BindView(R.id.title_titlbar)
    TitleBar title_titlbar;
    @BindView(R.id.webview_progress)
    ProgressBar webview_progress;
    @BindView(R.id.tv_pre_sale)
    TextView tv_pre_sale;
    @BindView(R.id.webview_progress_icon)
    ImageView icon;
    public int loadType = LOAD_TYPE_URL;
    private JsBridge jsBridge;
    /**
     * singleUriCallback is set by the three openFileChooser forms and multiUriCallback by
     * onShowFileChooser; each completion path calls onReceiveValue and then clears the field.
     */
    private ValueCallback<Uri> singleUriCallback;
    private ValueCallback<Uri[]> multiUriCallback;
    private CustomHelper takePhotoHelper;

    /**
     * Target file of the last camera launch; used as the result when the camera returns no data.
     */
    private Uri cameraUri;
    /**
     * Built by the first showFileChooser call and reused afterwards.
     */
    private AlertView actionSheet;

    private String title;
    /**
     * Holds a URL, HTML or data depending on loadType; for the gongre page it is extended with a
     * query before loading.
     */
    private String actionUrl;

    private String uuid, promotionUuid;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_webview, null);
        setContentView(root);
        takePhotoHelper = CustomHelper.of(root);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; onEveMain receives MessageEvent on the
        // main thread.
        EventBus.getDefault().register(this);
        initWebView();
    }

    public void initWebView() {
        if (getIntent() != null) {
            title = getIntent().getStringExtra(TITLE_EXTRA);
            loadType = getIntent().getIntExtra(LOAD_TYPE_EXTRA, LOAD_TYPE_URL);
            actionUrl = getIntent().getStringExtra(ACTION_URL_EXTRA);

            if (!TextUtils.isEmpty(actionUrl)) {
                // Any URL containing "isglq=true" hides the title bar.
                if (actionUrl.contains("isglq=true")) {
                    title_titlbar.setVisibility(View.GONE);
                    loadType = getIntent().getIntExtra(LOAD_TYPE_EXTRA, LOAD_TYPE_URL);
                }
            }

            // For the gongre page the title bar is hidden, and customerUuid, sessionId and token
            // from the common request params are appended as a new query, e.g. ".../gongre.html"
            // becomes ".../gongre.html?customerUuid=C&sessionId=S&token=T".
            if (!TextUtils.isEmpty(actionUrl) && actionUrl.contains("/personal/gongre/gongre.html")) {
                title_titlbar.setVisibility(View.GONE);
                actionUrl = actionUrl + "?customerUuid=" + RequestParams.getCommonParams().get("customerUuid") + "&sessionId=" + RequestParams.getCommonParams().get("sessionId") + "&token=" + RequestParams.getCommonParams().get("token");
            }

            uuid = getIntent().getStringExtra("uuid");

            promotionUuid = getIntent().getStringExtra("promotionUuid");

            webview.setWebChromeClient(new ProgressWebChromeClient());
            webview.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webview.getSettings().setMixedContentMode(
                                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    // Cancelling the handler stops the load that hit the certificate error, so
                    // that page is not shown.
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The method always returns true, so the WebView never navigates by itself;
                    // any link that stays in the view is loaded explicitly here.
                    if (loadType == LOAD_TYPE_URL) {
                        // The "http" prefix already covers https; same-host links load in place,
                        // and links to other hosts leave the app.
                        if (url.startsWith("http") || url.startsWith("https")) {
                            // view.getUrl is the page currently shown; if it is null, isSameHost
                            // returns false and the link opens externally.
                            if (isSameHost(url, view.getUrl())) {
                                view.loadUrl(url);
                            } else {
                                openInBrowser(url);
                            }
                        }

                        // Starting a mail or phone handler can throw when no app accepts the URI;
                        // the exception is swallowed.
                        try {
                            // 处理邮箱/电话的Uri
                            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                        }

                    } else {
                        // In HTML and data modes, every clicked link is handed to an external app.
                        openInBrowser(url);
                    }
                    return true;
                }
            });
            jsBridge = new JsBridge(this, webview);
            WebSettings settings = webview.getSettings();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(
                        WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            //允许使用js
            settings.setJavaScriptEnabled(true);

            //默认使用UTF-8编码
            settings.setDefaultTextEncodingName("utf-8");

            settings.setAllowContentAccess(true);

            //允许定位
            settings.setGeolocationEnabled(true);
            // Geolocation data is kept in the app-private "database" directory.
            settings.setGeolocationDatabasePath(getApplicationContext()
                    .getDir("database", Context.MODE_PRIVATE).getPath());

            //支持放大缩小
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);

            //自适应到wiew的窗口大小
            settings.setUseWideViewPort(true);

            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);

            settings.setLoadWithOverviewMode(true);//全屏显示
            settings.setLoadsImagesAutomatically(true);//支持自动加载图片
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
            settings.setDomStorageEnabled(true);

            //缓存
            settings.setDatabaseEnabled(true);//开启数据库存储
            // Database and app cache share one directory under the app files dir, e.g.
            // "<files>/webcache".
            String cacheDir = getFilesDir().getAbsolutePath() + CACHE_DIR_NAME;//设置缓存路劲
            settings.setDatabasePath(cacheDir);
            settings.setAppCachePath(cacheDir);
            settings.setAppCacheEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
            // Page script reaches jsBridge through the global name "android".
            webview.addJavascriptInterface(jsBridge, "android");

            if (loadType == LOAD_TYPE_URL) {
                //如果是URL，直接加载
                webview.loadUrl(actionUrl);
            } else if (loadType == LOAD_TYPE_DATA) {
                webview.loadData(actionUrl, "text/html; charset=UTF-8", null);
            } else {
                //不是URL，就把HTML代码加载出来
                webview.loadDataWithBaseURL(null, actionUrl, "text/html", "utf-8", null);
            }

            // Titles are matched exactly. A non-blank title that matches none of these leaves the
            // bar text unset, because onReceivedTitle only fills the bar when the extra is blank.
            if (title != null) {
                // These two titles hide the title bar; the wallet verify screen sends the first
                // one.
                if ("去分销".equals(title) || "门店信息".equals(title)) {
                    title_titlbar.setVisibility(View.GONE);
                } else if ("预售详情".equals(title)) {
                    // The pre-sale title reveals tv_pre_sale; its click handler is set just below.
                    tv_pre_sale.setVisibility(View.VISIBLE);
                    title_titlbar.setTitle(title);
                } else if ("消息列表".equals(title)) {
                    title_titlbar.setTitle(title);
                }
            }

            tv_pre_sale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts only when a non-empty "uuid" extra was given; the detail screen
                    // receives the pre-sale type and promotionUuid.
                    if (!TextUtils.isEmpty(uuid)) {
                        NavigationUtil.startActivityWithTwoExtras(WebViewActivity.this, GoodDetailActivity.class, "type", GoodDetailActivity.TYPE_PRE_SALE, "promotionUuid", promotionUuid);
                    }
                }
            });

        } else {
            // Without an intent nothing is configured or loaded; only a toast is shown.
            ToastUtil.show(this, "数据为空");
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its layout first, then stopped, stripped of script,
        // history, children and cache, and destroyed before super.onDestroy.
        if (webview != null) {
            rl_webview.removeView(webview);
            webview.stopLoading();
            webview.getSettings().setJavaScriptEnabled(false);
            webview.clearHistory();
            webview.removeAllViews();
            webview.clearCache(true);
            webview.destroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image of the result is used; its original path is converted to a URI by
        // DensityUtils.
        TImage tImage = result.getImages().get(0);
        Uri imageUri = DensityUtils.getUriForFile(this, new File(tImage.getOriginalPath()));

        // Success prefers the multi callback and wraps the URI in a one-element array; the single
        // callback gets the bare URI.
        if (multiUriCallback != null) {
            Uri[] results = new Uri[]{imageUri};
            multiUriCallback.onReceiveValue(results);
            multiUriCallback = null;
        } else if (singleUriCallback != null) {
            singleUriCallback.onReceiveValue(imageUri);
            singleUriCallback = null;
        }
    }

    @Override
    public void takeCancel() {
        // Cancel and failure both send null to whichever callback is pending, so the page's file
        // input is completed rather than left waiting.
        super.takeCancel();
        if (singleUriCallback != null) {
            singleUriCallback.onReceiveValue(null);
            singleUriCallback = null;
        } else if (multiUriCallback != null) {
            multiUriCallback.onReceiveValue(null);
            multiUriCallback = null;
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        if (singleUriCallback != null) {
            singleUriCallback.onReceiveValue(null);
            singleUriCallback = null;
        } else if (multiUriCallback != null) {
            multiUriCallback.onReceiveValue(null);
            multiUriCallback = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String newUrl = intent.getStringExtra("WEB_ACTION_URL");
        if (!TextUtils.isEmpty(newUrl)) {
            webview.loadUrl(newUrl);
        }
    }

    /**
     * Tracks load progress and page titles and turns page file-input requests into the shared
     * action sheet.
     */
    private class ProgressWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                if (webview.canGoBack()) {
                    webview_progress.setVisibility(View.VISIBLE);
                    icon.setVisibility(View.VISIBLE);
                } else {
                    webview_progress.setVisibility(View.GONE);
                    icon.setVisibility(View.GONE);
                }
                webview_progress.setVisibility(View.GONE);
                icon.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title1) {
            super.onReceivedTitle(view, title1);

            // The page's own title is shown only when no non-blank title extra was passed.
            if (title == null || title.trim().length() <= 0) {
                title_titlbar.setTitle(title1);
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            singleUriCallback = uploadMsg;
            showFileChooser();
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            singleUriCallback = uploadMsg;
            showFileChooser();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            singleUriCallback = uploadMsg;
            showFileChooser();
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            multiUriCallback = filePathCallback;
            showFileChooser();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    }

    // 文件上传 start
    private void showFileChooser() {
        // The sheet is created once, and its listener reads the callback fields at click time, so
        // reuse still answers whichever request is pending.
        if (actionSheet == null) {
            actionSheet = new AlertView(null, null, "取消", null,
                    new String[]{"拍照", "从相册中选择"},
                    this, AlertView.Style.ActionSheet, new AlertItemListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Position -1 is the cancel button: the sheet is dismissed and the pending
                    // callback receives null.
                    if (position == -1) {
                        actionSheet.dismiss();
                        if (singleUriCallback != null) {
                            singleUriCallback.onReceiveValue(null);
                            singleUriCallback = null;
                        } else if (multiUriCallback != null) {
                            multiUriCallback.onReceiveValue(null);
                            multiUriCallback = null;
                        }
                    } else {
                        // Position 0 launches the camera; any other item opens a chooser for any
                        // openable file type, answered under REQUEST_FILE_CHOOSER.
                        if (position == 0) {
                            openCamera();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_CHOOSER);
                        }
                    }
                }
            });
            actionSheet.show();
        } else {
            actionSheet.show();
        }
    }


    private void openCamera() {
        // The file name is the calling thread's CPU time in milliseconds plus ".jpg", placed in
        // the external storage root, e.g. "<ext>/12345.jpg".
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        cameraUri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", file);
        }
        CameraLauncher.launch(this, cameraUri, REQUEST_CAMERA);
    }

    /**
     * Builds the multi-URI answer for a camera result. No data means the captured file. Otherwise
     * clip items are used, a data string replaces them, and cameraUri is the last fallback: two
     * clip items and no data string give two URIs, while any data string gives one. A non-OK
     * result sends null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleCameraResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA && multiUriCallback != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    results = new Uri[]{cameraUri};
                } else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                    if (results == null)
                        results = new Uri[]{cameraUri};
                }
            }
            multiUriCallback.onReceiveValue(results);
            multiUriCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // From the picker, an OK result with a URI goes to the multi callback if set, else the
        // single one; any other outcome sends null, checking the single callback first.
        if (requestCode == REQUEST_FILE_CHOOSER) {
            Uri uri = null;
            if (intent != null && resultCode == Activity.RESULT_OK)
                uri = intent.getData();
            if (uri != null) {
                if (multiUriCallback != null) {
                    Uri[] results = new Uri[]{uri};
                    multiUriCallback.onReceiveValue(results);
                    multiUriCallback = null;
                } else if (singleUriCallback != null) {
                    singleUriCallback.onReceiveValue(uri);
                    singleUriCallback = null;
                }
            } else {
                //取消文件的请求
                if (singleUriCallback != null) {
                    singleUriCallback.onReceiveValue(null);
                    singleUriCallback = null;
                } else if (multiUriCallback != null) {
                    multiUriCallback.onReceiveValue(null);
                    multiUriCallback = null;
                }
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (singleUriCallback != null || multiUriCallback != null) {
                // For the single callback, OK returns the intent's data if present and otherwise
                // the camera file; a non-OK result gives null.
                Uri result = resultCode == Activity.RESULT_OK ? (intent != null && intent.getData() != null ? intent.getData() : cameraUri) : null;
                if (multiUriCallback != null) {
                    handleCameraResult(requestCode, resultCode, intent);
                } else if (singleUriCallback != null) {
                    singleUriCallback.onReceiveValue(result);
                    singleUriCallback = null;
                }
            }
        } else {
            // Any other request code is passed to UMShareAPI so the share SDK receives its
            // results.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        }
    }

    //接收EventBus发出的广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMain(MessageEvent event) {
        // Matches " Advertisement" with its leading space exactly; only that message replaces the
        // page with the ad management page under BASE_URL.
        if (TextUtils.equals(event.getMessage(), " Advertisement")) {
            webview.loadUrl(ApiEndpoints.BASE_URL + "/h5/DistributorH5/WebContent/h5/templet/advertismanage/advertismanage.html");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Back first steps through the WebView history; with no history left the activity
        // finishes, and super still handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) { //表示按返回键
            webview.goBack(); //后退
            flag = true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK)
                finish();
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    private static boolean isSameHost(String url, String pageUrl) {
        if (pageUrl == null) return false;
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * A failure to start a viewer, such as no app for the URI, is ignored.
     */
    private void openInBrowser(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
        }
    }

}
