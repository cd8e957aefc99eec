/*
 * Sends one share of a link to QQ, WeChat, WeChat Moments or Sina Weibo through the Umeng
 * ShareAction builder, and the SDK reports the result to a ShareResultListener bound to the
 * calling activity.
 */
package com.jallanex.MengTai.Service;

import android.app.Activity;

import com.jallanex.MengTai.Utils.ShareResultListener;
import com.jallanex.SDK.Model.ShareDataModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a link to a platform through the share SDK; the result comes back to ShareResultListener.
 */
public class ShareService {
    /**
     * Each constant carries the SDK platform that share() hands to setPlatform, so callers pick
     * from these four values.
     */
    public enum Type {
        QQ(SHARE_MEDIA.QQ), WEIXIN(SHARE_MEDIA.WEIXIN), WXMOMENT(SHARE_MEDIA.WEIXIN_CIRCLE), SINA(SHARE_MEDIA.SINA);

        private final SHARE_MEDIA media;

        Type(SHARE_MEDIA media) {
            this.media = media;
        }
    }

    public static void share(Activity activity, Type type, ShareDataModel shareData) {
        // The shared text is the title, description and URL joined by single spaces; a null part
        // shows as "null".
        new ShareAction(activity).setPlatform(type.media)
                .withText(shareData.getTitle() + " " + shareData.getDesc() + " " + shareData.getUrl())
                .setCallback(new ShareResultListener(activity))
                .share();
    }
}
