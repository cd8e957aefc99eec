/*
 * Shows the small-change balance, its records and the bound card, through SmallChangePresenter.
 * initData asks for page 1 and the bank info, and a tap on the list's footer asks for the next
 * page. showSmallChange merges pages into records the same way as a pull-refreshed list, but tells
 * the adapter when the footer should go. Withdraw checks the amount and the card, then starts
 * ExpressiveActivity for a result. When it comes back with RESULT_DIALOG_CLOSE, the amount is
 * cleared and the records reload from page 1.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.Adapter.MyPage.Property.RedBagRecordFooterAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.BankInfoModel;
import com.jallanex.MengTai.Model.Mine.GetBankInfoResponse;
import com.jallanex.MengTai.Model.Mine.RedBagsResponse;
import com.jallanex.MengTai.Model.Mine.RedBagsResultModel;
import com.jallanex.MengTai.Presenter.Mine.SmallChangePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.View.Mine.SmallChangeView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 小金库: the small change and its records (the footer loads the next page), and withdrawing an
 * amount to the bound card, which ExpressiveActivity does with the pay password.
 */
public class SmallChangeActivity extends BaseActivity implements SmallChangeView {

    private TextView tvBalance;
    private TextView tvCard;
    private EditText etAmount;
    private RedBagRecordFooterAdapter adapter;
    /**
     * Every record loaded so far. It is cleared only when page 1 comes back.
     */
    private ArrayList<RedBagsResultModel> records = new ArrayList<>();
    private int currentPage = 1;
    /**
     * Number of the bound card. It is null until getBankInfo finds one, and withdraw refuses while
     * it is empty.
     */
    private String bankNo;

    @Override
    protected BasePresenter createPresenter() {
        return new SmallChangePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_small_change;
    }

    @Override
    public void initView() {
        tvBalance = (TextView) findViewById(R.id.tv_small_change_balance);
        tvCard = (TextView) findViewById(R.id.tv_small_change_card);
        etAmount = (EditText) findViewById(R.id.et_small_change_amount);
        RecyclerView rvRecords = (RecyclerView) findViewById(R.id.rv_small_change);
        rvRecords.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RedBagRecordFooterAdapter(this);
        rvRecords.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setListener(new RedBagRecordFooterAdapter.FooterClickListener() {
            @Override
            public void onFooterClick() {
                // The footer only shows while pages remain, so a tap asks for the page after the
                // last one loaded.
                currentPage++;
                ((SmallChangePresenter) presenter).loadSmallChange(currentPage);
            }
        });
        findViewById(R.id.btn_small_change_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed and only checked for emptiness. It is not parsed here, and
                // ExpressiveActivity gets it as text.
                String amount = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.showToast(SmallChangeActivity.this, "请输入提现金额");
                } else if (TextUtils.isEmpty(bankNo)) {
                    ToastUtil.showToast(SmallChangeActivity.this, "请先绑定银行卡");
                } else {
                    Intent intent = new Intent(SmallChangeActivity.this, ExpressiveActivity.class);
                    intent.putExtra("amount", amount);
                    intent.putExtra("bankNo", bankNo);
                    // The amount and card go as the string extras "amount" and "bankNo", with
                    // request code 0.
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    @Override
    public void initData() {
        ((SmallChangePresenter) presenter).loadSmallChange(currentPage);
        ((SmallChangePresenter) presenter).loadBankInfo();
    }

    @Override
    public void showSmallChange(RedBagsResponse response) {
        // The red-envelope value is shown with a yuan sign and two decimals, so "8" shows as
        // "¥8.00".
        tvBalance.setText("¥" + String.format("%.2f", Double.parseDouble(response.getData().getRedEnvelope())));
        if (currentPage == 1) {
            records.clear();
        }
        Collections.addAll(records, response.getPager().getResults());
        // the footer hides once the last page is in
        adapter.setRecordsWithFooter(records, currentPage < response.getPager().getTotalPage() ? -1 : records.size());
    }

    @Override
    public void getBankInfo(GetBankInfoResponse response) {
        BankInfoModel bankInfo = response.getData();
        // Only a non-empty bankNo counts as a bound card. Otherwise bankNo and the card text keep
        // what they had.
        if (bankInfo != null && !TextUtils.isEmpty(bankInfo.getBankNo())) {
            bankNo = bankInfo.getBankNo();
            String cardNo = bankInfo.getBankCardNo();
            // Shows the bank name and the last four digits, so "6222021234" shows "1234". Math.max
            // keeps a number shorter than four, such as "12", whole.
            tvCard.setText(bankInfo.getBankName() + "(" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + ")");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_DIALOG_CLOSE is acted on, for any request code. Other results keep the
        // amount and the list as they were.
        if (resultCode == ExpressiveActivity.RESULT_DIALOG_CLOSE) {
            etAmount.setText("");
            // Going back to page 1 makes showSmallChange clear the records and reload the balance.
            currentPage = 1;
            ((SmallChangePresenter) presenter).loadSmallChange(currentPage);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showLoading() {
        getProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
