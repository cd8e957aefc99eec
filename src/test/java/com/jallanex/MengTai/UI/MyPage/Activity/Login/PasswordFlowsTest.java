/*
 * Tests registration, login-password reset and pay-password setting, each through
 * UserRegisterActivity or its ForgotPasswordActivity subtype and then SetPassWordActivity, against
 * the ServerStandIn rule. passCode drives the code screen: it requests a code, reads the code the
 * server recorded in LoginState for the mobile in the field, and builds the SetPassWordActivity
 * that was started. Each test then types the password twice, confirms, settles, and checks the
 * toast, the stored settings or the result handed back. find searches the window's view tree for a
 * TextView with exactly the given text, and both isShown and tap use it.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.MyPage.Activity.ForgotPasswordActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.MessageActivityTest;
import com.jallanex.MengTai.UI.MyPage.Activity.Setting.AccountSecurityActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Setting.MySettingActivityTest;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.CreateOrderActivity;
import com.jallanex.SDK.Config.SettingsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.CartState;
import standin.server.LoginState;

/**
 * Registering, resetting a forgotten login password and setting the pay password, each through
 * the SMS code and SetPassWordActivity, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordFlowsTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    @Test
    public void registerANewMobileAndLogInWithIt() throws Exception {
        // The distributorUuid extra is carried through register to the stored settings, which the
        // last step of the first half checks as "ds-01".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class).putExtra("distributorUuid", "ds-01");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        login.findViewById(R.id.tv_login_register).performClick();
        // Building from the started Intent keeps the login screen's extras for the register
        // screen.
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        SetPassWordActivity setPassword = passCode(register, "13900000009");
        type(setPassword, R.id.et_register_password, "pass99");
        type(setPassword, R.id.et_register_password_two, "pass99");
        setPassword.findViewById(R.id.btn_register_sure).performClick();
        ServerStandIn.settle();
        // Success shows a view with the text "注册成功,是否完善信息?" inside the SetPassWordActivity window.
        assertTrue(isShown(setPassword, "注册成功,是否完善信息?"));
        assertEquals("ds-01", SettingsStore.getString("distributorUuid", ""));

        SettingsStore.logout();
        UserLoginActivity again = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // The new login screen fills in the mobile registered above, even after logout.
        assertEquals("13900000009", ((EditText) again.findViewById(R.id.et_login_mobile)).getText().toString());
        type(again, R.id.et_login_password, "pass99");
        again.findViewById(R.id.btn_login).performClick();
        ServerStandIn.settle();
        assertEquals("13900000009", SettingsStore.getUserModel().getMobile());
        assertTrue(again.isFinishing());
        Activity main = MessageActivityTest.myTab().get();
        // The title masks the mobile: "13900000009" keeps "139" and "0009" around "****", then "
        // >" follows.
        assertEquals("139****0009 >", ((TextView) main.findViewById(R.id.cat_title)).getText().toString());
        MySettingActivityTest.editNickname(main, "", "小九");
        // Once a nickname is set, it replaces the masked mobile in the title.
        assertEquals("小九 >", ((TextView) main.findViewById(R.id.cat_title)).getText().toString());
    }

    @Test
    public void resetAForgottenPasswordAndLogInWithTheNewOne() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget).performClick();
        // The Intent is kept because receiveResult needs it when the result is handed back to the
        // login screen.
        Intent forgotIntent = shadowOf(login).getNextStartedActivity();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, forgotIntent).setup().get();
        SetPassWordActivity setPassword = passCode(forgot, "13800000001");
        type(setPassword, R.id.et_register_password, "new123");
        type(setPassword, R.id.et_register_password_two, "new123");
        setPassword.findViewById(R.id.btn_register_sure).performClick();
        ServerStandIn.settle();
        tap(setPassword, "进入首页");
        // Robolectric does not pass results between activities, so each result is handed back by
        // hand: SetPassWordActivity's to ForgotPasswordActivity, then ForgotPasswordActivity's to
        // the login screen.
        shadowOf(forgot).receiveResult(setPassword.getIntent(), shadowOf(setPassword).getResultCode(), shadowOf(setPassword).getResultIntent());
        shadowOf(login).receiveResult(forgotIntent, shadowOf(forgot).getResultCode(), shadowOf(forgot).getResultIntent());
        // This settle answers the login call that the login screen makes on receiving the result.
        ServerStandIn.settle();
        assertEquals("cu-1001", SettingsStore.getUserModel().getUuid());
        // The login uses the new password, which is stored unhashed under "user_password_no_md5".
        assertEquals("new123", SettingsStore.getString("user_password_no_md5", ""));
    }

    @Test
    public void setAPayPasswordAfterTheSmsCode() throws Exception {
        standIn.logIn("cu-1002");
        // The extra "type" of 3 puts the code screen into its pay-password mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class).putExtra("type", 3);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        // No mobile is typed; passCode reads the mobile already in the field for the logged-in
        // customer.
        SetPassWordActivity setPassword = passCode(forgot, null);
        type(setPassword, R.id.et_register_password, "654321");
        type(setPassword, R.id.et_register_password_two, "654321");
        setPassword.findViewById(R.id.btn_register_sure).performClick();
        ServerStandIn.settle();
        assertEquals("修改支付密码成功", toast());
        // SetPassWordActivity sets 4 as its result code when the pay password is changed.
        assertEquals(4, shadowOf(setPassword).getResultCode());
    }

    @Test
    public void resetThePayPasswordFromAccountSecurityAndPayWithSmallChange() throws Exception {
        standIn.logIn("cu-1001");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        // The pay-password link on AccountSecurityActivity starts the code screen, which is built
        // from the Intent it started.
        security.findViewById(R.id.tv_account_pay_password_forgot).performClick();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, shadowOf(security).getNextStartedActivity()).setup().get();
        SetPassWordActivity setPassword = passCode(forgot, null);
        type(setPassword, R.id.et_register_password, "654321");
        type(setPassword, R.id.et_register_password_two, "654321");
        setPassword.findViewById(R.id.btn_register_sure).performClick();
        ServerStandIn.settle();
        assertEquals("修改支付密码成功", toast());

        // One unit of sku-0201 is put straight into cu-1001's cart, so CreateOrderActivity opens
        // with it.
        standIn.server.state().of(CartState.class).add("cu-1001", "sku-0201", 1);
        CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class).setup().get();
        ServerStandIn.settle();
        order.findViewById(R.id.cs_create_order_change_discount).performClick();
        // ShadowDialog.getLatestDialog gives the dialog shown last: first the small-change choice,
        // then the password check.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_samll_change_type_yes).performClick();
        // The settle comes between the two dialogs, before the password dialog is read.
        ServerStandIn.settle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pass_word_check)).setText("654321");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pass_word_check_yes).performClick();
        ServerStandIn.settle();
        // The discount line shows "-¥50.00" once the new pay password "654321" is accepted.
        assertEquals("-¥50.00", ((TextView) order.findViewById(R.id.tv_create_order_change_discount)).getText().toString());
    }

    @Test
    public void anEmptyOrWrongCodeIsRefused() throws Exception {
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        type(register, R.id.et_mobile_code_mobile, "13900000009");
        // The check for an empty code runs before any call, so no settle is needed before reading
        // the toast.
        register.findViewById(R.id.btn_mobile_code_next).performClick();
        assertEquals("请输入验证码", toast());
        register.findViewById(R.id.tv_mobile_code_get).performClick();
        type(register, R.id.et_mobile_code_code, "000000x");
        register.findViewById(R.id.btn_mobile_code_next).performClick();
        ServerStandIn.settle();
        assertEquals("验证码错误", toast());
        // No next screen was started after the refused code.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    /**
     * On a code screen: asks for the code, types the one the server sent and goes on to
     * SetPassWordActivity.
     */
    private SetPassWordActivity passCode(UserRegisterActivity screen, String mobile) throws Exception {
        // A null mobile leaves the field as it is.
        if (mobile != null) {
            type(screen, R.id.et_mobile_code_mobile, mobile);
        }
        screen.findViewById(R.id.tv_mobile_code_get).performClick();
        ServerStandIn.settle();
        String typed = ((EditText) screen.findViewById(R.id.et_mobile_code_mobile)).getText().toString();
        // LoginState.codes is keyed by the mobile as it reads in the field; if no code was sent
        // for it, get gives null and the test fails here.
        type(screen, R.id.et_mobile_code_code, standIn.server.state().of(LoginState.class).codes.get(typed).code);
        screen.findViewById(R.id.btn_mobile_code_next).performClick();
        ServerStandIn.settle();
        // The code screen's next started Intent must be for SetPassWordActivity, and it is built
        // and set up from that Intent.
        return Robolectric.buildActivity(SetPassWordActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The app's toasts use a custom view, so the text is read from tv_toast_content, not from the
     * toast's own text.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }

    private static boolean isShown(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * If no view has the text, find gives null and the click throws.
     */
    private static void tap(Activity activity, String text) {
        find(activity.getWindow().getDecorView(), text).performClick();
    }

    /**
     * Depth-first, in child order, and the first match wins. The match is by exact equality of the
     * whole text, with no trimming.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
