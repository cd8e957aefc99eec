/*
 * Shows a paged list of red-bag records under a collapsing app bar that carries the user's avatar.
 * RedBagsRecordPresenter loads the pages and the user info and reports back through the
 * RedBagsRecordView callbacks. Those callbacks finish refresh or load-more on the pull-to-refresh
 * layout and hand the records to RedBagsRecordAdapter. currentPage and totalPage are the paging
 * state shared by the refresh handler, the load-more listener and these callbacks. A scroll
 * listener collapses or expands the app bar according to scroll direction, using the
 * verticalOffset stored by the app bar listener and the canToggleAppbar flag.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jallanex.MengTai.Adapter.MyPage.Property.RedBagsRecordAdapter;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.CustomerInfoModel;
import com.jallanex.MengTai.Model.Mine.RedBagsRecordResponse;
import com.jallanex.MengTai.Model.Mine.RedBagsRecordTopResponse;
import com.jallanex.MengTai.Model.Mine.RedBagsResultModel;
import com.jallanex.MengTai.Model.Mine.UserBaseInfoResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.FixRequestDisallowTouchEventPtrFrameLayout;
import com.jallanex.MengTai.Presenter.Mine.RedBagsRecordPresenter;
import com.jallanex.MengTai.View.Mine.RedBagsRecordView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RedBagsRecordActivity extends BaseActivity implements RedBagsRecordView {

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title_red_bags)
    TextView tv_title_red_bags;

    @BindView(R.id.iv_red_bags_back)
    ImageView iv_red_bags_back;

    @BindView(R.id.rcy_red_bags_content)
    RecyclerView rcy_red_bags_content;

    @BindView(R.id.cv_red_bags_record_avatar)
    CircleImageView cv_red_bags_record_avatar;

    @BindView(R.id.ptr_red_bags_record)
    FixRequestDisallowTouchEventPtrFrameLayout ptr_red_bags_record;


    private RedBagsRecordAdapter adapter;

    /**
     * Wraps adapter; this wrapper, not adapter itself, is set on the RecyclerView, while the
     * records are pushed into adapter.
     */
    private RecyclerAdapterWithHF loadMoreAdapter;

    private ArrayList<RedBagsResultModel> redBags = new ArrayList<>();

    // 当前页数，默认从1开始
    private int currentPage = 1;

    /**
     * Page count from the latest non-empty response; it stays 0 until such a response arrives,
     * which keeps load-more disabled.
     */
    private int totalPage;

    private String mode;

    /**
     * Blocks another expand or collapse until a background thread sets it back to true 200 ms
     * after the last toggle.
     */
    private boolean canToggleAppbar = true;

    /**
     * Last offset reported by the app bar: 0 when fully expanded, and more negative as the bar
     * collapses.
     */
    private int verticalOffset;

    @Override
    protected BasePresenter createPresenter() {
        // Must stay a RedBagsRecordPresenter, since the refresh, load-more and initData code cast
        // presenter to that type.
        return createRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Requests a translucent status bar on API 19 and later by changing the window
            // attributes, as a side effect of supplying the layout id.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        return R.layout.activity_red_bags_record;
    }

    protected RedBagsRecordPresenter createRecordPresenter() {
        return new RedBagsRecordPresenter();
    }

    @Override
    public void initView() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                verticalOffset = i;
                // Fully expanded: white title and back icon, avatar shown, transparent bar.
                if (Math.abs(i) == 0) {
                    tv_title_red_bags.setTextColor(getResources().getColor(R.color.white));
                    cv_red_bags_record_avatar.setVisibility(View.VISIBLE);
                    iv_red_bags_back.setImageResource(R.mipmap.ico_back_white);
                    // Color.alpha(0x00) evaluates to 0, which is a fully transparent color int.
                    appbar.setBackgroundColor(Color.alpha(0x00));
                } else {
                    // Fully collapsed, when the offset equals the total scroll range: light gray
                    // bars, gray title and back icon, avatar hidden.
                    if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
                        appbar.setBackgroundColor(Color.parseColor("#F5F5F5"));
                        toolbar.setBackgroundColor(Color.parseColor("#F5F5F5"));
                        cv_red_bags_record_avatar.setVisibility(View.GONE);
                        iv_red_bags_back.setImageResource(R.mipmap.ico_back_grey);
                        tv_title_red_bags.setTextColor(getResources().getColor(R.color.default_gray_3));
                    } else {
                        // Part way collapsed: the bar returns to transparent with a white title
                        // and icon, and the avatar stays hidden.
                        cv_red_bags_record_avatar.setVisibility(View.GONE);
                        tv_title_red_bags.setTextColor(getResources().getColor(R.color.white));
                        appbar.setBackgroundColor(Color.alpha(0x00));
                        toolbar.setBackgroundColor(Color.alpha(0x00));
                        iv_red_bags_back.setImageResource(R.mipmap.ico_back_white);
                    }
                }
            }
        });
        ptr_red_bags_record.setLastUpdateTimeRelateObject(this);
        ptr_red_bags_record.setPullRefresh(true);
        ptr_red_bags_record.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when the list cannot scroll any further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts from page 1, so showRedBags then takes its
                // refresh-complete branch.
                currentPage = 1;
                ((RedBagsRecordPresenter) presenter).loadRecords(currentPage);
            }
        });
        ptr_red_bags_record.setPullRefresh(true);
        ptr_red_bags_record.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // The page is advanced before the request is made; showError steps it back if the
                // request fails.
                currentPage++;
                ((RedBagsRecordPresenter) presenter).loadRecords(currentPage);
            }
        });

        adapter = new RedBagsRecordAdapter(this);
        loadMoreAdapter = new RecyclerAdapterWithHF(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcy_red_bags_content.setLayoutManager(layoutManager);
        rcy_red_bags_content.setHasFixedSize(true);
        rcy_red_bags_content.setAdapter(loadMoreAdapter);
        rcy_red_bags_content.getLayoutManager().smoothScrollToPosition(rcy_red_bags_content, null, 0);
        // Nested scrolling is turned off so the list does not drive the AppBarLayout itself; the
        // scroll listener below expands and collapses it instead.
        rcy_red_bags_content.setNestedScrollingEnabled(false);
        rcy_red_bags_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down while the bar is fully expanded collapses it once, then locks
                // toggling for 200 ms so that further scroll events do not trigger it again.
                if (dy > 0) {
                    if (verticalOffset == 0 && canToggleAppbar) {
                        canToggleAppbar = false;
                        appbar.setExpanded(false);
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(200);
                                    canToggleAppbar = true;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                } else if (dy < 0) {
                    // Scrolling up expands the bar only once the first item is fully visible, that
                    // is, once the list is back at its top.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        if (verticalOffset != 0 && canToggleAppbar) {
                            canToggleAppbar = false;
                            appbar.setExpanded(true);
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200);
                                        canToggleAppbar = true;
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        }
                    }
                }
            }
        });
        iv_red_bags_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Loads the first page and the user info; currentPage is still 1 at this point.
     */
    @Override
    public void initData() {
        ((RedBagsRecordPresenter) presenter).loadRecords(currentPage);
        ((RedBagsRecordPresenter) presenter).loadUserInfo();
    }

    @Override
    public void initListener() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showLoading() {
        getProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showError(String message) {
        // Stops any refresh animation, whichever page failed.
        if (ptr_red_bags_record != null)
            ptr_red_bags_record.refreshComplete();
        // Example: loadMore moved the page from 2 to 3 and the request failed; the page goes back
        // to 2 and load-more stays enabled, so the next attempt asks for page 3 again.
        if (currentPage > 1) {
            // The failed page was already counted by loadMore, so step back to retry it.
            currentPage--;
            if (ptr_red_bags_record != null)
                ptr_red_bags_record.loadMoreComplete(true);
        }
        ToastUtil.show(this, message);
    }

    @Override
    public void showRedBags(RedBagsRecordResponse response) {
        // Page 1 means a refresh or the initial load. Later pages end load-more, and the layout is
        // told whether more pages remain by comparing against the totalPage from the previous
        // response.
        if (currentPage == 1) {
            if (ptr_red_bags_record != null)
                ptr_red_bags_record.refreshComplete();
        } else {
            if (currentPage == totalPage) {
                if (ptr_red_bags_record != null)
                    ptr_red_bags_record.loadMoreComplete(false);
            } else {
                if (ptr_red_bags_record != null)
                    ptr_red_bags_record.loadMoreComplete(true);
            }
        }
        // Null or empty data leaves both totalPage and the shown records unchanged; otherwise
        // setRecords receives the records together with the page number.
        if (response != null && response.getData() != null && response.getData().size() > 0) {
            totalPage = response.getTotalPage();
            adapter.setRecords(response.getData(), currentPage);
        }

        // Example: with totalPage 3, pages 1 and 2 keep load-more on and page 3 turns it off; with
        // no data yet, totalPage is 0, so load-more is off after page 1.
        if (currentPage < totalPage) {
            if (ptr_red_bags_record != null)
                ptr_red_bags_record.setLoadMoreEnable(true);
        } else {
            if (ptr_red_bags_record != null)
                ptr_red_bags_record.setLoadMoreEnable(false);
        }
    }

    @Override
    public void showTopRedBags(RedBagsRecordTopResponse response) {
        // Top records reach the adapter through their own call; null or empty data leaves them as
        // they are.
        if (response != null && response.getData() != null && response.getData().size() > 0) {
            adapter.setTopRecords(response.getData());
        }
    }

    @Override
    public void showUserInfo(UserBaseInfoResponse response) {
        // Assumes that the response and its customer model are non-null.
        CustomerInfoModel customerInfoModel = response.getCustomerInfoModel();
        // The avatar is loaded only when an image path exists, with that path appended to
        // EDITOR_FILE_URL.
        if (!TextUtils.isEmpty(customerInfoModel.getImage())) {
            Glide.with(this).
                    load(ApiEndpoints.EDITOR_FILE_URL + customerInfoModel.getImage())
                    .centerCrop()
                    .fallback(R.mipmap.ico_avatar)
                    .placeholder(R.mipmap.ico_avatar)
                    .into(cv_red_bags_record_avatar);
        }
    }
}
