/*
 * Shows an after-sale negotiation log as a list, one row per OrderAfterServiceLogModel in the
 * array given to setData. A row is aligned left when its operation type is "1" and right
 * otherwise, and shows a remark line and up to three evidence images. While binding a row, the
 * adapter records that row's image URLs and ImageViews in two maps keyed by position. The click
 * listeners later read those same map entries to open the shared image browser at the tapped
 * image. Rows appear only after setData, because the item count is zero while the log array is
 * null.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallanex.MengTai.Model.Mine.CustomerInfoModel;
import com.jallanex.MengTai.Model.Mine.OrderAfterServiceLogModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.AfterSaleDetailTalkViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * description: 售后详情-协商记录-RecyclerView适配器
 */
@SuppressLint("WrongConstant")
public class AfterSaleTalkAdapter extends RecyclerView.Adapter {
    private   Context                                 context;              // 上下文
    /**
     * Obtained once in the constructor through getInstance and reused for every image preview this
     * adapter opens.
     */
    private   com.jallanex.SDK.UIKit.tilibrary.browser.ImageBrowserManager imageBrowserManager;  // 图片查看器管理者
    /**
     * Per-row lists of full evidence URLs, replaced each time that position is bound;
     * openImageBrowser passes the tapped row's list to the browser as its images.
     */
    private   HashMap<Integer, ArrayList<String>>     evidenceUrls    = new HashMap<>(); // 证据URL
    /**
     * Per-row ImageViews in the same order as evidenceUrls, so index i in one list matches index i
     * in the other; the click handlers use this to find the starting index.
     */
    private   HashMap<Integer, ArrayList<ImageView>>  evidenceViews   = new HashMap<>(); // 证据图片集合
    private   OrderAfterServiceLogModel[]             logs;
    private   CustomerInfoModel                       customerInfo;
    private   String                                  serviceTitle;

    public AfterSaleTalkAdapter(Context context) {
        this.context = context;
        imageBrowserManager = com.jallanex.SDK.UIKit.tilibrary.browser.ImageBrowserManager.getInstance(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAfterSaleTalkViewHolder(parent, viewType);
    }

    /**
     * 方法：创建对应的ViewHolder
     */
    public AfterSaleDetailTalkViewHolder createAfterSaleTalkViewHolder(ViewGroup parent, int viewType) {
        return new AfterSaleDetailTalkViewHolder(LayoutInflater.from(context).inflate(R.layout.item_after_sale_talk, parent, false));
    }

    /**
     * 方法：绑定每个条目上的控件，设置其内容
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        //售后协商
        bindTalk((AfterSaleDetailTalkViewHolder) holder1, position);
    }

    /**
     * 方法：绑定协商
     */
    public void bindTalk(AfterSaleDetailTalkViewHolder holder, final int position) {
        // Fresh lists are created for each bind, so one position's map entry is never the same
        // list object as another position's entry.
        ArrayList urls = new ArrayList<>();
        ArrayList<ImageView> views = new ArrayList<>();
        urls.clear();
        views.clear();

        // The adapter position indexes straight into logs, so the array must still match the count
        // reported by getItemCount.
        OrderAfterServiceLogModel log = logs[position];

        // 判断操作类型
        if ("1".equals(log.getOperType())) {
            // 靠左展示
            holder.getNoteView().setGravity(Gravity.LEFT);
            holder.getEvidenceLayout().setGravity(Gravity.LEFT);
            holder.getLeftIcon().setVisibility(View.VISIBLE);
            holder.getRightNameView().setVisibility(View.GONE);
            holder.getLeftNameView().setVisibility(View.VISIBLE);
        } else {
            // 靠右展示
            holder.getNoteView().setGravity(Gravity.RIGHT);
            holder.getEvidenceLayout().setGravity(Gravity.RIGHT);
            holder.getLeftIcon().setVisibility(View.GONE);
            holder.getRightNameView().setVisibility(View.VISIBLE);
            holder.getLeftNameView().setVisibility(View.GONE);
        }

        // Both name views get the same text; only the one made visible by the operation-type
        // branch above is actually shown.
        holder.getRightNameView().setText(log.getOperTypeName());
        holder.getLeftNameView().setText(log.getOperTypeName());
        holder.getTimeView().setText(log.getCreateOpeTime());

        // 备注
        if (!TextUtils.isEmpty(log.getAfterContent())) {
            // With afterContent present, the remark reads the label, the content, a line break and
            // the note; without it, the label is followed directly by the line break and the note.
            holder.getNoteView().setText("备注说明:" + log.getAfterContent() + "\n" + log.getNote());
        } else {
            holder.getNoteView().setText("备注说明:" + "\n" + log.getNote());
        }

        // 证据
        // 证据1
        if (!TextUtils.isEmpty(log.getEvidence1())) {
            // Evidence 1 sets the container's visibility first. If it is empty the container is
            // hidden here, but evidence 2 or 3 below make it visible again, so the container shows
            // whenever at least one image exists.
            holder.getEvidenceLayout().setVisibility(View.VISIBLE);
            holder.getEvidenceImage1().setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL_ALT + log.getEvidence1()).placeholder(R.mipmap.ic_null).into(holder.getEvidenceImage1());
            // Each present image appends its URL and view in the order 1, 2, 3 and empty ones are
            // skipped; for example, with only evidence 2 and 3 set, image 2 sits at index 0 and
            // image 3 at index 1.
            urls.add(ApiEndpoints.EDITOR_FILE_URL_ALT + log.getEvidence1());
            views.add(holder.getEvidenceImage1());
        } else {
            holder.getEvidenceLayout().setVisibility(View.GONE);
            holder.getEvidenceImage1().setVisibility(View.GONE);
        }

        // 证据2
        if (TextUtils.isEmpty(log.getEvidence2())) {
            holder.getEvidenceImage2().setVisibility(View.GONE);
        } else {
            holder.getEvidenceLayout().setVisibility(View.VISIBLE);
            holder.getEvidenceImage2().setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL_ALT + log.getEvidence2()).placeholder(R.mipmap.ic_null).into(holder.getEvidenceImage2());
            urls.add(ApiEndpoints.EDITOR_FILE_URL_ALT + log.getEvidence2());
            views.add(holder.getEvidenceImage2());
        }

