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

import standin.server.LoginState;

/**
 * Logging in from the login screen, and the first step of registering from it, against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    @Test
    public void seedUserLogsInAndGoesToTheTabThatAsked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class);
        intent.putExtra("isFromMain", "MyPageFragment");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        logIn(login, "13800000001", "abc123");
        assertNotNull(standIn.server.state().session(SettingsStore.getString("sessionId", ""), SettingsStore.getString("token", "")));
        assertEquals("cu-1001", SettingsStore.getUserModel().getUuid());
        assertEquals("abc123", SettingsStore.getString("user_password_no_md5", ""));
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals("com.jallanex.MengTai.MainActivity", main.getComponent().getClassName());
        assertEquals("MyPageFragment", main.getStringExtra("tag"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        logIn(login, "13800000001", "abc999");
        assertEquals("用户名或密码错误", toast());
        assertFalse(SettingsStore.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyMobileIsCaughtBeforeAnyCall() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        logIn(login, "", "abc123");
        assertEquals("请输入手机号码", toast());
    }

    @Test
    public void registerSendsACodeAndCatchesAnEmptyOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class);
        intent.putExtra("distributorUuid", "ds-01");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        login.findViewById(R.id.tv_login_register).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, next).setup().get();
        type(register, R.id.et_mobile_code_mobile, "13900000009");
        register.findViewById(R.id.btn_mobile_code_next).performClick();
        ServerStandIn.settle();
        assertEquals("请输入验证码", toast());

        register.findViewById(R.id.tv_mobile_code_get).performClick();
        ServerStandIn.settle();
        assertEquals("验证码已发送", toast());
        String code = standIn.server.state().of(LoginState.class).codes.get("13900000009").code;
        type(register, R.id.et_mobile_code_code, code);
        register.findViewById(R.id.btn_mobile_code_next).performClick();
        ServerStandIn.settle();
        Intent setPassword = shadowOf(register).getNextStartedActivity();
        assertEquals("com.jallanex.MengTai.UI.MyPage.Activity.Login.SetPassWordActivity", setPassword.getComponent().getClassName());
        assertEquals(code, setPassword.getStringExtra("captcha"));
        assertEquals("ds-01", setPassword.getStringExtra("distributorUuid"));
    }

    private static void logIn(UserLoginActivity login, String mobile, String password) throws Exception {
        type(login, R.id.et_login_mobile, mobile);
        type(login, R.id.et_login_password, password);
        login.findViewById(R.id.btn_login).performClick();
        ServerStandIn.settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }
}
