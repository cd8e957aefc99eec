/*
 * Supplies rows for a system message list using the item_system_message layout. The row count is
 * fixed at 2 and does not depend on any data. Binding casts each holder to SystemMessageViewHolder
 * and hands it to bindSystemMessageViewHolder, which leaves the inflated layout as it is.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.SystemMessageViewHolder;

/**
 * description: 系统消息-RecyclerView适配器
 */
public class SystemMessageAdapter extends RecyclerView.Adapter {
    private   Context context;

    public SystemMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSystemMessageViewHolder(parent, viewType);
    }

    /**
     * 方法：创建对应的ViewHolder
     */
    public SystemMessageViewHolder createSystemMessageViewHolder(ViewGroup parent, int viewType) {
        // The inflated view is not attached to the parent here, leaving RecyclerView to attach it.
        return new SystemMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false));
    }

    /**
     * 方法：绑定每个条目上的控件，设置其内容
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //系统消息
        bindSystemMessageViewHolder((SystemMessageViewHolder) holder, position);
    }

    /**
     * 方法：绑定系统消息
     */
    public void bindSystemMessageViewHolder(SystemMessageViewHolder holder, int position) {

    }

    /**
     * 方法：返回RecyclerView中条目的数量
     */
    @Override
    public int getItemCount() {
        // Constant count, so exactly two rows are always shown, each created by
        // createSystemMessageViewHolder.
        return 2;
    }
}
