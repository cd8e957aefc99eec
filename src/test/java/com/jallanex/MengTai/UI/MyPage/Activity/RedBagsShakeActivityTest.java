package com.jallanex.MengTai.UI.MyPage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.SDK.Network.HttpClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.server.Request;
import standin.server.StandInServer;

/**
 * Shaking for a red packet, reached from the My tab: the set number of shakes draws once, the
 * dialog shows the server's outcome, a win is recorded, and the day's draws run out.
 */
@RunWith(RobolectricTestRunner.class)
public class RedBagsShakeActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    private SensorManager sensors;
    private float x = 60;
    /** Counted down when the server gets the call "reached": the calls made before are answered. */
    private CountDownLatch reached;
    /** The hand that a shake's message sets turning. */
    private View hand;

    @Before
    public void accelerometer() {
        standIn.logIn("cu-1001");
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        standIn.server.on("reached", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                reached.countDown();
                return Request.ok();
            }
        });
    }

    /**
     * One hard shake: a reading, then the opposite one 150 ms later (the screen reads the wall
     * clock). The shake's message starts the hand and sends the draw (if due); the draw is
     * answered before the hand's frames run, as it is within the hand's 0.9 s on a phone.
     */
    private void shake() throws Exception {
        send(x);
        Thread.sleep(150);
        x = -x;
        send(x);
        // The shake's message may wait behind a layout pass that is due first.
        for (int task = 0; task < 10 && hand.getAnimation() == null; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        reached = new CountDownLatch(1);
        HttpClient.getInstance().request("reached", new HashMap<String, String>(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailure() {
            }
        });
        assertTrue(reached.await(10, TimeUnit.SECONDS));
        ServerStandIn.settle();
    }

    private void send(float value) {
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{value, value, 0}).build());
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        return MessageActivityTest.text(dialog.getWindow().getDecorView(), id);
    }

    private RedBagsShakeActivity open() throws Exception {
        Activity main = MessageActivityTest.myTab().get();
        main.findViewById(R.id.tv_mine_shake).performClick();
        RedBagsShakeActivity screen = MessageActivityTest.next(main, RedBagsShakeActivity.class);
        hand = screen.findViewById(R.id.iv_red_bags_shake_hands);
        return screen;
    }

    @Test
    public void theThirdShakeDrawsOnceAndAWinIsRecorded() throws Exception {
        RedBagsShakeActivity screen = open();
        shake();
        assertEquals("继续摇", dialogText(R.id.tv_dialog_get_red_bags_state));
        shake();
        shake();
        assertEquals("已中奖", dialogText(R.id.tv_dialog_get_red_bags_state));
        assertEquals("1.5元", dialogText(R.id.tv_dialog_get_red_bags_amount));

        ArrayList<View> details = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(details, "摇一摇明细", View.FIND_VIEWS_WITH_TEXT);
        details.get(0).performClick();
        RedBagsRecordActivity records = MessageActivityTest.next(screen, RedBagsRecordActivity.class);
        RecyclerView list = MessageActivityTest.laidOut(records.findViewById(R.id.rcy_red_bags_content));
        assertEquals("摇一摇个数:3", MessageActivityTest.text(list.getChildAt(0), R.id.tv_red_bags_record_num));
        assertEquals("1.50元", MessageActivityTest.text(list.getChildAt(1), R.id.tv_red_bags_record_amout));
    }

    @Test
    public void noDrawIsLeftAfterTheDaysDraws() throws Exception {
        for (int draw = 0; draw < 3; draw++) {
            MessageActivityTest.call("shakeRedPacket", "mac", "act-2026-12");
        }
        open();
        shake();
        shake();
        shake();
        assertEquals("今天的摇奖次数已用完，明天再来吧", MessageActivityTest.toast());
        assertEquals("继续摇", dialogText(R.id.tv_dialog_get_red_bags_state));
    }
}