        // 证据3
        if (TextUtils.isEmpty(log.getEvidence3())) {
            holder.getEvidenceImage3().setVisibility(View.GONE);
        } else {
            holder.getEvidenceLayout().setVisibility(View.VISIBLE);
            holder.getEvidenceImage3().setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL_ALT + log.getEvidence3()).placeholder(R.mipmap.ic_null).into(holder.getEvidenceImage3());
            urls.add(ApiEndpoints.EDITOR_FILE_URL_ALT + log.getEvidence3());
            views.add(holder.getEvidenceImage3());
        }

        // 证据图片集合
        evidenceUrls.put(position, urls);
        evidenceViews.put(position, views);

        // 证据1点选打开
        holder.getEvidenceImage1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Image 1, when present, is always the first entry added, so it opens at index 0;
                // the size check skips the browser when this row has no images.
                if (evidenceUrls.get(position).size() > 0) {
                    openImageBrowser(position, 0);
                }
            }
        });

        // 证据2点选打开
        holder.getEvidenceImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the browser at the clicked image's index in this row's list.
                openImageBrowser(position, evidenceViews.get(position).indexOf(view));
            }
        });

        // 证据3点选打开
        holder.getEvidenceImage3().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same lookup as for image 2, so image 3 opens at index 1 or 2 depending on
                // whether evidence 1 exists.
                openImageBrowser(position, evidenceViews.get(position).indexOf(view));
            }
        });
    }

    /**
     * 方法：打开图片查看器
     */
    private void openImageBrowser(int watingPosition, int index) {
        // Builds a browser config from the row's stored URL and view lists, starting at index,
        // then applies it to the shared manager and shows it; each image action is handed to
        // ImageTools.handleImageAction with this adapter's context.
        com.jallanex.SDK.UIKit.tilibrary.browser.ImageBrowserConfig config = com.jallanex.SDK.UIKit.tilibrary.browser.ImageBrowserConfig.newBuilder()
                .setLoadingIndicator(com.jallanex.SDK.UIKit.tilibrary.widget.LoadingIndicator.create(context))
                .setPlaceholder(R.mipmap.ic_null)
                .setEnabled(true)
                .setCurrentIndex(index)
                .setImageUrls(evidenceUrls.get(watingPosition))
                .setImageViews(evidenceViews.get(watingPosition))
                .setImageActionListener(new com.jallanex.SDK.UIKit.tilibrary.browser.ImageBrowserManager.OnImageActionListener() {
                    @Override
                    public void onImageAction(ImageView imageView, int position) {
                        com.jallanex.SDK.UIKit.tilibrary.ImageTools.handleImageAction(imageView, context);
                    }
                })
                .build();
        imageBrowserManager.apply(config).show();
    }

    /**
     * 方法：返回RecyclerView中条目的数量
     */
    @Override
    public int getItemCount() {
        // A null log array yields zero rows, so nothing is bound before setData supplies data.
        return logs != null ? logs.length : 0;
    }

    /**
     * 方法：传入售后协商
     */
    public void setData(OrderAfterServiceLogModel[] logs, CustomerInfoModel customerInfo) {
        // The array is kept by reference, and notifyDataSetChanged rebinds every row from it.
        this.logs = logs;
        this.customerInfo = customerInfo;
        notifyDataSetChanged();
    }

}
