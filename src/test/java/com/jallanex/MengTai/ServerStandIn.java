package com.jallanex.MengTai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Network.HttpClient;

import org.junit.rules.ExternalResource;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;

import standin.server.LoginState;
import standin.server.StandInServer;
import standin.server.State;

/**
 * Test rule: the server stand-in on a free port of 127.0.0.1, with the app pointed at it.
 */
public class ServerStandIn extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Exception {
        server = new StandInServer(0, new File("stubs/server/seed.json"));
        ApiEndpoints.BASE_URL = server.url();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Logs the seed user in on the server and keeps the session, the customer and the password as
     * the login screen keeps them.
     */
    public void logIn(String customerUuid) {
        State.Session session = server.state().login(customerUuid);
        SettingsStore.putString("sessionId", session.sessionId);
        SettingsStore.putString("token", session.token);
        SettingsStore.putString("userModel", "{\"uuid\":\"" + customerUuid + "\"}");
        for (JsonElement user : server.seed().getAsJsonArray("users")) {
            JsonObject seedUser = user.getAsJsonObject();
            if (seedUser.get("uuid").getAsString().equals(customerUuid)) {
                SettingsStore.putString("userModel", new Gson().toJson(LoginState.customer(seedUser)));
                SettingsStore.putString("user_password_no_md5", seedUser.get("password").getAsString());
            }
        }
    }

    /**
     * Waits until every call made so far is answered and its callback has run: calls go out one
     * after another, so a later call's answer comes after theirs.
     */
    public static void settle() throws InterruptedException {
        final boolean[] answered = {false};
        HttpClient.getInstance().request("settle", new HashMap<String, String>(),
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
            Thread.sleep(5);
        }
        assertTrue("no answer in 10 s", answered[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
