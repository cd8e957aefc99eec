/*
 * Launches an app payment through the IWXAPI SDK. It first confirms that the app declares
 * <package>.wxapi.WXPayEntryActivity. It then registers the app id, hands the API object to the
 * controller, and sends a PayReq built from the pay_info JSON fields. Failures before the request
 * is sent are reported as result code 1; nothing here waits for or handles the outcome of the sent
 * request.
 */
package core.pay.channel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import core.main.PayController;

import org.json.JSONException;
import org.json.JSONObject;

class WeChatChannel implements PayChannel {
    private void launchWeChat(PayController payController, JSONObject params) throws NoClassDefFoundError {
        // This is checked first, so a missing declaration is reported before any API object is
        // created or registered.
        if (!hasWxPayEntryActivity(payController.getContext())) {
            payController.onPayResult((short) 1, "丢失.wxapi.WXPayEntryActivity组件");
            return;
        }

        // 将该app注册到微信
        String appId = params.optString("appid");
        String partnerId = params.optString("partnerid");
        // The third argument is the SDK's check-signature flag. Registration with the same appId
        // happens before sendReq.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(payController.getContext(), appId, true);
        msgApi.registerApp(appId);
        // The registered API object is stored on the controller; this channel keeps no reference
        // to it.
        payController.setWxApi(msgApi);

        // Each field is copied from the JSON as it is. A missing key becomes an empty string
        // through optString, so an incomplete order is still sent rather than failing here.
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = params.optString("prepayid");
        request.packageValue = params.optString("package");
        request.nonceStr = params.optString("noncestr");
        request.timeStamp = params.optString("timestamp");
        request.sign = params.optString("sign");
        msgApi.sendReq(request);
    }

    // 检查本应用是否声明了 <包名>.wxapi.WXPayEntryActivity
    private boolean hasWxPayEntryActivity(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        // Builds an explicit component from this app's own package name. resolveActivity returns
        // null when no such activity is declared.
        intent.setClassName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    @Override
    public void startPay(PayController payController, Bundle paramsBundle) {
        try {
            final JSONObject params = new JSONObject(paramsBundle.getString("pay_info"));
            launchWeChat(payController, params);
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            payController.onPayResult((short) 1, "不支持该渠道:微信，缺少渠道SDK");
        } catch (JSONException e) {
            e.printStackTrace();
            payController.onPayResult((short) 1, "缺少打开渠道: 微信 必须的信息");
        }
    }

    @Override
    public void close() {
    }
}
