/*
 * Builds an explicit Intent for a target Activity class, attaches zero to five Serializable extras
 * and starts it from the given context. Each method follows the same steps: check the network
 * through NetUtil, create the Intent, add any extras in argument order, then start it.
 */
package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.content.Intent;

import com.jallanex.SDK.Network.tools.NetUtil;

import java.io.Serializable;

/**
 * 统一Activity导航跳转工具类
 */
public class NavigationUtil {


    /**
     * Every method here starts the activity only when NetUtil.isNetworkAvailable() returns true. Otherwise the call
     * does nothing and the caller is not told. No new-task flag is added, so context is expected
     * to be an Activity.
     */
    public static void startActivity(Context context, Class clazz) {
        if (NetUtil.isNetworkAvailable()){
            // An explicit Intent names the class directly, so the target must be declared in the
            // app manifest or startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(context, clazz);
            context.startActivity(intent);
        }

    }

    public static void startActivityWithExtra(Context context, Class clazz, String key, Serializable value) {
        if (NetUtil.isNetworkAvailable()) {
            Intent intent = new Intent(context, clazz);
            // The value is stored as a Serializable extra; the started Activity reads it back with
            // getSerializableExtra(key) and a cast.
            intent.putExtra(key, value);

            context.startActivity(intent);

        }

    }

    public static void startActivityWithTag(Context context, Class clazz, Serializable value) {
        if (NetUtil.isNetworkAvailable()) {
            Intent intent = new Intent(context, clazz);
            // The key is fixed to "tag", so the started Activity reads this value under that name.
            intent.putExtra("tag", value);

            context.startActivity(intent);

        }

    }

    public static void startActivityWithTwoExtras(Context context, Class clazz,
                                                  String key1, Serializable value1,
                                                  String key2, Serializable value2) {
        if (NetUtil.isNetworkAvailable()){
            Intent intent = new Intent(context, clazz);
            // Extras are added in order, so equal keys keep the later value: key1 = key2 = "id"
            // leaves only value2.
            intent.putExtra(key1, value1);
            intent.putExtra(key2, value2);
            context.startActivity(intent);
        }


    }

    public static void startActivityWithThreeExtras(Context context, Class clazz,
                                                    String key1, Serializable value1,
                                                    String key2, Serializable value2,
                                                    String key3, Serializable value3) {
        if (NetUtil.isNetworkAvailable()){
            Intent intent = new Intent(context, clazz);
            // Same ordering rule as the two-extra form: a repeated key keeps the value added last.
            intent.putExtra(key1, value1);
            intent.putExtra(key2, value2);
            intent.putExtra(key3, value3);
            context.startActivity(intent);
        }

    }

    public static void startActivityWithFourExtras(Context context, Class clazz,
                                                    String key1, Serializable value1,
                                                    String key2, Serializable value2,
                                                    String key3, Serializable value3,
                                                   String key4, Serializable value4) {
        if (NetUtil.isNetworkAvailable()){
            Intent intent = new Intent(context, clazz);
            // Four pairs go in as key1 to key4; duplicate keys resolve to the last pair given.
            intent.putExtra(key1, value1);
            intent.putExtra(key2, value2);
            intent.putExtra(key3, value3);
            intent.putExtra(key4, value4);
            context.startActivity(intent);
        }

    }

    public static void startActivityWithFiveExtras(Context context, Class clazz,
                                                   String key1, Serializable value1,
                                                   String key2, Serializable value2,
                                                   String key3, Serializable value3,
                                                   String key4, Serializable value4,
                                                   String key5, Serializable value5) {
        if (NetUtil.isNetworkAvailable()){
            Intent intent = new Intent(context, clazz);
            // A null value is stored under its key rather than skipped.
            intent.putExtra(key1, value1);
            intent.putExtra(key2, value2);
            intent.putExtra(key3, value3);
            intent.putExtra(key4, value4);
            intent.putExtra(key5, value5);
            context.startActivity(intent);
        }

    }


}
