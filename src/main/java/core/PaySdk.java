/*
 * Entry point for starting a payment. The Activity, Fragment and support Fragment overloads check
 * the request and its channel, pack its four fields into a Bundle and start PayActivity for a
 * result with REQUEST_CODE, so the result returns to the calling activity. The deprecated Context
 * overload instead builds an Intent with the same extras and runs a PayControllerImpl directly,
 * forwarding its results to the given PayCallback.
 */
package core;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;

import core.pay.channel.PayChannelManager;
import core.main.PayActivity;
import core.main.PayController;
import core.main.PayControllerImpl;
import core.main.PayResultListener;

/**
 * 支付SDK的入口类，提供了拉起支付界面的接口
 */
public class PaySdk
{
    public static final String LOG_TAG = "DEMO_SDK";

    private static boolean debugMode = false;

    public final static String VERSION_NAME = "1.2.0";

    /**
     * Request code passed to startActivityIfNeeded; the caller's onActivityResult compares against
     * it to pick out the payment result.
     */
    public final static int REQUEST_CODE = 0xff00;

    public interface PayCallback {
        /**
         * @param code 状态码
         * @param msg 提示信息
         */
        void onResult(short code,String msg,String tradeNo,String outTradeNo);
    }

    @Deprecated
    public static void pay(Context context,RequestEntity payEntity,PayCallback callback){
        payWithCallback(context,payEntity,callback);
    }

    public static void pay(Activity activity,RequestEntity payEntity){
        if (payEntity == null){
            Log.e(LOG_TAG,"请检查服务器接口数据实现");
            return;
        }
        String channelStr = payEntity.getChannel();
        // When PayChannelManager rejects the channel, nothing is started and the caller gets only
        // a log line, no result.
        if (!PayChannelManager.getInstance().isChannelSupported(channelStr)){
            // 不支持的渠道类型
            Log.e(LOG_TAG,"不支持的渠道类型: "+channelStr);
            return;
        }

        final Bundle bundle = new Bundle();
        // The extras use the same keys as RequestEntity.toJson and as payWithCallback, so both
        // launch paths hand over the same data.
        bundle.putString("channel",payEntity.getChannel());
        bundle.putString("pay_info",payEntity.getPayInfo());
        bundle.putString("trade_no",payEntity.getTradeNo());
        bundle.putString("out_trade_no",payEntity.getOutTradeNo());
        final Intent intent = new Intent(activity,PayActivity.class);
        intent.setData(Uri.parse("Intent://sdk.example/pay?source=\"sdkInner\""));
        intent.putExtras(bundle);
        activity.startActivityIfNeeded(intent,REQUEST_CODE);
    }


    @RequiresApi(api = 11)
    public static void pay(Fragment fragment,RequestEntity payEntity){
        // The host activity is used as the launcher, so the result is delivered to that activity
        // rather than to this fragment.
        pay(fragment.getActivity(),payEntity);
    }

    /**
     * 这是兼容android.support的v4 fragment方法
     */
    public static void pay(android.support.v4.app.Fragment fragment,RequestEntity payEntity){
        pay(fragment.getActivity(), payEntity);
    }


    public static void setDebugMode(boolean bool){
        debugMode = bool;
    }

    /**
     * payEntity must be non-null here, since its getters are called without a check; the Intent
     * has no target component and only carries data and extras for the controller.
     */
    private static void payWithCallback(Context context,RequestEntity payEntity,final PayCallback callback){
        final Bundle bundle = new Bundle();
        bundle.putString("channel",payEntity.getChannel());
        bundle.putString("pay_info",payEntity.getPayInfo());
        bundle.putString("trade_no",payEntity.getTradeNo());
        bundle.putString("out_trade_no",payEntity.getOutTradeNo());
        final Intent intent = new Intent();
        intent.setData(Uri.parse("Intent://sdk.example/pay?source=\"sdkInner\""));
        intent.putExtras(bundle);
        launchPay(context,intent,callback);
    }

    private static void launchPay(final Context context, Intent intent, final PayCallback callback){
        final PayController controller = new PayControllerImpl();
        // The listener forwards each result to callback without a null check, so callback must be
        // non-null; onClose does nothing, and getContext gives the controller the caller's
        // context.
        controller.setResultListener(new PayResultListener() {
            @Override
            public void onResult(short code, String msg, String tradeNo, String outTradeNo) {
                callback.onResult(code,msg,tradeNo,outTradeNo);
            }

            @Override
            public void onClose() {
            }

            @Override
            public Context getContext() {
                return context;
            }
        });
        controller.setIntent(intent);
        controller.start();
    }
}
