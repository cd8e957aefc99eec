/*
 * Checks the base activity's lifecycle through RecordingLogin, a UserLoginActivity that notes each
 * hook's name before running the real hook. After setup, the four hooks must have run once each in
 * order and the presenter's view must be the activity. After destroy, both the view and the
 * activity's presenter must be null.
 */
package com.jallanex.MengTai.Base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The base activity runs a screen's hooks once each, in order (extras, views, listeners, data),
 * and attaches the screen's presenter to it until the screen is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Gives each test a fresh test server and HTTP client, with the static state of the previous
     * run reset.
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * It is public and static so that Robolectric can build it by reflection without an enclosing
     * test instance.
     */
    public static class RecordingLogin extends UserLoginActivity {
        final List<String> hooks = new ArrayList<>();

        @Override
        public void readIntentExtras() {
            // Each override records its name and then delegates, so the screen behaves as it
            // normally does.
            hooks.add("readIntentExtras");
            super.readIntentExtras();
        }

        @Override
        public void initViews() {
            hooks.add("initViews");
            super.initViews();
        }

        @Override
        public void setListeners() {
            hooks.add("setListeners");
            super.setListeners();
        }

        @Override
        public void loadData() {
            hooks.add("loadData");
            super.loadData();
        }
    }

    @Test
    public void hooksRunInOrderAndThePresenterViewFollowsTheActivity() throws Exception {
        // setup takes the activity through create, start, resume and visible, so all four hooks
        // have run by the next line.
        ActivityController<RecordingLogin> controller = Robolectric.buildActivity(RecordingLogin.class, new Intent()).setup();
        RecordingLogin activity = controller.get();
        BasePresenter presenter = activity.getPresenter();
        assertEquals(Arrays.asList("readIntentExtras", "initViews", "setListeners", "loadData"), activity.hooks);
        assertSame(activity, presenter.view);
        // Lets the calls the screen made at start finish while it is still alive, before destroy
        // is checked.
        ServerStandIn.settle();
        controller.destroy();
        assertNull(presenter.view);
        assertNull(activity.getPresenter());
    }
}
