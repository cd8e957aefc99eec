/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface and turns each call into
 * native navigation, payment or sharing on the held Activity. Most entry points either finish the
 * activity or start another screen. Several branch on SettingsStore.isLoggedIn() so that guests go
 * to the login screen first. The WeChat pay path posts JSON fields to the store pay endpoint,
 * reads the signed order from the response and hands a PayReq to the WeChat SDK. The share dialog
 * code builds a QR bitmap off the main thread with createQrCode, posts the text and image back
 * through runOnUiThread, and lets ShareClickListener send each platform button to ShareService.
 */
package com.jallanex.MengTai.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.Model.ShopCartPage.WeChatOrderInfoResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Service.ShareService;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.RedBagsShakeActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PayTypeActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.UI.ShopPage.Fragment.ShopPageFragment;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageDetailActivity;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Model.ShareDataModel;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    /**
     * Share target codes that ShareClickListener compares against to pick the platform. The values
     * only need to be distinct from each other.
     */
    public final static int SHARE_QQ = 1;
    public final static int SHARE_WEIXIN = 2;
    public final static int SHARE_FRIENDS = 3;
    public final static int SHARE_WEIBO = 4;
    /**
     * Debounce window in milliseconds for shareAndEarnFunction. A call within 2000 ms of the last
     * accepted one returns without doing anything.
     */
    public final static int MIN_CLICK_DELAY_TIME = 2000;
    private final Gson gson;
    private final static String TAG = JsBridge.class.getSimpleName();
    /**
     * Host activity used as the Context for every navigation, toast and dialog, and finished by
     * most callbacks. The error paths of adPayForWeCaht cast it to WebViewActivity, so that path
     * requires a WebViewActivity host.
     */
    private Activity activity;
    /**
     * Share dialog built by showShareDialog. ShareClickListener and the copy button dismiss
     * through this field, so they act on the most recently built dialog.
     */
    private Dialog dialog;

    /**
     * Wall-clock time in ms of the last accepted shareAndEarnFunction call. It starts at 0, so the
     * first call always passes the debounce check.
     */
    private double lastClickTime;

    /**
     * Builds a bridge without a WebView; in this form webView stays null.
     */
    public JsBridge(Activity activity) {
        this.activity = activity;
        gson = new Gson();
    }

    private WebView webView;

    /**
     * Builds a bridge that also keeps the WebView it is attached to.
     */
    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        gson = new Gson();
    }

    /**
     * Finishes the host activity, which returns the user to whatever screen lies beneath it.
     */
    @JavascriptInterface
    public void toHomeIndex() {
        activity.finish();
    }

    /**
     * Opens the detail page of the given store, then finishes the host so that Back does not
     * return to this web page.
     */
    @JavascriptInterface
    public void goToStore(String storeUuid) {
        StorePageDetailActivity.start(activity, storeUuid);
        activity.finish();
    }

    /**
     * A logged-in user gets the heat H5 page through ActionClickUtil; a guest gets the login
     * screen. The host is not finished in either case.
     */
    @JavascriptInterface
    public void goToHeat() {
        if (SettingsStore.isLoggedIn()) {
            ActionClickUtil.handleActionUrl(activity, ApiEndpoints.BASE_URL + "/h5/CustomerH5/WebContent/h5/templet/personal/gongre/gongre.html");
        } else {
            NavigationUtil.startActivity(activity, UserLoginActivity.class);
        }
    }

    /**
     * A logged-in user is sent to MainActivity with the shop fragment tag, and a guest to the
     * login screen. The host is finished in both cases.
     */
    @JavascriptInterface
    public void goToLogin() {
        if (SettingsStore.isLoggedIn()) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("tag", ShopPageFragment.className);
            activity.startActivity(intent);

        } else {
            NavigationUtil.startActivity(activity, UserLoginActivity.class);
        }
        activity.finish();
    }

    @JavascriptInterface
    public void toCustomerCenter() {
        activity.finish();
    }

    /**
     * total is parsed as a decimal string, so a null or non-numeric total throws out of the bridge
     * call. A positive amount opens the payment-type screen with five extras, including type "3"
     * and apply "1". Zero or a negative amount counts as already paid: the method shows a toast,
     * opens the pay-success page with orderCode in the query, and finishes. Example: "0.00"
     * compares equal to 0, so it takes the paid branch.
     */
    @JavascriptInterface
    public void goAppPay(String orderCode, String payMainNo, String total) {
        if (Double.compare(Double.parseDouble(total), 0d) > 0) {
            // A guest gets the same extras, but UserLoginActivity is opened instead of
            // PayTypeActivity.
            NavigationUtil.startActivityWithFiveExtras(activity, SettingsStore.isLoggedIn() ? PayTypeActivity.class : UserLoginActivity.class, "orderId", orderCode, "total", total, "type", "3", "apply", "1", "payMainNo", payMainNo);
        } else {
            ToastUtil.show(activity, "支付成功");
            ActionClickUtil.handleActionUrl(activity, ApiEndpoints.BASE_URL + "/h5/CustomerH5/WebContent/h5/templet/personal/gongre/paySuccess.html?orderId=" + orderCode);
            activity.finish();
        }
    }

    @JavascriptInterface
    public void goBackFromHeat() {
        activity.finish();
    }

    /**
     * Goes to MainActivity tagged with the shop fragment, then finishes the host.
     */
    @JavascriptInterface
    public void goIndex() {
        NavigationUtil.startActivityWithTag(activity, MainActivity.class, ShopPageFragment.className);
        activity.finish();
    }

    /**
     * Like toHomeIndex, this only finishes the host activity; toMsgIndex and toLastPage below do
     * the same.
     */
    @JavascriptInterface
    public void callone() {
        activity.finish();
    }

    @JavascriptInterface
    public void toMsgIndex() {
        activity.finish();
    }

    @JavascriptInterface
    public void toLastPage() {
        activity.finish();
    }

    /**
     * Expects JSON with the string fields actionType and actionId and passes them to
     * ActionClickUtil.handleAction. If the text is not JSON or either key is missing, the
     * JSONException is printed and nothing happens.
     */
    @JavascriptInterface
    public void adPushFunction(String value) {
        Map<String, String> params = RequestParams.getCommonParams();
        try {
            JSONObject obj = new JSONObject(value);
            String actionType = obj.getString("actionType");
            String actionId = obj.getString("actionId");
            ActionClickUtil.handleAction(activity, actionType, actionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Once past the debounce check, reads a share payload from JSON into a ShareDataModel. The
     * keys url, shareType and skuNo are required. A non-empty productName replaces the default
     * title and description, and a non-empty shareImg sets the image. getString throws on a
     * missing key, so every field after the first absent key stays unread. For example, with no
     * skuNo, productName and shareImg are never read.
     */
    @JavascriptInterface
    public void shareAndEarnFunction(String value) {
        // The call is accepted only if more than MIN_CLICK_DELAY_TIME ms have passed. The
        // timestamp updates only on accepted calls, so quick repeats keep being dropped until 2 s
        // after the last accepted one.
        if (System.currentTimeMillis() - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = System.currentTimeMillis();
        } else {
            return;
        }
        final ShareDataModel shareData = new ShareDataModel();

        try {
            JSONObject obj = new JSONObject(value);
            // Defaults for an activity share; the block below replaces them when productName is
            // present.
            shareData.setTitle("平台推荐活动");
            shareData.setDesc("平台推荐活动，Baby，够样活动，分享给你");
            String url = obj.getString("url");
            final String redMoney = obj.getString("redMoney");
            shareData.setUrl(url);
            String shareType = obj.getString("shareType");
            shareData.setShareType(shareType);
            String productSkuNo = obj.getString("skuNo");

            // For a product share, records the SKU and opens that product's detail page with the
            // normal type and the isFormWb flag set to true.
            if (!TextUtils.isEmpty(productSkuNo)) {
                shareData.setSkuNo(productSkuNo);
                NavigationUtil.startActivityWithThreeExtras(activity, GoodDetailActivity.class, "type", GoodDetailActivity.TYPE_NORMAL, "uuid", productSkuNo, "isFormWb", true);
            }
            String productName = obj.getString("productName");
            if (!TextUtils.isEmpty(productName)) {
                shareData.setTitle(productName);
                shareData.setDesc(productName + "，Baby，够样热卖好货，分享给你");
            }
            String shareImg = obj.getString("shareImg");
            if (!TextUtils.isEmpty(shareImg)) {
                shareData.setImageUrl(shareImg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests a signed WeChat app payment for payMainNo and storeUuid with orderType "6", then
     * launches the WeChat SDK with the result. If either key is missing from the JSON, the method
     * returns before any request is sent.
     */
    @JavascriptInterface
    public void adPayForWeCaht(String value) {
        HashMap<String, String> myParams = RequestParams.getCommonParams();
        try {
            JSONObject obj = new JSONObject(value);
            myParams.put("payMainNo", obj.getString("payMainNo"));
            myParams.put("storeUuid", obj.getString("storeUuid"));
            myParams.put("orderType", "6");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        HttpClient.getInstance().request(ApiEndpoints.STORE_WEIXIN_APP_PAY_URL, myParams, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String message) {
                WeChatOrderInfoResponse response = JsonParser.fromJson(message, WeChatOrderInfoResponse.class);
                // Only a SUCCESS return code reaches the WeChat SDK. Any other code shows the
                // server's message through the host's toast.
                if (response.getReturn_code().equals(ResultCode.SUCCESS)) {
                    try {
                        // pay_info is itself a JSON string, and each PayReq field is copied from
                        // one of its keys. A missing key throws before sendReq, so no payment is
                        // launched.
                        JSONObject jsonObject = new JSONObject(response.getSignOrderInfo().getPay_info());
                        String appid = jsonObject.getString("appid");
                        // The appid and type "4" are saved in SettingsStore before the request is
                        // sent.
                        SettingsStore.putString("appid", appid);
                        SettingsStore.putString("type", "4");
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, appid, true);

                        PayReq request = new PayReq();
                        request.appId = appid;
                        request.partnerId = jsonObject.getString("partnerid");
                        request.prepayId = jsonObject.getString("prepayid");
                        request.nonceStr = jsonObject.getString("noncestr");
                        request.timeStamp = jsonObject.getString("timestamp");
                        request.packageValue = jsonObject.getString("package");
                        request.sign = jsonObject.getString("sign");
                        msgApi.sendReq(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (activity != null) {
                        ((WebViewActivity) activity).showToast(response.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (activity != null) {
                    ((WebViewActivity) activity).showToast("网络异常，请稍后再试");
                }
            }
        });
    }

    /**
     * Inflates dialog_share_makemoney into a cancelable dialog and shows it at once. A worker
     * thread then builds an 800x800 QR code of the url in shareData, wires the share and copy
     * buttons, and posts the styled headline and the QR image to the UI thread. redMoney must be a
     * numeric string, or parsing it in the UI runnable throws.
     */
    private void showShareDialog(final ShareDataModel shareData, final String redMoney) {
        dialog = new Dialog(activity, R.style.dialog_alert);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(
                R.layout.dialog_share_makemoney, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        ImageView iv_close = dialog.findViewById(R.id.iv_dialog_delete);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // QR generation fills 640,000 pixels one by one, so it runs off the main thread.
        // dialog.show() below runs first, and the image appears when the worker finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = createQrCode(shareData.getUrl(), 800, 800);
                final TextView topTitle = dialog.findViewById(R.id.tv_dialog_top);
                LinearLayout sharetoQQ = dialog.findViewById(R.id.ll_share_qq);
                sharetoQQ.setOnClickListener(new ShareClickListener(SHARE_QQ, shareData));

                LinearLayout sharetoWEipxin = dialog.findViewById(R.id.ll_share_weixin);
                sharetoWEipxin.setOnClickListener(new ShareClickListener(SHARE_WEIXIN, shareData));

                LinearLayout sharetoFriends = dialog.findViewById(R.id.ll_share_friends);
                sharetoFriends.setOnClickListener(new ShareClickListener(SHARE_FRIENDS, shareData));

                LinearLayout sharetoWeibo = dialog.findViewById(R.id.ll_share_weibo);
                sharetoWeibo.setOnClickListener(new ShareClickListener(SHARE_WEIBO, shareData));

                final ImageView imageCode = dialog.findViewById(R.id.dialog_share_code_pic);
                LinearLayout copy_text = dialog.findViewById(R.id.ll_share_copy_text);
                final TextView texts = dialog.findViewById(R.id.tv_share_copy_text);

                copy_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // 获取剪贴板管理器
                        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the plain url text, not the QR image.
                        cm.setText(shareData.getUrl());
                        ToastUtil.show(activity, "链接已复制成功");
                    }
                });
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        SpannableStringBuilder builder;
                        // The headline is fixed text plus redMoney formatted to two decimals; for
                        // example "12.5" becomes "12.50". The prefix is 15dp and the amount is
                        // 17dp in yellow. The split index 16 is the length of the product prefix
                        // and 13 is the length of the activity prefix, so changing a prefix means
                        // changing its index.
                        if (!TextUtils.isEmpty(shareData.getSkuNo())) {
                            builder = new SpannableStringBuilder("若好友购买此商品，你可以赚取红包" + String.format("%.2f", Double.parseDouble(redMoney)));
                            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);//false表示以像素为单位,true表示以dp为单位
                            AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan(17, true);
                            builder.setSpan(sizeSpan, 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(bigSizeSpan, 16, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new ForegroundColorSpan(0xFFFDE760), 16, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        } else {
                            builder = new SpannableStringBuilder("分享此活动，你可以赚取红包" + String.format("%.2f", Double.parseDouble(redMoney)));
                            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);//false表示以像素为单位,true表示以dp为单位
                            AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan(17, true);
                            builder.setSpan(sizeSpan, 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(bigSizeSpan, 13, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new ForegroundColorSpan(0xFFFDE760), 13, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Only the activity variant relabels the copy button.
                            texts.setText("复制活动连接");

                        }
                        topTitle.setText(builder);
                        imageCode.setImageBitmap(bitmap);

                    }
                });


            }
        }).start();
        dialog.show();
    }

    /**
     * Click handler for one platform button. It dismisses the share dialog, then shares shareData
     * through ShareService if the Umeng share API reports the matching client as installed;
     * otherwise it shows a toast asking the user to install it. WXMOMENT is checked against the
     * install state of WEIXIN_CIRCLE. A shareType matching none of the four constants only
     * dismisses the dialog.
     */
    private class ShareClickListener implements View.OnClickListener {
        private int shareType;
        private ShareDataModel shareData;

        public ShareClickListener(int shareType, ShareDataModel shareData) {
            this.shareType = shareType;
            this.shareData = shareData;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
            if (SHARE_QQ == shareType) { //qq
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                    ShareService.share(activity, ShareService.Type.QQ, shareData);
                } else {
                    ToastUtil.show(activity, "请安装QQ客户端");
                }
            } else if (SHARE_WEIXIN == shareType) { //Weixin
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    ShareService.share(activity, ShareService.Type.WEIXIN, shareData);
                } else {
                    ToastUtil.show(activity, "请安装微信客户端");
                }
            } else if (SHARE_FRIENDS == shareType) { //friends wechat
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    ShareService.share(activity, ShareService.Type.WXMOMENT, shareData);
                } else {
                    ToastUtil.show(activity, "请安装微信客户端");
                }
            } else if (SHARE_WEIBO == shareType) { //weibo
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
                    ShareService.share(activity, ShareService.Type.SINA, shareData);
                } else {
                    ToastUtil.show(activity, "请安装新浪客户端");
                }
            }
        }
    }

    /**
     * Encodes content as a UTF-8 QR code of width x height and writes each module to pixels in
     * row-major order at y*width+x. Set modules become 0x00000000 and clear ones 0xffffffff;
     * RGB_565 drops alpha, so they render black and white. Returns null if encoding throws
     * WriterException.
     */
    private Bitmap createQrCode(String content, int width, int height) {

        QRCodeWriter writer = new QRCodeWriter();
        Bitmap bitmap = null;
        Map<EncodeHintType, String> hst = new HashMap<>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix bitMatrix;
        try {
            bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hst);
            // For 800x800 this array holds 640,000 ints, which is 2,560,000 bytes.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // BitMatrix的get只返回true或者false，
                    // 所以根据每个点生成二维码的pixel
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(pixels, 0, width,
                    width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Opens the shake red-packet screen without finishing the host.
     */
    @JavascriptInterface
    public void gotoRedPackageShake() {
        NavigationUtil.startActivity(activity, RedBagsShakeActivity.class);
    }

}
