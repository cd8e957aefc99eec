/*
 * Shows a confirmation screen after a bank card is added, with no presenter and no data to load.
 * The title bar's left button and its right "完成" text action both just close the screen. Only the
 * back key sets RESULT_OK before finishing, so a caller waiting in onActivityResult sees success
 * only on that path.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

/**
 * 添加银行卡成功
 */

public class AddBankCardSuccessActivity extends BaseActivity{

    @BindView(R.id.tb_add_bank_card_success)
    TitleBar tb_add_bank_card_success;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card_success;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so presenter stays null here and must not be cast or
        // called.
        return null;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        tb_add_bank_card_success.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddBankCardSuccessActivity.this.finish();
            }
        });
        tb_add_bank_card_success.setRightAction(new TitleBar.TitleAction() {
            @Override
            public String getText() {
                return "完成";
            }

            @Override
            public int getIcon() {
                return 0;
            }

            @Override
            public void setupView(View view) {
                // The listener goes on the view the title bar builds for this action, and it
                // closes the screen without setting a result.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddBankCardSuccessActivity.this.finish();
                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //捕获返回键按下的事件
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only this path reports RESULT_OK; the title bar buttons finish with the default
            // result.
            setResult(RESULT_OK);
            finish();
            // Returning true consumes the back key so the default back handling doesn't also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
