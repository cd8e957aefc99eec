/*
 * Runs a shake-to-win screen. onSensorChanged turns accelerometer readings into a movement speed,
 * and each reading above shakeThreshold while readyToShake is set counts one shake and posts
 * MSG_SHAKE to ShakeHandler. That handler plays a sound and starts the hand animation, and once
 * shakeCount equals requiredShakeCount it asks the presenter to draw a packet with activityMac or
 * to fetch activityMac again. The presenter answers through the RedBagView callbacks, which set
 * prizeAmount, activityMac, requiredShakeCount, the marquee rows and the ad image. When the
 * animation ends, showResultDialog shows the prize or a random tip based on prizeAmount and sets
 * readyToShake again.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.GetADParamResponse;
import com.jallanex.MengTai.Model.Mine.RedBagsBottomResponse;
import com.jallanex.MengTai.Model.Mine.ShakeRedPacketResponse;
import com.jallanex.MengTai.Model.Mine.ValidateRedBagsResponse;
import com.jallanex.MengTai.Model.StorePage.BaseO2OMainModel;
import com.jallanex.MengTai.Presenter.Mine.RedBagsShakePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.View.Mine.RedBagView;
import com.jallanex.SDK.UIKit.MarqueeView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Serves as both the presenter's view and the accelerometer listener; every cast of presenter to
 * RedBagsShakePresenter relies on createPresenter returning that type.
 */
public class RedBagsShakeActivity extends BaseActivity implements RedBagView,SensorEventListener {
    private static final String ORDER_UUID_KEY = "orderUuid";

    @BindView(R.id.iv_red_bags_shake_hands)
    ImageView ivRedBagsShakeHands;
    @BindView(R.id.tb_red_bags_shake)
    TitleBar tbRedBagsShake;
    @BindView(R.id.mav_red_bags_shake_textview)
    MarqueeView mavRedBagsShakeTextview;
    @BindView(R.id.iv_red_bags_shake_ad)
    ImageView iv_red_bags_shake_ad;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * One pool per sound, each limited to one stream; all three are released in onDestroy.
     */
    private SoundPool shakeSoundPool, matchSoundPool, falseSoundPool;
    private Vibrator vibrator;
    /**
     * Each id is valid only with the pool that loaded it, so every play call pairs a pool with its
     * own id.
     */
    private int shakeSoundId, matchSoundId, falseSoundId;

    /**
     * The only code ShakeHandler acts on; onSensorChanged sends it once per counted shake.
     */
    private final int MSG_SHAKE = 0x0065;
    private final int MSG_RESERVED_102 = 0x0066;
    private final int MSG_RESERVED_103 = 0x0067;

