/*
 * Tests profile editing, interests, the cooperation application and logging out from the My tab of
 * MainActivity under Robolectric, checking the screens and the server state in the standIn rule.
 * openMyTab runs before every test: it logs in cu-1001, builds MainActivity, switches to the My
 * tab and settles, so each test starts from that tab in main. Screens are followed with
 * WalletGestureTest.open and views found with CartViews. editNickname is public and static.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import static com.jallanex.MengTai.UI.MyPage.Activity.Setting.WalletGestureTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.MyPage.Activity.CooperationActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.CartViews;
import com.jallanex.SDK.Config.SettingsStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import standin.server.SettingState;

/**
 * The profile, the interests, cooperation and logging out, from the My tab of cu-1001 (三丰,
 * interested in 水果; at most 3 interests).
 */
@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * The MainActivity that openMyTab builds; every test starts from its My tab.
     */
    private Activity main;

    @Before
    public void openMyTab() throws Exception {
        standIn.logIn("cu-1001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerStandIn.settle();
        main.findViewById(R.id.nav_item_my).performClick();
        WalletGestureTest.idle();
        ServerStandIn.settle();
    }

    /**
     * The nick name changed on the edit screen shows there and in the My tab title, which ends
     * with " >".
     */
    @Test
    public void anEditedNicknameShowsOnTheMyTab() throws Exception {
        assertEquals("三丰 >", text(main, R.id.cat_title));
        Activity edit = editNickname(main, "三丰", "小丰");
        assertEquals("小丰", text(edit, R.id.tv_setting_nickname));
        assertEquals("小丰 >", text(main, R.id.cat_title));
    }

    /** Changes the nick name shown as from to to, on the profile's edit screen opened from the My tab. */
    public static Activity editNickname(Activity main, String from, String to) throws Exception {
        main.findViewById(R.id.cat_title).performClick();
        Activity info = open(main, UserBaseInfoActivity.class);
        info.findViewById(R.id.tv_user_base_info_edit).performClick();
        Activity edit = open(info, UserInfoSettingActivity.class);
        // The dialog's edit field is found by the nick name it currently shows, so from must match
        // the current name.
        edit.findViewById(R.id.ll_setting_nickname).performClick();
        ((EditText) CartViews.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, from)).setText(to);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.settle();
        ServerStandIn.settle();
        return edit;
    }

    /**
     * The profile starts with one interest. Picking three more makes four, which is refused with a
     * toast while the screen stays open. Removing the first brings the count back to three, which
     * saves and closes the screen; after the profile is paused and resumed, it shows only the
     * three new interests.
     */
    @Test
    public void chosenInterestsAreSavedButNoMoreThanThree() throws Exception {
        main.findViewById(R.id.cat_avatar).performClick();
        ActivityController<UserBaseInfoActivity> info = Robolectric.buildActivity(UserBaseInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ServerStandIn.settle();
        assertEquals(Arrays.asList("水果"), CartViews.texts(info.get(), R.id.rcv_user_base_info_interest, R.id.tv_user_base_info_interest));
        info.get().findViewById(R.id.tv_user_base_info_interest).performClick();
        Activity interests = open(info.get(), UserInterestActivity.class);
        for (String tag : new String[]{"零食", "茶饮", "家居"}) {
            tap(interests, tag);
        }
        interests.findViewById(R.id.tv_user_interest_save).performClick();
        ServerStandIn.settle();
        assertEquals("最多选择3个兴趣", CartViews.toast());
        assertFalse(interests.isFinishing());

        // tap toggles a tag, so tapping the already chosen tag here deselects it.
        tap(interests, "水果");
        interests.findViewById(R.id.tv_user_interest_save).performClick();
        ServerStandIn.settle();
        assertTrue(interests.isFinishing());
        info.pause().resume();
        ServerStandIn.settle();
        assertEquals(Arrays.asList("零食", "茶饮", "家居"), CartViews.texts(info.get(), R.id.rcv_user_base_info_interest, R.id.tv_user_base_info_interest));
    }

    /**
     * The session pair is read before logging out and then looked up on the server afterwards,
     * where that old pair no longer has a session.
     */
    @Test
    public void loggingOutFromTheSettingsEndsTheSessionOnTheServer() throws Exception {
        String sessionId = SettingsStore.getString("sessionId", "");
        String token = SettingsStore.getString("token", "");
        main.findViewById(R.id.iv_mine_setting).performClick();
        Activity setting = open(main, MySettingActivity.class);
        setting.findViewById(R.id.tv_setting_logout).performClick();
        ServerStandIn.settle();
        assertFalse(SettingsStore.isLoggedIn());
        assertTrue(setting.isFinishing());
        // Logging out finishes the settings screen and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertNull(standIn.server.state().session(sessionId, token));
    }

    /**
     * With a mobile number but no contact name, the application is refused by toast. Once the name
     * is added it is sent, the screen finishes, and the server holds the application with type "2"
     * for the option chosen in the dialog.
     */
    @Test
    public void aCooperationApplicationNeedsAContactName() throws Exception {
        main.findViewById(R.id.tv_mine_cooperation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_dialog_o2o).performClick();
        Activity apply = open(main, CooperationActivity.class);
        ((EditText) apply.findViewById(R.id.et_cooperation_mobile)).setText("13900000009");
        apply.findViewById(R.id.tv_cooperation_submit).performClick();
        ServerStandIn.settle();
        assertEquals("请填写联系人和手机号", CartViews.toast());

        ((EditText) apply.findViewById(R.id.et_cooperation_name)).setText("赵六");
        apply.findViewById(R.id.tv_cooperation_submit).performClick();
        ServerStandIn.settle();
        assertTrue(apply.isFinishing());
        Map<String, String> application = standIn.server.state().of(SettingState.class).cooperations.get(0);
        assertEquals("2", application.get("cooperationType"));
        assertEquals("赵六", application.get("name"));
    }

    /** Taps the interest tag shown with that name. */
    private static void tap(Activity interests, String tag) {
        // Finds the tag's text view inside the list, then climbs to the ancestor whose parent is
        // the RecyclerView, which is the row item, and clicks that.
        View view = CartViews.find(interests.findViewById(R.id.rcy_user_interest_content), R.id.tv_user_base_info_interest, tag);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Reads a text view by id within the activity; it throws if the id is absent or the view is
     * not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
