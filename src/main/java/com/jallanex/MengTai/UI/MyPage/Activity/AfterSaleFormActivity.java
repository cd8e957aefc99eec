/*
 * Base for the after-sale form screens: initView sets up the product list, the reason list, the
 * picture picker and the submit button, and each subclass picks the title and visible parts with
 * showForm and implements submit. Pictures come from an ACTION_GET_CONTENT pick and are recorded
 * in the pictures list, which the add button caps at three. The presenter answers through
 * AfterSaleApplyView, and onSubmitted toasts, sets RESULT_OK and finishes.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.Adapter.MyPage.AfterSaleProductAdapter;
import com.jallanex.MengTai.Adapter.ShopPage.NewShopPage.RefundReasonAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.OrderDetailResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.mine.aftersale.AfterSaleApplyView;
import com.jallanex.MengTai.presenter.mine.AfterSaleApplyPresenter;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;

/**
 * The after-sale forms (refund or return, exchange, platform, send back, complaint) on one layout:
 * the goods the request is about, and the parts of the form a screen shows (the line and count,
 * the reasons, the carrier and number, the note, up to three pictures picked from the gallery).
 * Sending it in closes the screen with RESULT_OK, so the screen that opened it reloads.
 */
public abstract class AfterSaleFormActivity extends BaseActivity<AfterSaleApplyPresenter> implements AfterSaleApplyView {

    /**
     * Request code that onActivityResult matches to tell picture picks from other results.
     */
    private static final int REQUEST_PICTURE = 301;

    /**
     * Protected so subclasses can fill the product list from their own data.
     */
    protected AfterSaleProductAdapter productAdapter;
    protected RefundReasonAdapter reasonAdapter;
    /**
     * Holds the last path segment of each picked picture rather than the full Uri; protected so
     * subclasses can send it.
     */
    protected ArrayList<String> pictures = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_form;
    }

    @Override
    protected AfterSaleApplyPresenter createPresenter() {
        return new AfterSaleApplyPresenter();
    }

    @Override
    public void initView() {
        RecyclerView products = (RecyclerView) findViewById(R.id.rv_after_sale_form_product);
        products.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new AfterSaleProductAdapter(this, "1");
        products.setAdapter(productAdapter);

        RecyclerView reasons = (RecyclerView) findViewById(R.id.rv_after_sale_form_reason);
        reasons.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new RefundReasonAdapter(this);
        reasons.setAdapter(reasonAdapter);

        findViewById(R.id.tv_after_sale_form_add_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cap is checked before the picker opens: with 3 already chosen, a tap only
                // shows the toast.
                if (pictures.size() < 3) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    // Any image type offered by the content providers can be picked.
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_PICTURE);
                } else {
                    ToastUtil.showToast(AfterSaleFormActivity.this, "最多上传3张图片");
                }
            }
        });
        findViewById(R.id.btn_after_sale_form_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Titles the screen and shows the parts of the form named by their ids.
     */
    protected void showForm(String title, int... partIds) {
        ((TitleBar) findViewById(R.id.tb_after_sale_form)).setTitle(title);
        // Parts are only ever shown, never hidden, so they must start hidden in the layout; each
        // id must exist here or findViewById returns null.
        for (int id : partIds) {
            findViewById(id).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns an EditText's text with outer spaces trimmed; the id must be an EditText in this
     * layout.
     */
    protected String text(int editTextId) {
        return ((EditText) findViewById(editTextId)).getText().toString().trim();
    }

    /**
     * Called by the submit button; each subclass reads its own form parts and sends them.
     */
    protected abstract void submit();

    @Override
    public void showOrder(OrderDetailResponse response) {
    }

    @Override
    public void onSubmitted(String message) {
        ToastUtil.showToast(this, message);
        // RESULT_OK tells the opening screen that the request went in.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a Uri are ignored.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri picture = data.getData();
            // Only the last path segment is kept: a Uri ending in /images/media/42 stores "42".
            // After the second pick the label reads "已选2张".
            pictures.add(picture.getLastPathSegment());
            ((TextView) findViewById(R.id.tv_after_sale_form_pictures)).setText("已选" + pictures.size() + "张");
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(this, message);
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
