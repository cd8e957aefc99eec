/*
 * Runs one comment list for the type passed to newInstance. initData reads the type, and
 * setupViews builds the adapter, the picture handler and the pull and load-more handlers. loadData
 * then asks EvaluatePresenter for page 1. The presenter answers with showComments, which merges
 * the pages into one list for EvaluateListAdapter, or with showToast. The host activity must be a
 * BaseActivity, whose progress dialog the loading calls use.
 */
package com.jallanex.MengTai.UI.MyPage.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.jallanex.MengTai.Adapter.MyPage.EvaluateListAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Model.Mine.CommentListResponse;
import com.jallanex.MengTai.Model.Mine.CommentResultsModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.mine.comment.EvaluateView;
import com.jallanex.MengTai.presenter.mine.EvaluatePresenter;
import com.jallanex.SDK.UIKit.tilibrary.browser.ImageBrowserConfig;
import com.jallanex.SDK.UIKit.tilibrary.browser.ImageBrowserManager;
import com.jallanex.SDK.UIKit.tilibrary.widget.LoadingIndicator;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的评价, one tab: the customer's goods comments (EvaluateListActivity.TYPE_GOODS) or service
 * comments (TYPE_SERVICE), ten a page; a picture opens in the image browser.
 */
public class EvaluateFragment extends BaseFragment<EvaluateView, EvaluatePresenter> implements EvaluateView {

    private int type;
    private int page = 1;
    private PtrClassicFrameLayout ptrLayout;
    private EvaluateListAdapter adapter;
    private ArrayList<CommentResultsModel> comments = new ArrayList<>();

    /**
     * The type travels in the arguments bundle, which Android restores along with the fragment, so
     * it survives the fragment being recreated.
     */
    public static EvaluateFragment newInstance(int type) {
        EvaluateFragment fragment = new EvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    protected void initData(Bundle arguments) {
        // Takes back the type that newInstance stored under "type".
        type = arguments.getInt("type");
    }

    @Override
    protected void setupViews(View rootView) {
        RecyclerView recyclerView = findView(R.id.rv_order_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EvaluateListAdapter(getActivity(), type);
        adapter.setImageClickListener(new EvaluateListAdapter.EvaluateItemImageClickListener() {
            // Opens the browser at the tapped picture's position among the item's pictures. It
            // gets copies of the URL and view lists, so the browser holds lists of its own.
            @Override
            public void onImageClick(View view, int pos, int itemPos, List<String> imageUrls, List<ImageView> imageViews) {
                ImageBrowserManager.getInstance(getActivity()).apply(ImageBrowserConfig.newBuilder()
                        .setLoadingIndicator(LoadingIndicator.create(getActivity()))
                        .setPlaceholder(R.mipmap.ic_null)
                        .setEnabled(true)
                        .setCurrentIndex(pos)
                        .setImageUrls(new ArrayList<>(imageUrls))
                        .setImageViews(new ArrayList<>(imageViews))
                        .build()).show();
            }
        });
        recyclerView.setAdapter(adapter);
        ptrLayout = findView(R.id.ptr_order_list);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down reloads page 1 through refreshData.
                refreshData();
            }
        });
        ptrLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more asks for the page after the last one shown; a load that ends in
                // showToast leaves page unchanged.
                presenter.loadComments(type, page + 1);
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.loadComments(type, 1);
    }

    /**
     * Reloads the first page; does nothing before the list's view exists, which loads it anyway.
     */
    public void refreshData() {
        if (presenter != null) {
            presenter.loadComments(type, 1);
        }
    }

    @Override
    public void showComments(CommentListResponse response, int page) {
        // Page 1 clears the list first, so a refresh replaces it while later pages append: after
        // pages 1 and 2 of ten each there are 20 comments.
        this.page = page;
        if (page == 1) {
            comments.clear();
        }
        // Null results add nothing, but the page number and the load-more state still update.
        if (response.getResults() != null) {
            Collections.addAll(comments, response.getResults());
        }
        adapter.setComments(comments);
        ptrLayout.refreshComplete();
        // Load-more stays on while pages remain: page 1 of 2 passes true, and page 2 of 2 passes
        // false.
        ptrLayout.loadMoreComplete(page < response.getTotalPage());
    }

    /**
     * This list only loads comments, so the save callback is left empty.
     */
    @Override
    public void onCommentSaved(String message) {
    }

    /**
     * Also closes the pull-down, which otherwise only showComments closes.
     */
    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getActivity(), message);
        ptrLayout.refreshComplete();
    }

    /**
     * Casts the host to BaseActivity to reach its progress dialog, so the fragment must sit in
     * one.
     */
    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).showProgressDialog();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).dismissProgressDialog();
    }
}
