package com.jallanex.SDK.Base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Network.HttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;

import standin.server.StandInServer;
import standin.server.State;

/**
 * The application starts against the server stand-in; a logged-in start asks the server for the
 * WAP site address and keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0, new File("stubs/server/seed.json"));
        ApiEndpoints.BASE_URL = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loggedInStartStoresTheWapUrlTheServerAnswered() throws Exception {
        logIn(server.state().login("cu-1001"));
        startApplication();
        assertEquals(server.url() + "/h5/CustomerH5/WebContent/h5/index.html",
                SettingsStore.getString("wap_url", ""));
    }

    @Test
    public void failedCallLeavesTheEarlierWapUrl() throws Exception {
        logIn(server.state().login("cu-1001"));
        SettingsStore.putString("wap_url", "http://127.0.0.1:1/earlier.html");
        server.stop();
        startApplication();
        assertEquals("http://127.0.0.1:1/earlier.html", SettingsStore.getString("wap_url", ""));
    }

    /** What a login keeps in the settings store. */
    private static void logIn(State.Session session) {
        SettingsStore.putString("sessionId", session.sessionId);
        SettingsStore.putString("token", session.token);
        SettingsStore.putString("userModel", "{\"uuid\":\"cu-1001\",\"customerName\":\"张三\"}");
    }

    /**
     * Runs the application's start again, now that a user is logged in, then waits until its
     * calls are answered: calls go out one after another, so a later call's answer comes after.
     */
    private static void startApplication() throws InterruptedException {
        RuntimeEnvironment.getApplication().onCreate();
        final boolean[] answered = {false};
        HttpClient.getInstance().request("getWapSiteUrl", new HashMap<String, String>(),
                new HttpClient.HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        answered[0] = true;
                    }

                    @Override
                    public void onFailure() {
                        answered[0] = true;
                    }
                });
        long end = System.currentTimeMillis() + 10000;
        while (!answered[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer in 10 s", answered[0]);
    }
}
