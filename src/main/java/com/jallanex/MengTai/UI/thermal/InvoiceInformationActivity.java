/*
 * Invoice details form with a title bar whose right-hand text opens InvoiceInstructionActivity,
 * enterprise and person choices, company and bank fields, a collapsible "more" section and a
 * commit button. All four clickable views go to one onClick, which either toggles the "more"
 * section through the expanded flag or calls submit. The presenter and the InvoiceInformationView
 * callbacks supply loading and toast feedback through BaseActivity.
 */
package com.jallanex.MengTai.UI.thermal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.presenter.thermal.InvoiceInformationPresenter;
import com.jallanex.MengTai.view.thermal.InvoiceInformationView;
import com.jallanex.SDK.Utils.ToastUtil;

public class InvoiceInformationActivity extends BaseActivity implements InvoiceInformationView {

    @BindView(R.id.invoice_information)
    TitleBar invoiceInformation;
    @BindView(R.id.enterprise)
    TextView enterprise;
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.please_input_company_name)
    TextView pleaseInputCompanyName;
    @BindView(R.id.taxpayer_identification_number)
    TextView taxpayerIdentificationNumber;
    @BindView(R.id.invoice_amount)
    TextView invoiceAmount;
    @BindView(R.id.more_information)
    TextView moreInformation;
    @BindView(R.id.name_of_the_deposit_bank)
    TextView nameOfTheDepositBank;
    @BindView(R.id.account_number_of_deposit_bank)
    TextView accountNumberOfDepositBank;
    @BindView(R.id.company_telephone)
    TextView companyTelephone;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.more)
    LinearLayout more;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.commit)
    TextView commit;
    /**
     * Starts false; onClick reads it before flipping it, so it reflects the state before the
     * current click.
     */
    private boolean expanded;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected InvoiceInformationPresenter createPresenter() {
        return new InvoiceInformationPresenter();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_information;
    }

    @Override
    public void initView() {
        // Sets the right-hand label and its click target; this uses the bound invoiceInformation
        // view, so that view must already be bound.
        invoiceInformation.setRightText("开票说明");
        invoiceInformation.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the instruction screen on top of this one; this activity stays on the back
                // stack.
                Intent intent = new Intent(InvoiceInformationActivity.this,InvoiceInstructionActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * One handler serves four views, told apart by their ids.
     */
    @OnClick({R.id.enterprise, R.id.person, R.id.more, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                // Trace: expanded is false at first, so the first click hides the section and sets
                // the flag to true; the second click shows it again.
                if (expanded){
                    more.setVisibility(View.VISIBLE);
                }else {
                    more.setVisibility(View.GONE);
                }
                expanded = !expanded;
                break;
            case R.id.commit:
                submit();
                break;

            // Both choices fall through to the same empty branch, so clicks on them change nothing
            // here.
            case R.id.enterprise:
            case R.id.person:

                break;

        }
    }

    private void submit() {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
