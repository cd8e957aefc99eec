/*
 * Shows a promotion rule screen whose title depends on the integer "type" extra of the starting
 * intent; for one type the rule text and image are changed too.
 */
package com.jallanex.MengTai.UI.CategoryPage.Activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class PromotionRuleActivity extends BaseActivity {

    @BindView(R.id.tb_promotion_rule)
    TitleBar mTitleBar;
    @BindView(R.id.iv_promotion_rule)
    ImageView imageView;
    @BindView(R.id.tv_promotion_rule)
    TextView tvPromotionRule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_rule;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the screen only shows fixed content.
        return null;
    }

    @Override
    public void initView() {
        // A missing extra counts as type 2; any value other than 2 or 4 leaves the layout's
        // default title, text and image unchanged.
        int type = getIntent().getIntExtra("type", 2);
        if (type == 2) {
            mTitleBar.setTitle("预售规则");
        }else if (type == 4) {
            mTitleBar.setTitle("拼团规则");
            tvPromotionRule.setText("人多力量大，拼团优惠更大，下单后需要在24h小时内邀请好友到规定数量，好友支付成功后，才算拼团成功");
            imageView.setImageResource(R.mipmap.bg_group_buy_rule);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

}
