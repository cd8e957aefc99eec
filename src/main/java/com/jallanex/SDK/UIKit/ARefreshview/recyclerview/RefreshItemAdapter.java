/*
 * Adds an optional trailing footer row to a RecyclerView adapter. When a footer is set, it takes
 * the position just after the subclass's items and gets its own view type. Its holder wraps the
 * stored footer view rather than a newly created one. Item creation and binding go through
 * overridable hooks that delegate to each other by default, so a subclass can override whichever
 * name it prefers.
 */
package com.jallanex.SDK.UIKit.ARefreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可带底部视图(setFooter)的列表 Adapter, 配合 ARefreshView 使用. 子类给出条目数 getAdapterItemCount 以及
 * 条目的建立与绑定; 两套钩子名任选其一覆盖: getViewHolder / onCreateViewHolder(.., boolean) /
 * onBindViewHolder(.., boolean), 或 obtainViewHolder / onCreateItemHolder / onBindItemHolder.
 * 布尔参数对条目为 true; 底部视图的 holder 由 obtainViewHolder(footer) 得到.
 */
public abstract class RefreshItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is negative so it stays apart from item types; getItemViewType here returns 0 for every
     * item.
     */
    private static final int TYPE_FOOTER = -2;

    private View footer;

    public abstract int getAdapterItemCount();

    /**
     * A full data change is notified because adding or removing the footer changes the item count
     * by one. Passing null removes the footer row.
     */
    public void setFooter(View footer) {
        this.footer = footer;
        notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder getViewHolder(View view) {
        // The default holder is an anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public RecyclerView.ViewHolder obtainViewHolder(View view) {
        return getViewHolder(view);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // This is reached only if neither this method nor onCreateItemHolder is overridden, since
        // onCreateItemHolder delegates here by default.
        throw new IllegalStateException("onCreateViewHolder(ViewGroup, int, boolean) or onCreateItemHolder must be overridden");
    }

    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType, boolean isItem) {
        return onCreateViewHolder(parent, viewType, isItem);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
    }

    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        onBindViewHolder(holder, position, isItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return obtainViewHolder(footer);
        }
        return onCreateItemHolder(parent, viewType, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer row is never passed to the bind hooks; its content is left to the footer view
        // itself.
        if (getItemViewType(position) != TYPE_FOOTER) {
            onBindItemHolder(holder, position, true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items and a footer, positions 0 to 4 return 0 and position 5 returns the footer
        // type.
        return footer != null && position == getAdapterItemCount() ? TYPE_FOOTER : 0;
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + (footer != null ? 1 : 0);
    }
}
