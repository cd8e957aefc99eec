/*
 * Shows a product's comments with a count header, paged through pull-to-refresh and load more. The
 * product arrives through one of two setProductData overloads: one gives an ordinary product id,
 * the other a group-buy id. Every request goes through load, which sends it only once the
 * presenter exists and at least one id is known. Answers land in showComments, which keeps every
 * page received so far and hands the adapter the full list each time.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jallanex.MengTai.Adapter.GroupBuy.GoodDetailCommentAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Category.CustomerProductResponse;
import com.jallanex.MengTai.Model.Category.ServiceCommentModel;
import com.jallanex.MengTai.Model.Category.ServiceCommentResponse;
import com.jallanex.MengTai.Model.Category.ServiceGoodResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.presenter.shop.GoodCommentPresenter;
import com.jallanex.MengTai.view.shop.GoodCommentView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The comments tab of the product page, loaded a page at a time once the product is known.
 */
public class GoodCommentFragment extends BaseFragment implements GoodCommentView {

    /**
     * Each id is set only by its own setProductData overload. An id that was never set stays null
     * and is passed to loadComments as null.
     */
    private String productUuid;
    private String groupUuid;
    /**
     * Holds the last page shown and changes only when an answer arrives, so load more always asks
     * for the page after the one on screen.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Collects the comments of all pages loaded since the last first-page answer.
     */
    private final List<ServiceCommentModel> comments = new ArrayList<>();
    private GoodDetailCommentAdapter adapter;
    private PtrClassicFrameLayout refreshLayout;
    private TextView countText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_comment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new GoodCommentPresenter();
    }

    @Override
    protected void initViews(View rootView) {
        countText = (TextView) rootView.findViewById(R.id.tv_good_comment_count);
        refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptr_good_comment);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_good_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        adapter = new GoodDetailCommentAdapter(rootView.getContext(), GoodDetailCommentAdapter.TYPE_NORMAL);
        // The adapter is wrapped in the library's header/footer adapter before it is set on the
        // list.
        recyclerView.setAdapter(new RecyclerAdapterWithHF(adapter));
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if (page < totalPage) {
                    load(page + 1);
                }
            }
        });
    }

    @Override
    protected void setupViews(View rootView) {
        // One of the two triggers of the first load. If the product has not arrived yet, this call
        // does nothing, and the later setProductData call sends the request instead.
        load(1);
    }

    public void setProductData(CustomerProductResponse response) {
        productUuid = response.getProductDetailInfo().getProductUuid();
        load(1);
    }

    public void setProductData(ServiceGoodResponse response) {
        groupUuid = response.getGroupBuyModel().getGroupUuid();
        load(1);
    }

    /**
     * Waits until both the view and the product are there.
     */
    private void load(int page) {
        if (presenter != null && (productUuid != null || groupUuid != null)) {
            ((GoodCommentPresenter) presenter).loadComments(productUuid, groupUuid, page);
        }
    }

    @Override
    public void showComments(ServiceCommentResponse response, int page) {
        // With a total of 2, page 1 turns load more on. Page 2 gives 2 < 2 as false, so it calls
        // loadMoreComplete(false) and turns load more off.
        this.page = page;
        totalPage = response.getTotalPage();
        if (page == 1) {
            // A first-page answer replaces the whole list, which is what a pull-to-refresh needs.
            comments.clear();
            refreshLayout.refreshComplete();
        } else {
            refreshLayout.loadMoreComplete(page < totalPage);
        }
        if (response.getComments() != null) {
            comments.addAll(Arrays.asList(response.getComments()));
        }
        // The adapter gets a new array holding every comment collected so far, not just this page.
        adapter.setComments(comments.toArray(new ServiceCommentModel[comments.size()]));
        refreshLayout.setLoadMoreEnable(page < totalPage);
        // The header uses the server's total rather than the number loaded. For example, 45
        // comments with 20 loaded shows "评价(45)".
        countText.setText("评价(" + response.getTotalCount() + ")");
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
