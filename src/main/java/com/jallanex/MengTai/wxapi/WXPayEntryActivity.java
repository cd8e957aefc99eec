/*
 * Receives WeChat payment results. onCreate and onNewIntent both pass the incoming intent to the
 * SDK with this activity as the handler, and the SDK then calls onResp. onResp broadcasts a
 * "payBack" event and picks the next step from the error code and from values kept in
 * SettingsStore. The activity finishes after every result.
 */
package com.jallanex.MengTai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.PaySuccessActivity;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.SDK.Event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * This is created in onCreate, and onNewIntent depends on it being set.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The app id is read from the "appid" setting, and an empty string is used if it is unset.
        // The true argument asks the SDK to check the signature.
        api = WXAPIFactory.createWXAPI(this, SettingsStore.getString("appid", ""), true);
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it and not the one that first
        // launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The event is posted before the error code is examined, so subscribers are told of every
        // outcome, including cancel and error.
        EventBus.getDefault().post(new MessageEvent("payBack"));

        switch (resp.errCode) {

            case 0://0成功   展示成功页面

                // When "type" is "4", nothing opens. Otherwise, when "apply" is "1", the H5
                // success page opens, and any other value opens the native page. The defaults "1"
                // and "0" mean that with nothing stored the native PaySuccessActivity opens.
                String type = SettingsStore.getString("type", "1");
                String apply = SettingsStore.getString("apply", "0");
                if (TextUtils.equals(type, "4")) {
                    //类型4不跳转

                } else {
                    if (TextUtils.equals(apply, "1")) {
                        // The orderId is appended from the settings as stored, so an unset id
                        // gives "orderId=" with no value.
                        String url = ApiEndpoints.BASE_URL + "/h5/CustomerH5/WebContent/h5/templet/personal/gongre/paySuccess.html?" +
                                "orderId=" + SettingsStore.getString("orderId", "");
                        ActionClickUtil.handleActionUrl(this, url);
                    } else {
                        startActivity(new Intent(this, PaySuccessActivity.class));

                    }
                }
                finish();
                break;
            // Code -2 (user cancelled) shows a toast and closes the screen.
            case -2://-2用户取消
                ToastUtil.show(this, "取消支付");
                finish();
                break;
            // Any other code shows the numeric code and the SDK's error string.
            default:
                ToastUtil.show(this, "error_code = " +
                        resp.errCode +
                        ",错误原因：" +
                        resp.errStr);
                break;
        }
        // Every branch reaches this, so the default case also closes the screen.
        finish();
    }
}
