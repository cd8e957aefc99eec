/*
 * Runs the application's onCreate again while logged in and checks the wap_url setting in
 * SettingsStore. One test expects the address the ServerStandIn server answers. The other stops
 * the server first and expects a value stored beforehand to stay.
 */
package com.jallanex.SDK.Base;

import static org.junit.Assert.assertEquals;

import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.SDK.Config.SettingsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application starts against the server stand-in; a logged-in start asks the server for the
 * WAP site address and keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    @Test
    public void loggedInStartStoresTheWapUrlTheServerAnswered() throws Exception {
        standIn.logIn("cu-1001");
        // onCreate is called again by hand after logIn, so this start sees a logged-in user;
        // settle then waits for its request.
        RuntimeEnvironment.getApplication().onCreate();
        ServerStandIn.settle();
        assertEquals(standIn.server.url() + "/h5/CustomerH5/WebContent/h5/index.html",
                SettingsStore.getString("wap_url", ""));
    }

    @Test
    public void failedCallLeavesTheEarlierWapUrl() throws Exception {
        standIn.logIn("cu-1001");
        // The setting is seeded before the start, so an unchanged value shows the failed call
        // wrote nothing.
        SettingsStore.putString("wap_url", "http://127.0.0.1:1/earlier.html");
        standIn.server.stop();
        RuntimeEnvironment.getApplication().onCreate();
        ServerStandIn.settle();
        assertEquals("http://127.0.0.1:1/earlier.html", SettingsStore.getString("wap_url", ""));
    }
}
