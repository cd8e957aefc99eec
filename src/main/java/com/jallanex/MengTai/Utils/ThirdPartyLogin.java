/*
 * Logs a user in through the com.umeng.socialize SDK for QQ, WeChat or Weibo and relays the result
 * to a LoginCallback. thirdPartyLogin first applies a share config that requires authorization
 * when fetching user info, then checks that the chosen platform's client app is installed. If it
 * is missing, a toast asks the user to install it and onNotInstalled fires; otherwise
 * getPlatformInfo runs and each SDK event is passed to the callback. context is cast to Activity,
 * so any other Context throws ClassCastException.
 */
package com.jallanex.MengTai.Utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方登录集成类
 */

public class ThirdPartyLogin {
    /**
     * The types thirdPartyLogin takes. Any other type does nothing and fires no callback.
     */
    public static final int TYPE_QQ = 0;
    public static final int TYPE_WEIXIN = 1;
    public static final int TYPE_SINA = 2;

    /**
     * 第三方登录回调接口
     */
    public interface LoginCallback {
        void onAuthStart(SHARE_MEDIA media);

        /**
         * map holds the user info that getPlatformInfo fetched.
         */
        void onAuthComplete(SHARE_MEDIA media, int i, Map<String, String> map);

        void onAuthError(SHARE_MEDIA media, int i, Throwable throwable);

        void onAuthCancel(SHARE_MEDIA media, int i);

        /**
         * Carries no media, so a caller that starts more than one platform must remember which
         * type it asked for; the toast is already showing when this fires.
         */
        void onNotInstalled();
    }

    /**
     * 第三方登录
     *
     * @param type     分享或登录类型
     * @param context
     * @param callback 回调
     */
    public static void thirdPartyLogin(int type, final Context context, final LoginCallback callback) {
        // The config is built and applied on every call before the type is checked, so it is set
        // even when type matches no platform.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI shareAPI = UMShareAPI.get(context);
        shareAPI.setShareConfig(config);
        if (type == TYPE_QQ) {
            // isInstall and getPlatformInfo both take the context cast to Activity; the cast fails
            // for an Application or Service context.
            if (!shareAPI.isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                // The toast asks the user to install the QQ client first and is shown before
                // onNotInstalled runs.
                Toast.makeText(context, "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
                callback.onNotInstalled();
            } else {
                // Each SDK event is forwarded unchanged to the matching onAuth method. The media,
                // code and map are passed through exactly as the SDK delivers them. The WEIXIN and
                // SINA branches behave the same way.
                shareAPI.getPlatformInfo((Activity) context, SHARE_MEDIA.QQ, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        callback.onAuthStart(share_media);
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        callback.onAuthComplete(share_media, i, map);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        callback.onAuthError(share_media, i, throwable);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        callback.onAuthCancel(share_media, i);
                    }
                });
            }
        } else if (type == TYPE_WEIXIN) {
            // Same check and flow as the QQ branch, for the WeChat client.
            if (!shareAPI.isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                callback.onNotInstalled();
            } else {
                shareAPI.getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        callback.onAuthStart(share_media);
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        callback.onAuthComplete(share_media, i, map);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        callback.onAuthError(share_media, i, throwable);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        callback.onAuthCancel(share_media, i);
                    }
                });
            }
        } else if (type == TYPE_SINA) {
            // Weibo branch, matching the other two; SHARE_MEDIA.SINA names the Weibo platform.
            if (!shareAPI.isInstall((Activity) context, SHARE_MEDIA.SINA)) {
                Toast.makeText(context, "请先安装微博客户端", Toast.LENGTH_SHORT).show();
                callback.onNotInstalled();
            } else {
                shareAPI.getPlatformInfo((Activity) context, SHARE_MEDIA.SINA, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        callback.onAuthStart(share_media);
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        callback.onAuthComplete(share_media, i, map);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        callback.onAuthError(share_media, i, throwable);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        callback.onAuthCancel(share_media, i);
                    }
                });
            }
        }
    }


}
