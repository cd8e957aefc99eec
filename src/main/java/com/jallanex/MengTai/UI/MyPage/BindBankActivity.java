/*
 * Collects a bank choice and card details and sends them through BindBankPresenter. showBanks
 * fills a hidden list that a tap on the bank name toggles. Picking an entry stores it, shows its
 * name and hides the list. The submit button checks the required fields and calls bindCard.
 * onBankBound reports success to the caller and closes the screen, while showToast and the
 * progress dialog carry the presenter's other feedback.
 */
package com.jallanex.MengTai.UI.MyPage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.Adapter.MyPage.BankListAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.BankListModel;
import com.jallanex.MengTai.Model.Mine.BankListResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.pay.BindBankPresenter;
import com.jallanex.MengTai.view.pay.BindBankView;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * 绑定银行卡: binds a debit card (extra type 101) or a credit card (102, which also asks for its
 * CVN and valid date). The bank is picked from the server's list. A bound card ends the screen
 * with RESULT_OK.
 */
public class BindBankActivity extends BaseActivity<BindBankPresenter> implements BindBankView {

    /**
     * Card kind from the type extra, 101 when the extra is absent. It picks the title, shows the
     * credit fields only for 102, and is sent as text with the card.
     */
    private int type;
    /**
     * Null until a bank is picked from the list, and submit refuses while it is.
     */
    private BankListModel bank;
    private TextView bankView;
    private RecyclerView bankList;
    private EditText cardEdit;
    private EditText mobileEdit;
    private EditText cvnEdit;
    private EditText validEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank;
    }

    @Override
    protected BindBankPresenter createPresenter() {
        return new BindBankPresenter();
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 101);
        ((TitleBar) findViewById(R.id.tb_bind_bank)).setTitle(type == 102 ? "绑定信用卡" : "绑定银行卡");
        bankView = (TextView) findViewById(R.id.tv_bind_bank_name);
        bankList = (RecyclerView) findViewById(R.id.rv_bind_bank_list);
        bankList.setLayoutManager(new LinearLayoutManager(this));
        cardEdit = (EditText) findViewById(R.id.et_bind_bank_card_no);
        mobileEdit = (EditText) findViewById(R.id.et_bind_bank_mobile);
        cvnEdit = (EditText) findViewById(R.id.et_bind_bank_cvn);
        validEdit = (EditText) findViewById(R.id.et_bind_bank_valid_date);
        // Any type other than 102 gets the debit title and hides the CVN and valid-date block.
        findViewById(R.id.ll_bind_bank_credit).setVisibility(type == 102 ? View.VISIBLE : View.GONE);
        bankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankList.setVisibility(bankList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.tv_bind_bank_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: bank, card number, then mobile. The first missing one shows
                // its toast and stops the submit. Only emptiness is checked, not the format.
                if (bank == null) {
                    ToastUtil.show(BindBankActivity.this, "请选择银行");
                } else if (TextUtils.isEmpty(cardEdit.getText().toString())) {
                    ToastUtil.show(BindBankActivity.this, "请填写卡号");
                } else if (TextUtils.isEmpty(mobileEdit.getText().toString())) {
                    ToastUtil.show(BindBankActivity.this, "请填写银行预留手机号");
                } else {
                    // For a debit card the hidden CVN and valid-date fields are still read and
                    // sent as whatever text they hold.
                    presenter.bindCard(bank.getBankNo(), cardEdit.getText().toString(), mobileEdit.getText().toString(),
                            String.valueOf(type), cvnEdit.getText().toString(), validEdit.getText().toString());
                }
            }
        });
    }

    @Override
    public void showBanks(BankListResponse response) {
        // Each response builds a new adapter; the selection listener is the only path that sets
        // bank.
        BankListAdapter adapter = new BankListAdapter(this, response.getBankList());
        adapter.setListener(new BankListAdapter.OnBankSelectedListener() {
            @Override
            public void onBankSelected(BankListModel selected) {
                bank = selected;
                bankView.setText(selected.getBankName());
                bankList.setVisibility(View.GONE);
            }
        });
        bankList.setAdapter(adapter);
    }

    @Override
    public void onBankBound() {
        ToastUtil.show(this, "绑定成功");
        // RESULT_OK tells the starting screen that the card was bound.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
