/*
 * Keeps the ten detail rows in parallel arrays indexed by position. FIELDS names the server field,
 * LABELS the dialog title, values the shown text, and the local bars array the clickable row. A
 * row tap opens edit for its index, and the dialog's confirm sends that field through
 * UserInfoPresenter. onUserInfoUpdated then reloads the rows through showUserInfo and posts a
 * Refresh event.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.CustomerInfoModel;
import com.jallanex.MengTai.Model.Mine.Refresh;
import com.jallanex.MengTai.Model.Mine.UserBaseInfoResponse;
import com.jallanex.MengTai.Presenter.Mine.UserInfoPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.Views.Mine.UserInfoView;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑资料: the customer's details, each row edited in a dialog and saved on the server; a saved
 * detail reloads the rows and tells the My tab to refresh.
 */
public class UserInfoSettingActivity extends BaseActivity implements UserInfoView {
    /**
     * Position ties the arrays together: index 3 is the field "height", the title 身高, the text
     * view userHeight and the row heightBar. Reordering one array alone would send a value under
     * another field's name.
     */
    private static final String[] FIELDS = {"nickName", "sex", "birthday", "height", "education", "income",
            "liveWhere", "workType", "consumptionPreferences", "consumer"};
    private static final String[] LABELS = {"昵称", "性别", "生日", "身高", "学历", "收入", "居住地", "职业",
            "消费偏好", "消费水平"};

    @BindView(R.id.ll_setting_nickname)
    LinearLayout nicknameBar;
    @BindView(R.id.tv_setting_nickname)
    TextView userNickname;
    @BindView(R.id.ll_setting_sex)
    LinearLayout sexBar;
    @BindView(R.id.tv_setting_sex)
    TextView userSex;
    @BindView(R.id.ll_setting_birth)
    LinearLayout birthBar;
    @BindView(R.id.tv_setting_birth)
    TextView userBirth;
    @BindView(R.id.ll_setting_height)
    LinearLayout heightBar;
    @BindView(R.id.tv_setting_height)
    TextView userHeight;
    @BindView(R.id.ll_setting_education)
    LinearLayout educationBar;
    @BindView(R.id.tv_setting_education)
    TextView userEducation;
    @BindView(R.id.ll_setting_income)
    LinearLayout incomeBar;
    @BindView(R.id.tv_setting_income)
    TextView userIncome;
    @BindView(R.id.ll_setting_live_where)
    LinearLayout liveWhereBar;
    @BindView(R.id.tv_setting_live_where)
    TextView userLiveWhere;
    @BindView(R.id.ll_setting_work_type)
    LinearLayout workTypeBar;
    @BindView(R.id.tv_setting_work_type)
    TextView userWorkType;
    @BindView(R.id.ll_setting_consumption_preferences)
    LinearLayout consumptionPreferencesBar;
    @BindView(R.id.tv_setting_consumption_preferences)
    TextView userConsumptionPreferences;
    @BindView(R.id.ll_setting_consumer)
    LinearLayout consumerBar;
    @BindView(R.id.tv_setting_consumer)
    TextView userConsumer;

    /**
     * Filled in initViews from the bound text views; edit and showUserInfo both read it by the
     * same index as FIELDS.
     */
    private TextView[] values;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void initViews() {
        ((TitleBar) findViewById(R.id.tb_user_info_setting)).setTitle("编辑资料");
        values = new TextView[]{userNickname, userSex, userBirth, userHeight, userEducation, userIncome,
                userLiveWhere, userWorkType, userConsumptionPreferences, userConsumer};
        LinearLayout[] bars = {nicknameBar, sexBar, birthBar, heightBar, educationBar, incomeBar, liveWhereBar,
                workTypeBar, consumptionPreferencesBar, consumerBar};
        for (int i = 0; i < bars.length; i++) {
            // A final copy is made on each pass because the anonymous listener cannot capture the
            // loop counter.
            final int index = i;
            bars[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edit(index);
                }
            });
        }
    }

    @Override
    public void loadData() {
        ((UserInfoPresenter) presenter).loadUserInfo();
    }

    private void edit(final int index) {
        final EditText input = new EditText(this);
        // The dialog starts from the row's current text, so confirming without typing resends that
        // text unchanged.
        input.setText(values[index].getText());
        new AlertDialog.Builder(this).setTitle(LABELS[index]).setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // Sends the trimmed input under the row's field name, an empty string
                    // included: tapping 身高 and typing " 175 " sends height = "175". Cancel has no
                    // listener and only closes the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((UserInfoPresenter) presenter).updateUserInfo(FIELDS[index], input.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    public void showUserInfo(UserBaseInfoResponse response) {
        CustomerInfoModel info = response.getCustomerInfoModel();
        // Without a customer record the rows keep whatever they showed.
        if (info == null) {
            return;
        }
        // Same order as FIELDS and values, so texts[i] lands in the row that edits field i.
        String[] texts = {info.getNickName(), info.getSex(), info.getBirthday(), info.getHeight(), info.getEducation(),
                info.getIncome(), info.getLiveWhere(), info.getWorkType(), info.getConsumptionPreferences(),
                info.getConsumer()};
        for (int i = 0; i < values.length; i++) {
            values[i].setText(texts[i]);
        }
    }

    /**
     * A confirmed save reloads the rows from the server and then posts a Refresh with refresh set
     * to true on the default EventBus, for any subscriber.
     */
    @Override
    public void onUserInfoUpdated() {
        ((UserInfoPresenter) presenter).loadUserInfo();
        Refresh refresh = new Refresh();
        refresh.setRefresh(true);
        EventBus.getDefault().post(refresh);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