    /**
     * Created on the main thread, so refreshRunnable runs there.
     */
    private Handler handler = new Handler();
    //每30秒刷新一次
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            ((RedBagsShakePresenter) presenter).refreshRedBags();
            // Reposting itself repeats the refresh every 30000 ms until onDestroy removes the
            // callback; startPolling schedules the first run.
            handler.postDelayed(this, 30000);
        }
    };

    private final String[] shakeTips = new String[]{"节奏感\n摇起来\n666", "百毒不侵\n唯有摇功", "厉害了word哥~\n大票票都在后面呢",
            "大把票子摇一摇", "恭喜发财!\n钱多钱少摇起来", "新年快乐!\n快不快乐摇起来~", "跨年狂欢摇起来!\n一起迎接撒钱儿世纪",
            "重金来袭\n疯狂摇!", "摇啊摇\n摇到外婆桥", "摇劲儿太小\nmoney木有感觉哦!",
            "新年新收入\n欢欢儿摇哦!", "我摇啊摇\n人民币飘啊飘", "新年财运驾到\n宝宝要加油摇哦",
            "摇到福运签\n新年大吉", "摇到财运签\n日进斗金不是梦", "摇到魅力签\n迷倒众生", "摇到许愿签\n心想事成",
            "瘦身神器\n摇出闪电身材", "摇到艳遇签\n出门偶遇你的“神”", "幸运上上签", "套路太深\n继续摇!",
            "小目标\n摇起来\n千百万\n不是梦", "摇摇摇\n666", "摇摇摇\n来劲了",
            "天晴了\n雨停了\n人民币觉得你行了", "姿势不对\n站起重摇", "哦呦呦\n摇的太慢啦", "一言不合\n摇起来!",
            "天上下钱啦\n向上摇起来!", "全民心动摇起来", "财富滚滚来\n不最\n不休", "够样你就摇起来\n摇摇摇",
            "新年到\n人民币先报到!", "精神抖擞摇一摇\n新年新气象!", "新年贺岁\n通顺大吉!",
            "新春贺喜\n财源滚滚来!", "金财银财汇成万贯家财", "朝气英气凝聚一团和气", "祝新年财气熏天、富贵连连、家和万事兴!",
            "阖家欢乐\n万事顺意\n福乐安康！", "新年领好礼\n惊喜摇不停", "摇摇晃晃根本停不下来",
            "新年摇一摇\n新年伴你到元宵", "新年摇一摇\n闪亮登场\n用力摇出惊喜", "新年摇一摇\n有求必应",
            "新年\n甜甜蜜蜜；大吉大利\n洋洋得亿", "hold不住的惊喜\n够样狂欢go", "新的一年摇不一样"};

    private TextView tipText, topText, amountText, stateText;
    private AnimationSet handAnimation;
    /**
     * readyToShake lets only one shake count per result cycle: it is cleared when a shake is
     * counted and set again by onResume and resetHandler.
     */
    private boolean readyToShake, shakeLocked;
    private Random random;
    /**
     * Counted shakes since the last reset; it returns to 0 on reaching requiredShakeCount, in
     * onResume and in showToast.
     */
    private int shakeCount;
    /**
     * A value of 0.00 means no prize; showShakeRedPacket sets it, and MSG_SHAKE and
     * showRedBagsLoading clear it.
     */
    private double prizeAmount;
    private Dialog resultDialog;
    /**
     * Cleared on each MSG_SHAKE so that the end of the next animation may open the dialog exactly
     * once.
     */
    private boolean resultShown;
    private BaseO2OMainModel o2oModel;
    private String adUrl;

    /**
     * Stays empty until showValidateRedBags stores a value; ShakeHandler uses it to choose between
     * drawing a packet and checking the activity again.
     */
    private String activityMac = "";
    /**
     * showValidateRedBags replaces this with any nonzero pic it receives.
     */
    private int requiredShakeCount = 10;//默认摇10次获取红包处理

    private List<View> marqueeViews = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return createModel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With no sensor service or no accelerometer, nothing is registered and the screen never
        // receives shake events.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensorManager.registerListener(this, accelerometer, sensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog that is still showing is dismissed before the window goes away, which avoids a
        // leaked-window error.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        super.onDestroy();
        // Stops the 30-second refresh loop so it does not call the presenter after the screen is
        // gone.
        handler.removeCallbacks(refreshRunnable);
        if (shakeSoundPool != null) {
            shakeSoundPool.autoPause();
            shakeSoundPool.release();
        }
        if (matchSoundPool != null) {
            matchSoundPool.autoPause();
            matchSoundPool.release();
        }
        if (falseSoundPool != null) {
            falseSoundPool.autoPause();
            falseSoundPool.release();
        }

    }


    @Override
    protected void onPause() {
        // Sensor updates and the hand animation stop while the screen is not in front; onResume
        // registers the listener again.
        ivRedBagsShakeHands.clearAnimation();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen starts a new count and accepts the next shake.
        shakeCount = 0;
        readyToShake = true;
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer,
                    sensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_bags_shake;
    }

    protected RedBagsShakePresenter createModel() {
        return new RedBagsShakePresenter();
    }

    @Override
    public void onNoData() {

    }

    /**
     * Fetches activityMac with a true flag at once; the refresh loop starts 120000 ms later and
     * then repeats every 30000 ms.
     */
    @Override
    public void startPolling() {
        ((RedBagsShakePresenter) presenter).requestActivityMac(true);
        handler.postDelayed(refreshRunnable, 120000);
    }

    @Override
    public void initViews() {
        // SoundPool loading is asynchronous; the ids returned below are what play needs later.
        shakeSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        matchSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        falseSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        shakeSoundId = shakeSoundPool.load(this, R.raw.shake_sound, 1);
        matchSoundId = matchSoundPool.load(this, R.raw.shake_match, 1);
        falseSoundId = falseSoundPool.load(this, R.raw.shake_false, 1);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The title bar's right action opens the shake record screen.
        tbRedBagsShake.setRightClickAction(new TitleBar.ClickAction("摇一摇明细") {
            @Override
            public void onClick(View view) {
                NavigationUtil.startActivity(RedBagsShakeActivity.this, RedBagsRecordActivity.class);
            }
        });

        iv_red_bags_shake_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adUrl is null until showAdParam sets it.
                ActionClickUtil.handleAction(RedBagsShakeActivity.this, "A_0", adUrl);
            }
        });

    }

    @Override
    public void showRedBagsBottom(RedBagsBottomResponse response) {
        // Two entries go into each marquee row. With 5 entries, i is 0, 2 and 4, which gives rows
        // (0,1), (2,3) and (4); the last row hides tv2 because 5 is not less than 5.
        List<RedBagsBottomResponse.DataModel> data = response.getData();
        // Clearing first means a repeated refresh replaces the rows rather than adding to them.
        marqueeViews.clear();
        for (int i = 0; i < data.size(); i += 2) {
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_red_bags_view, null);
            TextView tv1 = (TextView) inflate.findViewById(R.id.tv1);
            TextView tv2 = (TextView) inflate.findViewById(R.id.tv2);
            // The amount is shown with two decimals, so 3.5 becomes "3.50"; the text goes through
            // Html.fromHtml, so any markup in it is rendered.
            tv1.setText(Html.fromHtml(data.get(i).getMobile() + "获得了" + String.format("%.2f", data.get(i).getPacket_amount()) + "元余额"));

            if (i + 1 < data.size()) {
                tv2.setText(Html.fromHtml(data.get(i + 1).getMobile() + "获得了" + String.format("%.2f", data.get(i + 1).getPacket_amount()) + "元余额"));
            } else {
                tv2.setVisibility(View.GONE);
            }
            marqueeViews.add(inflate);
        }
        mavRedBagsShakeTextview.setViews(marqueeViews);
    }

    @Override
    public void showShakeRedPacket(ShakeRedPacketResponse response) {
        // If the response or its data is null, the current prizeAmount is left as it is.
        if (response != null && response.getData() != null) {
            prizeAmount = response.getData().getAmount();
        }
    }

    @Override
    public void showRedBagsLoading() {
        // Resets to 0.00 so the dialog shows a tip instead of an amount unless a result arrives
        // first.
        prizeAmount = 0.00;
    }

    //实例化一个消息处理器
    private class ShakeHandler extends Handler {
        private WeakReference<RedBagsShakeActivity> activityRef;

        private RedBagsShakeActivity activity;

        public ShakeHandler(RedBagsShakeActivity activity) {
            // The activity is taken from the weak reference once, here, and kept in a field.
            activityRef = new WeakReference<>(activity);
            if (activityRef != null) {
                this.activity = activityRef.get();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHAKE:
                    // Clears the previous prize before the new cycle. The dialog reads prizeAmount
                    // when the roughly 900 ms animation ends, so only a result that arrives before
                    // then is shown.
                    prizeAmount = 0.00;
                    activity.shakeSoundPool.play(activity.shakeSoundId, 1, 1, 0, 0, 1);
                    activity.startHandAnimation();
                    resultShown = false;

                    // The check is for equality. With the default of 10, shakes 1 to 9 only
                    // animate; the 10th sends the request and resets the count to 0.
                    if (shakeCount == requiredShakeCount) {
                        shakeCount = 0;//回归摇次数

                        //判断是该次活动是否返回到有活动id
                        if (!TextUtils.isEmpty(activityMac)) {
                            //红包摇一摇
                            ((RedBagsShakePresenter) presenter).shakeRedBags(activityMac);
                        } else {
                            //重新检测该次活动
                            ((RedBagsShakePresenter) presenter).requestActivityMac(false);
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Created when the activity object is constructed.
     */
    private ShakeHandler shakeHandler = new ShakeHandler(this);

    /**
     * 要想定义的好，这个值是灵敏度
     */
    public int shakeThreshold = 3300;
    public int stillThreshold = 100;

    /**
     * 最小检测时间间隔（毫秒）
     */
    static final int MIN_SHAKE_INTERVAL_MS = 100;


    //x、y、z上次的状态值
    float lastX, lastY, lastZ;
    /**
     * Time of the last accepted reading. It starts at 0, so the first reading always passes the
     * interval check.
     */
    long lastShakeTime;


    /**
     * Sets readyToShake again through the message queue; showResultDialog posts to it with zero
     * delay.
     */
    @SuppressLint("HandlerLeak")
    Handler resetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            readyToShake = true;
        }
    };

    @Override
    public void onSensorChanged(SensorEvent event) {
        //获取当前系统时间
        long currentTime = System.currentTimeMillis();
        //距离上次检测时间差
        long shakeTimeDiff = currentTime - lastShakeTime;

        // Readings closer than 100 ms to the last accepted one are dropped, and only accepted
        // readings move lastShakeTime forward.
        if (shakeTimeDiff < MIN_SHAKE_INTERVAL_MS) {
            return;
        }

        lastShakeTime = currentTime;

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            // Acceleration on each axis, gravity included, in m/s².
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Changes are measured against the last accepted reading. The first reading compares
            // against 0,0,0, but its huge time gap keeps the result near 0.
            float dx = x - lastX;
            float dy = y - lastY;
            float dz = z - lastZ;

            lastX = x;
            lastY = y;
            lastZ = z;

            // The change in acceleration per millisecond is scaled by 10000. A change of 4 over
            // 100 ms gives 4/100*10000 = 400; passing 3300 needs a change of more than 33 over 100
            // ms, or more than 66 over 200 ms.
            float magnitude = (float) (Math.sqrt((dx * dx + dy * dy + dz * dz)) / shakeTimeDiff * 10000);

            //移动速度大于摇一摇临界值
            if (magnitude > shakeThreshold) {
                // Fast readings after a counted shake are ignored until resetHandler sets
                // readyToShake again after the dialog is shown.
                if (readyToShake) {
                    readyToShake = false;
                    shakeCount++;
                    // Closes the previous result before the new cycle starts.
                    if (resultDialog != null && resultDialog.isShowing()) {
                        resultDialog.dismiss();
                    }
                    shakeHandler.obtainMessage(MSG_SHAKE).sendToTarget();
                }
            } else if (magnitude < stillThreshold) {
            }
        }
    }

    /**
     * The set is built once and reused. Its four rotations about the view's centre run one after
     * another: +15° over 0–150 ms, −30° over 150–450, +30° over 450–750 and −15° over 750–900.
     * They add up to 0°, so the hand ends where it started.
     */
    private void startHandAnimation() {
        if (handAnimation == null) {
            handAnimation = new AnimationSet(true);

            RotateAnimation sourceclickAnimation = new RotateAnimation(0, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            sourceclickAnimation.setDuration(150);
            sourceclickAnimation.setFillAfter(true);
            handAnimation.addAnimation(sourceclickAnimation);

            sourceclickAnimation = new RotateAnimation(0, -30, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            sourceclickAnimation.setDuration(300);
            sourceclickAnimation.setStartOffset(150);
            sourceclickAnimation.setFillAfter(true);
            handAnimation.addAnimation(sourceclickAnimation);

            sourceclickAnimation = new RotateAnimation(0, 30, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            sourceclickAnimation.setDuration(300);
            sourceclickAnimation.setStartOffset(450);
            sourceclickAnimation.setFillAfter(true);
            handAnimation.addAnimation(sourceclickAnimation);

            sourceclickAnimation = new RotateAnimation(0, -15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            sourceclickAnimation.setDuration(150);
            sourceclickAnimation.setStartOffset(750);
            sourceclickAnimation.setFillAfter(true);
            handAnimation.addAnimation(sourceclickAnimation);


            handAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Opens at most one dialog for each animation run.
                    if (!resultShown) {
                        resultShown = true;
                        showResultDialog();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        ivRedBagsShakeHands.startAnimation(handAnimation);
    }

    private void showResultDialog() {
        // Vibrates for 300 ms when the result appears.
        vibrator.vibrate(300);
        ivRedBagsShakeHands.clearAnimation();
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        // The dialog and its text views are created on first use and then reused, with only their
        // contents updated.
        if (resultDialog == null) {
            resultDialog = new Dialog(this, R.style.dialog_alert);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_get_red_bags, null);
            resultDialog.setContentView(view);
            resultDialog.setCancelable(true);
            resultDialog.setCanceledOnTouchOutside(true);

            tipText = (TextView) resultDialog.findViewById(R.id.tv_dialog_get_red_bags_tip);
            topText = (TextView) resultDialog.findViewById(R.id.tv_dialog_get_red_bags_top);
            amountText = (TextView) resultDialog.findViewById(R.id.tv_dialog_get_red_bags_amount);
            stateText = (TextView) resultDialog.findViewById(R.id.tv_dialog_get_red_bags_state);
            stateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resultDialog.dismiss();
                }
            });
        }
        // Pauses the shake sound so the result sound plays alone.
        if (shakeSoundPool != null) {
            shakeSoundPool.autoPause();
        }
        // Any nonzero amount counts as a prize.
        if (prizeAmount != 0.00) {
            matchSoundPool.play(matchSoundId, 1, 1, 0, 0, 1);
            tipText.setVisibility(View.GONE);
            topText.setVisibility(View.VISIBLE);
            amountText.setVisibility(View.VISIBLE);
            // The amount uses the double's own text, not two decimals. For 1.5 the text is "1.5元",
            // with "1.5" at 26 dip and "元" at 16 dip.
            SpannableString spannableString = new SpannableString(prizeAmount + "元");
            spannableString.setSpan(new AbsoluteSizeSpan(26, true), 0, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            amountText.setText(spannableString);
            stateText.setText("已中奖");
        } else {
            falseSoundPool.play(falseSoundId, 1, 1, 0, 0, 1);
            tipText.setVisibility(View.VISIBLE);
            topText.setVisibility(View.GONE);
            amountText.setVisibility(View.GONE);
            stateText.setText("继续摇");

            if (random == null) {
                random = new Random();
            }
            // Picks an index from 0 up to shakeTips.length − 1.
            int i = random.nextInt(shakeTips.length);
            tipText.setText(shakeTips[i]);
        }

        resultDialog.show();
        // Queues the reset so the next shake can count as soon as the dialog is up.
        resetHandler.sendEmptyMessageDelayed(1, 0);
    }

    @Override
    public Context getContext2() {
        return null;
    }

    @Override
    public void showLoading() {
        getProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Apart from the toast, this restarts the shake count and pauses all three pools, so any
     * message sent here starts counting again.
     */
    @Override
    public void showToast(String msg) {
        shakeCount = 0;
        if (shakeSoundPool != null) {
            shakeSoundPool.autoPause();
        }
        if (matchSoundPool != null) {
            matchSoundPool.autoPause();
        }
        if (falseSoundPool != null) {
            falseSoundPool.autoPause();
        }
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showValidateRedBags(ValidateRedBagsResponse response, int pic) {
        hideLoading();
        // A pic of 0 keeps the current requiredShakeCount, which is 10 by default.
        if (pic != 0) {
            requiredShakeCount = pic;
        }
        // With no data or an empty mac, the previous activityMac is kept and a not-yet-open toast
        // is shown.
        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getMac())) {
            activityMac = response.getData().getMac();
        } else {
            ToastUtil.showToast(this, "活动暂未开启");
        }
    }

    @Override
    public void showAdParam(GetADParamResponse response) {
        // The ad shows only when ISSHOW is exactly "true"; the image is loaded with rounded
        // corners of radius 30 and margin 0.
        if (response.getData().getISSHOW().equals("true")) {
            iv_red_bags_shake_ad.setVisibility(View.VISIBLE);
            adUrl = response.getData().getURL();
            Glide.with(this).load(response.getData().getPICTUREPATH()).bitmapTransform(
                    new RoundedCornersTransformation(this, 30, 0, RoundedCornersTransformation.CornerType.ALL)
            ).into(iv_red_bags_shake_ad);
        } else {
            iv_red_bags_shake_ad.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideRedBagsLoading() {
        // Hides the ad image.
        iv_red_bags_shake_ad.setVisibility(View.GONE);
    }
}
