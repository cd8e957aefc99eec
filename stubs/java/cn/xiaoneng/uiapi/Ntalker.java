package cn.xiaoneng.uiapi;

import android.content.Context;

import cn.xiaoneng.coreapi.ChatParamsBody;

/**
 * Stand-in for the Xiaoneng (Ntalker) customer-chat SDK's entry point (the vendor SDK can't be had
 * here, and chat is a service that can't be reached from this host): the calls are accepted and
 * no chat window opens.
 */
public class Ntalker {
    private static final Ntalker INSTANCE = new Ntalker();

    public static Ntalker getInstance() {
        return INSTANCE;
    }

    public void initSDK(Context context, String siteId, String sdkKey) {
    }

    public void enableDebug(boolean debug) {
    }

    public void login(String userId, String userName, int userLevel) {
    }

    public void logout() {
    }

    public void startChat(Context context, String settingId, String groupName, String kfUid,
                          String kfName, ChatParamsBody params) {
    }
}
