/*
 * Lets the user pick one of a fixed list of security questions, type an answer, and then either
 * save that pair or check it against the pair stored earlier. initData reads the intent extras
 * that choose the mode. onClick validates the choice and the answer and calls the presenter. The
 * presenter's replies arrive in onSaveResult and onCheckResult, which parse JSON with Gson and
 * then close the screen, open the web page, open WalletGestureCreateActivity, or stay open. The
 * selected question index is state shared between the picker's item callback and the submit
 * handler.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jallanex.MengTai.Adapter.MyPage.SettingSecretProtectionAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.MyPage.Setting.SecretProtectionView;
import com.jallanex.MengTai.Model.Mine.SaveSecretProtection;
import com.jallanex.MengTai.Presenter.MyPage.SecretProtectionPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.Arrays;

public class SettingSecretProtectionActivity extends BaseActivity implements SecretProtectionView {

    @BindView(R.id.setting_wallet_security)
    TitleBar settingWalletSecurity;
    @BindView(R.id.wallet_security_question)
    TextView walletSecurityQuestion;
    @BindView(R.id.secret_protection_answer)
    EditText secretProtectionAnswer;
    @BindView(R.id.secret_protection_submit)
    Button secretProtectionSubmit;
    @BindView(R.id.question)
    RecyclerView question;
    /**
     * Question texts shown in the picker. A question reaches the presenter only as its index in
     * this array, so reordering or inserting entries changes which stored question an index means.
     */
    private static String [] questions = {"您父亲的名字是什么？","您母亲的名字是什么？","您配偶的名字是什么？","您最喜欢的一部电影名字是什么？","您喜欢的游戏名字是什么？","您最喜欢的零食名字是什么？","您最喜欢明星名字是什么？","您最喜欢听的一首歌的名字是什么？"};
    /**
     * -1 means nothing is chosen yet, and submit refuses to proceed in that state. Otherwise it
     * holds the adapter position, 0 to 7 for these eight questions.
     */
    private int selectedQuestion = -1;
    /**
     * When true (together with a non-empty forgetGesturePassword), submit checks the existing
     * question and answer instead of saving a new pair.
     */
    private boolean resetSecretProtection = false;

    /**
     * Stays empty unless the intent carries this extra. getStringExtra returns null when the extra
     * is absent, and TextUtils.isEmpty treats null as empty.
     */
    private String forgetGesturePassword = "";
    /**
     * A non-empty value makes a successful save open the web page instead of only closing the
     * screen.
     */
    private String from = "";
    private String qbUrl;
    private String staffNumber;
    private String staffMobile;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected SecretProtectionPresenter createPresenter(){
        return new SecretProtectionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_secret_protection;
    }

    @Override
    public void showLoading() {

        showLoadingDialog();

    }

    @Override
    public void hideLoading() {

        dismissLoadingDialog();

    }

    @Override
    public void showToast(String msg) {

        ToastUtil.show(this,msg);

    }

    @Override
    public void initView() {
        question.setLayoutManager(new LinearLayoutManager(this));
        // The adapter lists the question array in order, so the clicked position is also the
        // question index.
        SettingSecretProtectionAdapter adapter = new SettingSecretProtectionAdapter(this,Arrays.asList(questions));
        adapter.setOnItemClickListener(new SettingSecretProtectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String data,int position) {

                // Collapses the picker once a choice is made. Tapping the question text shows it
                // again.
                question.setVisibility(View.GONE);

                walletSecurityQuestion.setText(data);

                selectedQuestion = position;

            }
        });
        question.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        forgetGesturePassword = getIntent().getStringExtra("forgetGesturePassword");
        from = getIntent().getStringExtra("from");
        qbUrl = getIntent().getStringExtra("wallet_qbUrl");
        staffNumber = getIntent().getStringExtra("wallet_staffNumber");
        staffMobile = getIntent().getStringExtra("wallet_staffMobile");
        // Defaults to false when the extra is absent.
        resetSecretProtection = getIntent().getBooleanExtra("resetSecretProtection",false);

        // Only the exact value "forgetGesturePassword" switches the screen to check mode and
        // changes the hint to ask for the question set earlier. Any other value leaves the flag as
        // the intent gave it.
        if(!TextUtils.isEmpty(forgetGesturePassword) && TextUtils.equals("forgetGesturePassword",forgetGesturePassword)){
            walletSecurityQuestion.setHint("请选择您之前设置的密保问题");
            resetSecretProtection = true;
        }
    }

    @OnClick({R.id.secret_protection_submit, R.id.wallet_security_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.secret_protection_submit:
                // Check mode needs both the flag and a non-empty forgetGesturePassword. If the
                // flag came only from the intent extra, the click takes the save branch.
                if(resetSecretProtection && !TextUtils.isEmpty(forgetGesturePassword)){
                    String answer = secretProtectionAnswer.getText().toString();

                    // Validation checks the question first and then the answer. Each failure shows
                    // a toast and returns without calling the presenter.
                    if(selectedQuestion == -1){
                        ToastUtil.show(this,"请选择您之前设置的密保问题");
                        return;
                    }

                    if(TextUtils.isEmpty(answer)){
                        ToastUtil.show(this,"请输入密保答案");
                        return;
                    }
                    ((SecretProtectionPresenter)getCurrentPresenter()).checkSecretProtection(RequestParams.getCommonParams().get("customerUuid"),answer,selectedQuestion);
                }else {
                    String answer = secretProtectionAnswer.getText().toString();

                    if(selectedQuestion == -1){
                        ToastUtil.show(this,"请选择密保问题");
                        return;
                    }

                    // The save call sends the index as text. For example, choosing the third
                    // question sends "2".
                    if(TextUtils.isEmpty(answer)){
                        ToastUtil.show(this,"请输入密保答案");
                        return;
                    }
                    ((SecretProtectionPresenter)getCurrentPresenter()).saveSecretProtection(RequestParams.getCommonParams().get("customerUuid"),"" + selectedQuestion,answer,RequestParams.getCommonParams().get("customerUuid"));
                }
                break;
            case R.id.wallet_security_question:
                // Shows the picker again so the user can change the choice. The previous
                // selectedQuestion stays set until another item is tapped.
                question.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onSaveResult(String result) {
        Gson gson = new Gson();
        SaveSecretProtection saveSecretProtection = gson.fromJson(result,SaveSecretProtection.class);
        // A return_code of "0" is success. With no from extra, the screen shows the server message
        // and closes; with from, it opens the web page. Any other code shows the server message
        // and stays open for another try.
        if(TextUtils.equals(saveSecretProtection.getReturn_code(),"0") && TextUtils.isEmpty(from)){
            ToastUtil.show(this,saveSecretProtection.getMessage());
            finish();
        }else if(TextUtils.equals(saveSecretProtection.getReturn_code(),"0") && !TextUtils.isEmpty(from)){
            jumpToWebView();
        }else {
            ToastUtil.show(this,saveSecretProtection.getMessage());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Builds the page address from qbUrl, or from PAY_SITE_URL when qbUrl is empty. It appends
     * token_id (the stored sessionId, or an empty string if none), phone_number, staff_number and
     * appkey=app as query parameters. It finishes this screen so going back does not return here.
     */
    private void jumpToWebView(){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("loadType", WebViewActivity.LOAD_TYPE_URL);
        intent.putExtra("webTitle","去分销");
        if(!TextUtils.isEmpty(qbUrl)){
            intent.putExtra("webActionUrl" , qbUrl + "?" +
                    "token_id=" + SettingsStore.getString("sessionId", "") +
                    "&phone_number=" + staffMobile +
                    "&staff_number=" + staffNumber +
                    "&appkey=app");
        }else {
            intent.putExtra("webActionUrl" , ApiEndpoints.PAY_SITE_URL + "?" +
                    "token_id=" + SettingsStore.getString("sessionId", "") +
                    "&phone_number=" + staffMobile +
                    "&staff_number=" + staffNumber +
                    "&appkey=app");
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onCheckResult(String result) {
        Gson gson = new Gson();
        SaveSecretProtection saveSecretProtection = gson.fromJson(result,SaveSecretProtection.class);
        // A correct check without forgetGesturePassword clears the flag and changes the hint, so
        // the next submit saves a new question. A correct check with it goes straight to creating
        // a new gesture. A wrong answer keeps check mode.
        if(TextUtils.equals(saveSecretProtection.getReturn_code(),"0") && TextUtils.isEmpty(forgetGesturePassword)){
            walletSecurityQuestion.setHint("请再次选择您的新密保问题");
            resetSecretProtection = false;
        }else if(TextUtils.equals(saveSecretProtection.getReturn_code(),"0") && !TextUtils.isEmpty(forgetGesturePassword)){
            startActivity(new Intent(this, WalletGestureCreateActivity.class));
            finish();
        }else {
            ToastUtil.show(this,"您选择的密保问题错误或者密保答案错误！");
        }
    }
}
