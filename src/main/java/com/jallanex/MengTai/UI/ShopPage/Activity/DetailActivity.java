package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Fragment.SkuFragment;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * A product detail page with its SKU chooser panel, which SkuFragment closes through skuPanel
 * and isSkuShowing. GoodDetailActivity is the page; the older screens that open this class with
 * the product's uuid as "item_uid" are taken on to it.
 */
public class DetailActivity extends BaseActivity {

    public SkuPanel skuPanel;
    public boolean isSkuShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass() == DetailActivity.class) {
            Intent intent = new Intent(this, GoodDetailActivity.class);
            intent.putExtra("uuid", getIntent().getStringExtra("item_uid"));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Shows the chooser over the page, in the layout's fl_sku_panel.
     */
    public void showSkuPanel(SkuFragment fragment) {
        if (skuPanel == null) {
            skuPanel = new SkuPanel(findViewById(R.id.fl_sku_panel));
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_sku_panel, fragment).commitAllowingStateLoss();
        skuPanel.show();
        isSkuShowing = true;
    }

    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    public static class SkuPanel {
        private final View container;

        SkuPanel(View container) {
            this.container = container;
        }

        /**
         * The panel takes the focus, since the chooser's confirm hides the keyboard of the view
         * holding it.
         */
        void show() {
            container.setVisibility(View.VISIBLE);
            container.requestFocus();
        }

        public void hide() {
            container.setVisibility(View.GONE);
        }
    }
}
