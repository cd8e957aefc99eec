/*
 * Shows the commented order line passed in the intent (product name, main picture, first comment
 * text) and sends the typed follow-up through EvaluatePresenter.appendComment with that comment's
 * uuid. When the presenter calls onCommentSaved, the screen toasts the message, posts the
 * "evaluationlistchange" EventMessage on EventBus so listening screens can reload, and closes.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.CommentListResponse;
import com.jallanex.MengTai.Model.Mine.CommentResultsModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.mine.comment.EvaluateView;
import com.jallanex.MengTai.presenter.mine.EvaluatePresenter;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Event.EventMessage;
import com.jallanex.SDK.Utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 追加评价: a follow-up to the goods comment "CommentResultsModel", shown above the text box.
 * Sending it closes the screen and tells the comment list to reload.
 */
public class AfterEvaluationActivity extends BaseActivity<EvaluatePresenter> implements EvaluateView {

    /**
     * Read from the intent in initView; its uuid is sent with the follow-up.
     */
    private CommentResultsModel comment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_evaluation;
    }

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    public void initView() {
        comment = (CommentResultsModel) getIntent().getSerializableExtra("CommentResultsModel");
        ((TextView) findViewById(R.id.tv_after_evaluation_product)).setText(comment.getOrderDetailM().getProductName());
        ((TextView) findViewById(R.id.tv_after_evaluation_content)).setText(comment.getAppContent());
        // The image address is the editor file base URL followed by the product's main image key;
        // a failed load shows the default category icon.
        Glide.with(this).load(ApiEndpoints.EDITOR_FILE_URL + comment.getOrderDetailM().getProductMainImageKey())
                .error(R.mipmap.ico_default_category).into((ImageView) findViewById(R.id.iv_after_evaluation_product));
        findViewById(R.id.btn_after_evaluation_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of spaces only is sent as an empty string; this
                // screen sends it without checking.
                presenter.appendComment(comment.getUuid(),
                        ((EditText) findViewById(R.id.et_after_evaluation)).getText().toString().trim());
            }
        });
    }

    @Override
    public void showComments(CommentListResponse response, int page) {
    }

    @Override
    public void onCommentSaved(String message) {
        ToastUtil.showToast(this, message);
        EventBus.getDefault().post(new EventMessage("evaluationlistchange"));
        finish();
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
