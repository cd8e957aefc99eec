/*
 * Tests logging in from UserLoginActivity against the ServerStandIn rule. Each test builds the
 * screen, logIn types the mobile and password, clicks login and settles the call. The test then
 * checks the stored session, the user, the started MainActivity or the toast shown.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.SDK.Config.SettingsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in from the login screen against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    /**
     * Holds the server state for the test, including the sessions checked after a login.
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    @Test
    public void seedUserLogsInAndGoesToTheTabThatAsked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class);
        // The extra "isFromMain" names the tab to go back to after login.
        intent.putExtra("isFromMain", "MyPageFragment");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        logIn(login, "13800000001", "abc123");
        // The sessionId and token stored in SettingsStore must match a session the server has,
        // proving the stored values are the ones the login returned.
        assertNotNull(standIn.server.state().session(SettingsStore.getString("sessionId", ""), SettingsStore.getString("token", "")));
        assertEquals("cu-1001", SettingsStore.getUserModel().getUuid());
        // The password is stored unhashed under "user_password_no_md5".
        assertEquals("abc123", SettingsStore.getString("user_password_no_md5", ""));
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity gets the "isFromMain" value back as its "tag" extra.
        assertEquals("MyPageFragment", main.getStringExtra("tag"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        logIn(login, "13800000001", "abc999");
        // The toast shows the server's message for a wrong password.
        assertEquals("用户名或密码错误", toast());
        assertFalse(SettingsStore.isLoggedIn());
        // On refusal nothing is stored and the screen stays open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyMobileIsCaughtBeforeAnyCall() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // An empty mobile is caught before the login call is made.
        logIn(login, "", "abc123");
        assertEquals("请输入手机号码", toast());
    }

    /**
     * Settling after the click lets the login call be answered before any assertion.
     */
    private static void logIn(UserLoginActivity login, String mobile, String password) throws Exception {
        type(login, R.id.et_login_mobile, mobile);
        type(login, R.id.et_login_password, password);
        login.findViewById(R.id.btn_login).performClick();
        ServerStandIn.settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Toasts use the app's custom view, so the text is read from tv_toast_content.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }
}
