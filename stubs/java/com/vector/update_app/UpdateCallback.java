// Stand-in for update_app (WVector AppUpdate) UpdateCallback.
package com.vector.update_app;

public abstract class UpdateCallback {

    /** The check reply as a bean. */
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    /** The check is about to be sent. */
    protected abstract void onBefore();

    /** The check has been answered, or failed. */
    protected abstract void onAfter();
}
