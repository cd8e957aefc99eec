package com.jallanex.MengTai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jallanex.MengTai.Utils.SearchHistoryDao;
import com.jallanex.MengTai.Utils.ToastHelper;
import com.jallanex.SDK.Base.BaseApplication;
import com.jallanex.SDK.Common.SharedData;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Network.HttpClient;

import org.junit.rules.ExternalResource;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import standin.server.LoginState;
import standin.server.PayState;
import standin.server.StandInServer;
import standin.server.State;

/**
 * Test rule: the server stand-in on a free port of 127.0.0.1, with the app pointed at it.
 */
public class ServerStandIn extends ExternalResource {
    public StandInServer server;
    private static ThreadPoolExecutor calls;

    @Override
    protected void before() throws Exception {
        server = new StandInServer(0, new File("stubs/server/seed.json"));
        ApiEndpoints.pointAt(server.url());
        // Each test's app gets a client of its own, whose thread (one, as HttpClient's) is a pool
        // that tells settle() how many calls were made and how many are answered.
        calls = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        setStatic(HttpClient.class, "instance", null);
        Field executor = HttpClient.class.getDeclaredField("executor");
        executor.setAccessible(true);
        executor.set(HttpClient.getInstance(), calls);
        // What one run of the app leaves in static fields, a new run (the next test) starts without.
        PayState.CardGateway.paid = false;
        BaseApplication.latitude = 0;
        BaseApplication.longitude = 0;
        BaseApplication.cityName = BaseApplication.address = BaseApplication.districtName = null;
        SharedData.cartTotalPrice = SharedData.cartFavorable = "0.00";
        ToastHelper.toast = null;
        setStatic(SearchHistoryDao.class, "dbHelper", null);
        // A tap on a view that is never attached leaves ButterKnife's re-enable unrun.
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Override
    protected void after() {
        try {
            // The calls still queued are answered by this test's server, not the next one's (which
            // would take them with this test's session), and their callbacks die with this test's
            // main looper.
            calls.shutdown();
            assertTrue("calls still running after 30 s", calls.awaitTermination(30, TimeUnit.SECONDS));
            // The bus outlives the test with the screens it registered: the next test starts anew.
            setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            server.stop();
        }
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
     * Glide loads the pictures on threads of its own and hands them to the main looper, where they
     * fade in over the placeholder: this gives them two seconds to arrive and show.
     */
    public static void letPicturesArrive() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Waits until every call made so far is answered and its callback has run, and so on for the
     * calls those callbacks make. What a tap posted (a tab's transaction, a dialog's click) runs
     * first, so the calls it makes count as made.
     */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        do {
            while (calls.getCompletedTaskCount() < calls.getTaskCount()) {
                assertTrue("no answer in 10 s", System.currentTimeMillis() < end);
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The counts miss a call the executor is just taking up: a last task, run after every
            // call made so far, makes sure their callbacks are queued.
            try {
                calls.submit(new Runnable() {
                    @Override
                    public void run() {
                    }
                }).get(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
            } catch (java.util.concurrent.ExecutionException | java.util.concurrent.TimeoutException e) {
                throw new AssertionError("no answer in 10 s", e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.getCompletedTaskCount() < calls.getTaskCount());
    }
}
