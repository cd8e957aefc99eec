package com.jallanex.SDK.Utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * The activities alive now: BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
public class ActivityRegistry {
    private static final ActivityRegistry INSTANCE = new ActivityRegistry();
    private final List<Activity> activities = new LinkedList<Activity>();

    public static ActivityRegistry getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }
}
