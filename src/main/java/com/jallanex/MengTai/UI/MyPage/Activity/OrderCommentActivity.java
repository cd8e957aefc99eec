/*
 * Lets a customer score, describe and add photos to each goods line of one order, then saves it
 * all through EvaluatePresenter. initView builds the line lists from one of two intent shapes,
 * gives one photo list per line to the adapter, and wires the picker and submit. onActivityResult
 * adds a picked photo to the line that asked for it. onCommentSaved broadcasts the change and
 * closes.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jallanex.MengTai.Adapter.MyPage.OrderCommentContentAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Model.Mine.CommentListResponse;
import com.jallanex.MengTai.Model.Mine.OrderListDetailListModel;
import com.jallanex.MengTai.Model.Mine.OrderListResultModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.mine.comment.EvaluateView;
import com.jallanex.MengTai.presenter.mine.EvaluatePresenter;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Event.EventMessage;
import com.jallanex.SDK.Event.MessageEvent;
import com.jallanex.SDK.Utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价订单: a score, a text and photos for each goods line of a received order. The order comes
 * as "orderMainUuid" with the parallel lists "orderDetailUuid" and "productMainImageUrl" and
 * "customerName" (from the order's detail), or as the list row "OrderMainModel". Sending closes
 * the screen with RESULT_OK and tells the order and comment lists to reload.
 */
public class OrderCommentActivity extends BaseActivity<EvaluatePresenter> implements EvaluateView {

    private static final int REQUEST_PHOTO = 302;

    private String orderMainUuid;
    private OrderCommentContentAdapter adapter;
    /**
     * Parallel to the detail lines: photos.get(i) holds the picked image URIs for line i, so it
     * has one list per line.
     */
    private ArrayList<ArrayList<String>> photos = new ArrayList<>();
    /**
     * The picker result carries no line index, so the line that asked for a photo is remembered
     * here until onActivityResult.
     */
    private int photoDetailIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    public void initView() {
        ArrayList<String> detailUuids;
        ArrayList<String> imageUrls;
        String customerName;
        OrderListResultModel order = (OrderListResultModel) getIntent().getSerializableExtra("OrderMainModel");
        if (order != null) {
            orderMainUuid = order.getUuid();
            // The list-row shape carries no customer name, so an empty string goes to the adapter.
            customerName = "";
            detailUuids = new ArrayList<>();
            imageUrls = new ArrayList<>();
            for (OrderListDetailListModel line : order.getOrderDetailList()) {
                detailUuids.add(line.getUuid());
                // Image URLs are built by prefixing each line's key with EDITOR_FILE_URL; the
                // other intent shape brings full URLs ready-made.
                imageUrls.add(ApiEndpoints.EDITOR_FILE_URL + line.getProductMainImageKey());
            }
        } else {
            orderMainUuid = getIntent().getStringExtra("orderMainUuid");
            customerName = getIntent().getStringExtra("customerName");
            detailUuids = getIntent().getStringArrayListExtra("orderDetailUuid");
            imageUrls = getIntent().getStringArrayListExtra("productMainImageUrl");
        }
        // For an order with 3 lines, this leaves photos holding 3 empty lists at indexes 0 to 2,
        // ready for the adapter's detailIndex.
        for (int i = 0; i < detailUuids.size(); i++) {
            photos.add(new ArrayList<String>());
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_order_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderCommentContentAdapter(this);
        adapter.setListener(new OrderCommentContentAdapter.OnCommentContentListener() {
            @Override
            public void onPhotoSelect(View view, int photoIndex, int detailIndex, boolean isAdd, List<ImageView> imageViews) {
                // Only the add slot opens the picker; tapping an existing photo does nothing here.
                if (isAdd) {
                    photoDetailIndex = detailIndex;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_PHOTO);
                }
            }

            @Override
            public void onPhotoRemove(View view, int photoIndex, int detailIndex) {
                // Removes by position within that line's list, then pushes the shortened list back
                // so the adapter redraws that line.
                photos.get(detailIndex).remove(photoIndex);
                adapter.setPhotos(photos.get(detailIndex), detailIndex);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setData(orderMainUuid, customerName, detailUuids, imageUrls);

        findViewById(R.id.btn_order_comment_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter builds the parameters from its own state, including the photo lists
                // passed to it through setPhotos.
                presenter.saveComments(orderMainUuid, adapter.buildParams());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a content URI, adds nothing.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            photos.get(photoDetailIndex).add(data.getData().toString());
            adapter.setPhotos(photos.get(photoDetailIndex), photoDetailIndex);
        }
    }

    @Override
    public void showComments(CommentListResponse response, int page) {
    }

    @Override
    public void onCommentSaved(String message) {
        ToastUtil.showToast(this, message);
        // Two event types with two different keys are posted, so listeners for either the order
        // list or the comment list reload.
        EventBus.getDefault().post(new MessageEvent("orderlistchange"));
        EventBus.getDefault().post(new EventMessage("evaluationlistchange"));
        setResult(RESULT_OK);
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
