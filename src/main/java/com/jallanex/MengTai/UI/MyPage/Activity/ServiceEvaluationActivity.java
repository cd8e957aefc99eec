/*
 * Shows a service comment, or takes a new one, through its own CommentPresenter; the base
 * presenter is null. loadData loads the tag list, and loads the existing comment when "appUuid" is
 * given. Submit sets saving, shows the dialog, and saves on "orderUuid". showComment handles both
 * a loaded comment and a saved one. After a save it toasts and posts two list-change events.
 * Either way it fills the form and makes it read-only. showCommentError clears saving.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallanex.MengTai.Adapter.MyPage.ServiceEvaluationAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.CommentModel;
import com.jallanex.MengTai.Model.Mine.TagsModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.mine.comment.CommentView;
import com.jallanex.MengTai.presenter.mine.CommentPresenter;
import com.jallanex.SDK.Event.EventMessage;
import com.jallanex.SDK.Event.EventMessage2;
import com.jallanex.SDK.UIKit.RatingBarView.RatingBarView;
import com.jallanex.SDK.Utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

/**
 * 服务评价: the service comment "appUuid" as it was made (score, text, the tags picked), or a new
 * one on the used store order "orderUuid": a score, tags and a text. A comment made is then shown
 * as made.
 */
public class ServiceEvaluationActivity extends BaseActivity implements CommentView {

    /**
     * Created in initView with this view, and used in place of the base presenter.
     */
    private CommentPresenter commentPresenter;
    private ServiceEvaluationAdapter tagAdapter;
    private RatingBarView ratingBar;
    private EditText contentText;
    /**
     * Set on submit and cleared on error. It tells showComment whether the comment came back from
     * a save rather than a load.
     */
    private boolean saving;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_evaluation;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Null because this screen talks to commentPresenter instead.
        return null;
    }

    @Override
    public void initView() {
        commentPresenter = new CommentPresenter(this);
        ratingBar = (RatingBarView) findViewById(R.id.rb_service_evaluation);
        contentText = (EditText) findViewById(R.id.et_service_evaluation);
        RecyclerView tags = (RecyclerView) findViewById(R.id.rv_service_evaluation_tags);
        // The tags are laid out three to a row.
        tags.setLayoutManager(new GridLayoutManager(this, 3));
        tagAdapter = new ServiceEvaluationAdapter(this, false);
        tags.setAdapter(tagAdapter);
        findViewById(R.id.btn_service_evaluation_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saving = true;
                showProgressDialog();
                // The rating is truncated to int, so 4.5 sends 4. The selected tags' values are
                // joined by commas, e.g. "a,b", and no selection sends "".
                commentPresenter.saveComment(getIntent().getStringExtra("orderUuid"), (int) ratingBar.getRating(),
                        contentText.getText().toString().trim(), TextUtils.join(",", tagAdapter.getSelectedTags().values()));
            }
        });
    }

    @Override
    public void loadData() {
        commentPresenter.loadTags();
        String appUuid = getIntent().getStringExtra("appUuid");
        // Without "appUuid" no comment is loaded, and the form stays open for a new one.
        if (!TextUtils.isEmpty(appUuid)) {
            commentPresenter.loadComment(appUuid);
        }
    }

    @Override
    public void showTags(TagsModel[] tags) {
        tagAdapter.setTags(Arrays.asList(tags));
    }

    @Override
    public void showComment(CommentModel commentModel) {
        if (saving) {
            ToastUtil.showToast(this, "评价成功");
            // Two events, with the strings the order and evaluation lists listen for, so they can
            // reload after a new comment.
            EventBus.getDefault().post(new EventMessage2("o2oorderlistchange"));
            EventBus.getDefault().post(new EventMessage("evaluationlistchange"));
        }
        ((TextView) findViewById(R.id.tv_service_evaluation_store)).setText(commentModel.getStoreName() + "  " + commentModel.getAppTime());
        // The remaining steps show the comment as made and lock it: the stars become an indicator,
        // the text is disabled, the saved tags are marked and the submit button is hidden.
        ratingBar.setRating(commentModel.getAppScore());
        ratingBar.setIsIndicator(true);
        contentText.setText(commentModel.getAppContent());
        contentText.setEnabled(false);
        tagAdapter.setSelectedUuids(Arrays.asList(commentModel.getTagUuids()));
        findViewById(R.id.btn_service_evaluation_submit).setVisibility(View.GONE);
    }

    @Override
    public void showCommentError(String error) {
        saving = false;
        ToastUtil.showToast(this, error);
    }

    @Override
    public void hideCommentLoading() {
        dismissProgressDialog();
    }
}
