/*
 * Umeng share callback that reports outcomes as toasts on an activity held through a weak
 * reference. A successful share to WEIXIN_FAVORITE shows a saved message. A success on any other
 * platform outside the excluded list shows a toast and sets the ShareRewards state to 1. Errors on
 * those same platforms show a toast and log the throwable's message, and a cancel shows a toast
 * for every platform.
 */
package com.jallanex.MengTai.Utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;
import com.jallanex.MengTai.Common.Helper.ShareRewards;

import java.lang.ref.WeakReference;

public class ShareResultListener implements UMShareListener {
    /**
     * Weak so that a pending share result does not keep the activity alive; get() can return null
     * once the activity has been collected.
     */
    private WeakReference<Activity> activityRef;

    public ShareResultListener(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Nothing is done when a share starts.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // A favorite counts as a save and never sets the reward state.
        if (platform.name().equals("WEIXIN_FAVORITE")) {
            Toast.makeText(activityRef.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
        } else {
            // Platforms in this list get no toast and no reward state on success; onError uses the
            // same list.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.LINKEDIN
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {

                Toast.makeText(activityRef.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                // Only this branch changes the reward state.
                ShareRewards.setState(1);
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                && platform != SHARE_MEDIA.EMAIL
                && platform != SHARE_MEDIA.FLICKR
                && platform != SHARE_MEDIA.FOURSQUARE
                && platform != SHARE_MEDIA.TUMBLR
                && platform != SHARE_MEDIA.POCKET
                && platform != SHARE_MEDIA.PINTEREST
                && platform != SHARE_MEDIA.LINKEDIN
                && platform != SHARE_MEDIA.INSTAGRAM
                && platform != SHARE_MEDIA.GOOGLEPLUS
                && platform != SHARE_MEDIA.YNOTE
                && platform != SHARE_MEDIA.EVERNOTE) {

            Toast.makeText(activityRef.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }
    }

    /**
     * Unlike the other callbacks, this one filters no platform.
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activityRef.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
    }
}
