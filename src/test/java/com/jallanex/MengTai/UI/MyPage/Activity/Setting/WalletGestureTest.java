/*
 * Drives the wallet gesture screens through the UI for a logged-in staff customer, from the My tab
 * and from the wallet safety settings. Before each test the customer is logged in, permissions are
 * granted, MainActivity is built and the My tab is selected. Each test clicks a control, then
 * calls open to build the screen the last one started, draw to feed touches to its lock view, and
 * settle or idle to let server replies and posted work finish. A gesture must be created, drawn
 * twice on the create screen, before any verify screen can accept it, so each test creates one
 * first.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.CartViews;
import com.jallanex.MengTai.UI.ShopPage.Activity.WalletGestureVerifyActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.SDK.Config.SettingsStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The wallet's gesture, from the My tab's wallet entry, and its secret question, from the
 * settings' account security, for the customer cu-1001 (a staff member, so the entry shows).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletGestureTest {
    /**
     * Grid indexes run row by row on a 3x3 grid, and draw maps index p to (50 + 100 * (p % 3), 50
     * + 100 * (p / 3)). So this is the whole top row, then down to the middle right: 5 lands at
     * (250, 150).
     */
    private static final int[] GESTURE = {0, 1, 2, 5};

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    private Activity main;

    @Before
    public void openMyTab() throws Exception {
        // Login comes before MainActivity is built, so the My tab loads with a session and the
        // wallet entry is shown.
        standIn.logIn("cu-1001");
        // Granted before the activity is built, so permission checks made during its setup see
        // them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the replies to the requests made at startup arrive before the tab is clicked.
        ServerStandIn.settle();
        main.findViewById(R.id.nav_item_my).performClick();
        // Runs the posted tab switch first, so the settle below sees the My tab's own requests.
        idle();
        ServerStandIn.settle();
    }

    @Test
    public void aGestureCreatedThenDrawnOpensTheWalletAndAWrongOneIsRefused() throws Exception {
        // With no gesture kept yet, the wallet entry shows a dialog, and its positive button
        // starts gesture creation.
        main.findViewById(R.id.tv_mine_wallet_system).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity create = open(main, WalletGestureCreateActivity.class);
        // The first draw records the pattern and the second confirms it; only after the matching
        // second draw is the success toast shown.
        draw(create, GESTURE);
        draw(create, GESTURE);
        ServerStandIn.settle();
        assertEquals("设置手势密码成功", CartViews.toast());
        // What is kept is not the points drawn.
        String kept = main.getSharedPreferences("GestureLook", Activity.MODE_PRIVATE).getString("GestureLook_mWalletCode", "");
        // The preference value is Base64-decoded and compared with the raw indexes, so a stored
        // copy of the bare points would fail here.
        assertFalse(Arrays.equals(new byte[]{0, 1, 2, 5}, Base64.decode(kept, Base64.DEFAULT)));

        // Lets the wallet entry's debounce expire, or the second click would be ignored.
        idle();
        main.findViewById(R.id.tv_mine_wallet_system).performClick();
        Activity verify = open(main, WalletGestureVerifyActivity.class);
        // Differs from GESTURE only in its last point (4 instead of 5), so the check must look at
        // the whole sequence.
        draw(verify, 0, 1, 2, 4);
        assertEquals(verify.getString(R.string.gesture_error), ((TextView) verify.findViewById(R.id.messageTv)).getText().toString());
        // A refused gesture starts no screen; the message text is the only effect.
        assertNull(shadowOf(verify).getNextStartedActivity());
        draw(verify, GESTURE);
        Intent wallet = shadowOf(verify).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), wallet.getComponent().getClassName());
        // The wallet address ends with the current session id read back from SettingsStore,
        // followed by the customer's phone, staff number and app key.
        assertTrue(wallet.getStringExtra("webActionUrl").endsWith("/h5/wallet/index.html?token_id="
                + SettingsStore.getString("sessionId", "") + "&phone_number=13800000001&staff_number=S1001&appkey=app"));
    }

    @Test
    public void resettingTheGestureAfterTheRightOneOpensGestureCreationAndTheNewOneOpensTheWallet() throws Exception {
        Activity safety = openSafety();
        // No gesture exists yet, so the settings entry leads straight to creation, with no dialog.
        safety.findViewById(R.id.setting_gesture_password).performClick();
        Activity create = open(safety, WalletGestureCreateActivity.class);
        draw(create, GESTURE);
        draw(create, GESTURE);
        ServerStandIn.settle();

        idle();
        safety.findViewById(R.id.resetting_gesture_password).performClick();
        // Fully qualified because the short name is imported from the ShopPage package, while
        // resetting goes through the Setting package's own verify screen.
        Activity verify = open(safety, com.jallanex.MengTai.UI.MyPage.Activity.Setting.WalletGestureVerifyActivity.class);
        draw(verify, 0, 1, 2, 4);
        ServerStandIn.settle();
        assertEquals(verify.getString(R.string.gesture_error), ((TextView) verify.findViewById(R.id.messageTv)).getText().toString());
        assertNull(shadowOf(verify).getNextStartedActivity());
        draw(verify, GESTURE);
        ServerStandIn.settle();
        // On reset, the right old gesture leads to the create screen, where the new one is drawn
        // twice.
        create = open(verify, WalletGestureCreateActivity.class);
        draw(create, 6, 7, 8, 5);
        draw(create, 6, 7, 8, 5);
        ServerStandIn.settle();

        idle();
        main.findViewById(R.id.tv_mine_wallet_system).performClick();
        // The wallet entry now checks against the new gesture: 6,7,8,5 is accepted where GESTURE
        // would no longer be.
        verify = open(main, WalletGestureVerifyActivity.class);
        draw(verify, 6, 7, 8, 5);
        assertEquals(WebViewActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecretQuestionAnsweredRightLetsAForgottenGestureBeReset() throws Exception {
        Activity safety = openSafety();
        safety.findViewById(R.id.setting_secret_protection).performClick();
        Activity secret = open(safety, SettingSecretProtectionActivity.class);
        answer(secret, "您母亲的名字是什么？", "王芳");
        // A saved question and answer finishes the screen.
        assertTrue(secret.isFinishing());
        safety = openSafety();
        // A freshly opened safety screen hides the set-up entry once a question is kept.
        assertEquals(View.GONE, safety.findViewById(R.id.setting_secret_protection).getVisibility());

        secret = forgotGesture(safety);
        answer(secret, "您母亲的名字是什么？", "李娜");
        // A wrong answer to the right question only shows the error toast and opens nothing.
        assertEquals("您选择的密保问题错误或者密保答案错误！", CartViews.toast());
        assertNull(shadowOf(secret).getNextStartedActivity());

        secret = forgotGesture(safety);
        answer(secret, "您母亲的名字是什么？", "王芳");
        // The right answer leads to gesture creation, skipping the old gesture.
        assertEquals(WalletGestureCreateActivity.class.getName(), shadowOf(secret).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Walks settings, then account security, then wallet safety; each open checks that the
     * expected screen was started before building it.
     */
    private Activity openSafety() throws Exception {
        main.findViewById(R.id.iv_mine_setting).performClick();
        Activity setting = open(main, MySettingActivity.class);
        setting.findViewById(R.id.tv_setting_account_security).performClick();
        Activity security = open(setting, AccountSecurityActivity.class);
        security.findViewById(R.id.tv_account_wallet_safety).performClick();
        return open(security, WalletSafetyActivity.class);
    }

    private Activity forgotGesture(Activity safety) throws Exception {
        // Lets the safety screen's debounce expire so this click is taken after an earlier one.
        idle();
        safety.findViewById(R.id.forget_gesture_password).performClick();
        // Finds the option by its text anywhere under the content view and clicks it.
        CartViews.find(safety.findViewById(android.R.id.content), 0, "密保找回").performClick();
        return open(safety, SettingSecretProtectionActivity.class);
    }

    /** Picks the question from the screen's list, types the answer and submits. */
    private static void answer(Activity secret, String question, String answer) throws Exception {
        secret.findViewById(R.id.wallet_security_question).performClick();
        idle();
        // The question list is searched for the row whose item text equals the question given.
        CartViews.find(secret.findViewById(R.id.question), R.id.village, question).performClick();
        ((EditText) secret.findViewById(R.id.secret_protection_answer)).setText(answer);
        secret.findViewById(R.id.secret_protection_submit).performClick();
        ServerStandIn.settle();
    }

    /** Runs what is due within a second (posted transactions and calls, a debounced button's reset). */
    static void idle() {
        // Advances the main looper's clock by one second and runs everything that falls due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Builds the screen the activity started last, checking it is the one expected. */
    static Activity open(Activity from, Class<? extends Activity> type) throws Exception {
        // Runs pending main-looper work first, so an activity start posted by the click has been
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if a different screen was started than the one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        ServerStandIn.settle();
        return next;
    }

    /** Draws the points given (0..8, row by row) across the screen's lock view and lifts. */
    private static void draw(Activity activity, int... points) {
        View lock = activity.findViewById(R.id.GestureLockView);
        // Gives the view 300 by 300 pixels, so each grid cell is 100 pixels and draw's coordinates
        // fall on cell centres.
        lock.layout(0, 0, 300, 300);
        // Runs points.length + 1 times, with the index clamped to the last point. For {0,1,2,5}
        // this gives DOWN(50,50), MOVE(150,50), MOVE(250,50), MOVE(250,150), then UP(250,150),
        // lifting on the last point.
        for (int i = 0; i <= points.length; i++) {
            int point = points[Math.min(i, points.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50 + 100 * (point % 3), 50 + 100 * (point / 3), 0));
        }
        // Lets work the lock view posts on lift, such as the message or the next screen, run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
