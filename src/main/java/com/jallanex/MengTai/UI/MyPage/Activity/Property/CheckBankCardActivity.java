/*
 * Shows the user's bound bank card and lets them add one through BindBankActivity. initData asks
 * CheckBankCardPresenter for the card, and the getBankInfo callback either shows the bank name
 * with the card's last four digits or switches to the empty state. Picking a card kind in the
 * action sheet starts BindBankActivity for a result. A RESULT_OK return reloads the card so the
 * screen shows the new binding.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.BankInfoModel;
import com.jallanex.MengTai.Model.Mine.GetBankInfoResponse;
import com.jallanex.MengTai.Model.Mine.ICheckBankCardView;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.BindBankActivity;
import com.jallanex.MengTai.Presenter.Mine.CheckBankCardPresenter;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.UIKit.Alertview.AlertView;

public class CheckBankCardActivity extends BaseActivity implements ICheckBankCardView{

    /**
     * Created on the first tap and reused, so later taps show the same sheet.
     */
    private AlertView alertView;
    private BankInfoModel bankInfo;
    @BindView(R.id.ll_check_bank_card_add_card)
    LinearLayout ll_check_bank_card_add_card;
    @BindView(R.id.iv_check_bank_card)
    ImageView ivBankPic;
    @BindView(R.id.tv_check_bank)
    TextView tvBankName; //银行名称
    @BindView(R.id.tv_check_bank_string)
    TextView tvBankString;
    @BindView(R.id.tv_check_bank_no_bank)
    TextView tvBankNoBank;
    @BindView(R.id.ll_bank_info)
    LinearLayout llBank;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_bank_card;
    }

    protected CheckBankCardPresenter newPresenter() {
        return new CheckBankCardPresenter();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        ((CheckBankCardPresenter) presenter).loadBankInfo();
    }

    @Override
    public void initListeners() {
        ll_check_bank_card_add_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertView == null) {
                    alertView = new AlertView(null, null, "取消",  null,
                            new String[]{"银行卡","信用卡"}, CheckBankCardActivity.this, AlertView.Style.ActionSheet, new AlertItemListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if(position == 0){
                                Intent intent = new Intent(CheckBankCardActivity.this, BindBankActivity.class);
                                // Type 101 is sent for the 银行卡 choice and 102 for 信用卡.
                                intent.putExtra("type",101);
                                // Request code 0 is not checked later; onActivityResult reloads on
                                // any RESULT_OK.
                                startActivityForResult(intent,0);
                            } else if(position == 1){
                                Intent intent = new Intent(CheckBankCardActivity.this,BindBankActivity.class);
                                intent.putExtra("type", 102);
                                startActivityForResult(intent, 0);
                            }
                        }
                    });
                }

                alertView.show();
            }
        });
        llBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void getBankInfo(GetBankInfoResponse response) {
        // Assumes a card is bound; the else branch below swaps the two views back when the bank
        // number is empty.
        llBank.setVisibility(View.VISIBLE);
        tvBankNoBank.setVisibility(View.GONE);
        BankInfoModel bankInfo = response.getData();
        this.bankInfo = bankInfo;
        // An empty bank number is treated as no bound card.
        if (!TextUtils.isEmpty(bankInfo.getBankNo())) {
            StringBuffer stringBuffer = new StringBuffer();
            String bankNo = "";
            String cardNo512 = bankInfo.getBankCardNo();
            if (!TextUtils.isEmpty(cardNo512)){
                // Only numbers longer than 14 characters are cut to their last four digits;
                // shorter or empty numbers leave bankNo empty. A 16-digit number ending 1234 shows
                // as BankName(1234), and a 12-digit one shows as BankName().
                if (cardNo512.length() > 14){
                    bankNo = cardNo512.substring(cardNo512.length()-4,cardNo512.length());
                }
            }
            stringBuffer.append(bankInfo.getBankName()).append("(").append(bankNo).append(")");
            tvBankName.setText(stringBuffer);
            // The action label reads 更换 when a card exists and 添加 otherwise.
            tvBankString.setText("更换");
        } else {
            llBank.setVisibility(View.GONE);
            tvBankNoBank.setVisibility(View.VISIBLE);
            tvBankString.setText("添加");
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK){
            ((CheckBankCardPresenter) presenter).loadBankInfo();
        }
    }
}
