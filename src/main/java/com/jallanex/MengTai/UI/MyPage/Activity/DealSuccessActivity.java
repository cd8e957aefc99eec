/*
 * Ends a completed deal with two choices. Evaluating returns result code 2 to the caller. Viewing
 * details opens OrderDetailActivity for the order id taken from the intent. Both buttons finish
 * this screen.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;

public class DealSuccessActivity extends BaseActivity {

    @BindView(R.id.btn_deal_success_evaluate)
    Button btn_deal_success_evaluate;
    @BindView(R.id.btn_deal_success_detail)
    Button btn_deal_success_detail;

    public static final int RESULT_DEAL_EVALUATED = 2;
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_success;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void getIntentData() {
        // The id arrives under the key "model" but is forwarded under "orderId"; if the extra is
        // absent, null is passed on.
        orderId = getIntent().getStringExtra("model");
    }

    @Override
    public void initView() {
        btn_deal_success_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_DEAL_EVALUATED);
                finish();
            }
        });
        btn_deal_success_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DealSuccessActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                // Because this screen finishes after starting the detail screen, pressing back
                // from there skips it.
                finish();
            }
        });
    }
}
