// Stand-in for update_app (WVector AppUpdate) UpdateCallback, under the obfuscated names the code uses.
package com.vector.update_app;

public abstract class e {

    /** parseJson: the check reply as a bean. */
    protected abstract UpdateAppBean a(String json);

    /** hasNewApp */
    protected abstract void a(UpdateAppBean updateApp, d updateAppManager);

    /** onBefore: the check is about to be sent. */
    protected abstract void a();

    /** onAfter: the check has been answered, or failed. */
    protected abstract void b();
}
