/*
 * Shows one category of messages as a paged list with pull-to-refresh and load-more. The category
 * code arrives in the "type" extra and sets the title and the adapter mode. The presenter reads
 * the code through getMessageType and the page through getPageIndex when it loads. Refresh resets
 * pageIndex to 1 and load-more advances it before each request, and showMessages uses that same
 * pageIndex to decide whether a response replaces the list or is appended to it. The red-envelope
 * and balance callbacks only pass formatted amounts to the adapter.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jallanex.MengTai.Adapter.MyPage.MessageDetailAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.MessageDetailResponse;
import com.jallanex.MengTai.Model.Mine.MessageResultModel;
import com.jallanex.MengTai.Model.Mine.RedBagsResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.Presenter.Mine.MessageDetailPresenter;
import com.jallanex.MengTai.View.ShopStation.MessageDetailView;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * @Package: com.jallanex.MengTai.UI.MyPage.Activity
 * @Description: 消息详情
 */

public class MessageDetailActivity extends BaseActivity implements MessageDetailView {
    @BindView(R.id.tb_message_detail)
    TitleBar tb_message_detail;
    @BindView(R.id.rv_message_detail)
    RecyclerView rv_message_detail;
    @BindView(R.id.ptr_message_detail)
    PtrClassicFrameLayout ptr_message_detail;
    private MessageDetailAdapter adapter;
    /**
     * Wrapper with header and footer support around the message adapter. This wrapper, not
     * adapter, is what the RecyclerView displays.
     */
    private RecyclerAdapterWithHF loadMoreAdapter;

    /**
     * Page count from the last non-empty response, and 0 until then. Pages are counted from 1.
     */
    private double totalPages;
    private int pageIndex = 1;
    private int messageType;
    /**
     * Rows accumulated across pages, cleared whenever page 1 is shown.
     */
    private ArrayList<MessageResultModel> messages = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    protected MessageDetailPresenter newPresenter() {
        return new MessageDetailPresenter();
    }

    @Override
    public void initView() {
        rv_message_detail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageDetailAdapter(this);
        loadMoreAdapter = new RecyclerAdapterWithHF(adapter);
        rv_message_detail.setAdapter(loadMoreAdapter);
        ptr_message_detail.setLastUpdateTimeRelateObject(this);
        ptr_message_detail.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting pageIndex before the request makes showMessages treat the answer as a
                // fresh first page.
                pageIndex = 1;
                ((MessageDetailPresenter) presenter).loadMessages();
            }
        });
        ptr_message_detail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // pageIndex is advanced before the check, so it moves even when no request
                // follows. Example: with totalPages 3 and pageIndex 3 it becomes 4, 4 > 3, and no
                // load is made.
                pageIndex += 1;
                if (pageIndex <= totalPages) {
                    ((MessageDetailPresenter) presenter).loadMessages();
                }
            }
        });


    }

    @Override
    public void initData() {
        // adapter is used here, so this depends on initView having created it first. A missing
        // extra means TYPE_SYSTEM, and a code matching no case leaves the title and adapter mode
        // unset.
        if (getIntent() != null) {
            messageType = getIntent().getIntExtra("type", MessageActivity.TYPE_SYSTEM);
            switch (messageType) {
                case MessageActivity.TYPE_SYSTEM:
                    tb_message_detail.setTitle("系统通知");
                    adapter.setMessageType(MessageActivity.TYPE_SYSTEM);
                    break;
                case MessageActivity.TYPE_PROMOTION:
                    tb_message_detail.setTitle("促销活动");
                    adapter.setMessageType(MessageActivity.TYPE_PROMOTION);
                    break;
                case MessageActivity.TYPE_DELIVERY:
                    tb_message_detail.setTitle("物流消息");
                    adapter.setMessageType(MessageActivity.TYPE_DELIVERY);
                    break;
                case MessageActivity.TYPE_MONEY:
                    tb_message_detail.setTitle("我的资产");
                    adapter.setMessageType(MessageActivity.TYPE_MONEY);
                    break;
            }
        }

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
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void showMessages(MessageDetailResponse response) {
        // Page 1 (refresh or first load) empties the list and ends the refresh state, while any
        // later page ends the load-more state instead. This happens before the null checks, so a
        // null response still stops the indicator and, on page 1, leaves an empty list.
        if (pageIndex == 1) {
            messages.clear();
            adapter.replaceMessages(messages);
            if (ptr_message_detail != null) {
                ptr_message_detail.refreshComplete();
            }
        } else {
            if (ptr_message_detail != null) {
                ptr_message_detail.loadMoreComplete(true);
            }
        }
        // Results may arrive under getData() or getPager(), and both blocks append in the same
        // way, so a response filling both adds both arrays. An empty array changes neither the
        // list, nor totalPages, nor the load-more switch.
        if (response != null && response.getData() != null) {
            if (response.getData().getResults().length > 0) {
                Collections.addAll(messages, response.getData().getResults());
                adapter.replaceMessages(messages);
                totalPages = response.getData().getTotalPage();
                // Load-more stays enabled only while pages remain. With totalPages 3 it is on
                // after page 1 or 2 and off after page 3.
                if (pageIndex < totalPages) {
                    if (ptr_message_detail != null) {
                        ptr_message_detail.setLoadMoreEnable(true);
                    }
                } else {
                    if (ptr_message_detail != null) {
                        ptr_message_detail.setLoadMoreEnable(false);
                    }
                }
            }
        }
        if (response != null && response.getPager() != null) {
            if (response.getPager().getResults().length > 0) {
                Collections.addAll(messages, response.getPager().getResults());
                adapter.replaceMessages(messages);
                totalPages = response.getPager().getTotalPage();
                if (pageIndex < totalPages) {
                    if (ptr_message_detail != null) {
                        ptr_message_detail.setLoadMoreEnable(true);
                    }
                } else {
                    if (ptr_message_detail != null) {
                        ptr_message_detail.setLoadMoreEnable(false);
                    }
                }
            }
        }
    }

    @Override
    public int getMessageType() {
        return messageType;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void showRedEnvelope(RedBagsResponse response) {
        if (response.getData() != null) {
            // The amount is parsed as a double and shown with two decimals and a "¥" prefix, so
            // "12.5" becomes "¥12.50".
            adapter.setSmallChange("¥" + String.format("%.2f", Double.parseDouble(response.getData().getRedEnvelope())));
        }
    }

    @Override
    public void showAccountBalance(RedBagsResponse response) {
        // A null response or balance leaves the adapter unchanged. The balance gets two decimals
        // but no currency sign, so "3" becomes "3.00".
        if (response == null
                || response.getAccountRedBlance() == null) {
            return;
        }
        adapter.setRedBags(String.format("%.2f", Double.parseDouble(response.getAccountRedBlance())));
    }
}
