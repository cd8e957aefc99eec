/*
 * Shows a three-row chat list inflated from item_message_chat, filling rows 1 and 2 with literal
 * avatar, time, name and unread values and reading no data source.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.ChatMessageViewHolder;

public class ChatMessageAdapter extends RecyclerView.Adapter  {
    private Context context;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createChatViewHolder is the only factory and always builds a
        // ChatMessageViewHolder, whatever the viewType.
        bindChatMessage((ChatMessageViewHolder) holder, position);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createChatViewHolder(parent, viewType);
    }

    public ChatMessageAdapter(Context context){
        this.context = context;

    }

    public ChatMessageViewHolder createChatViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_chat, parent, false);
        return new ChatMessageViewHolder(view);
    }

    public void bindChatMessage(ChatMessageViewHolder viewHolder, final int position) {
        // Position 0 matches neither branch, so it keeps whatever the layout defines.
        if(position == 1){
            viewHolder.getAvatarView().setImageResource(R.mipmap.icon_default_shop_2);
            viewHolder.getTimeView().setText("12:03");
            viewHolder.getNameView().setText("示例店铺");
            viewHolder.getUnreadView().setText("4");
        }else if(position == 2){
            viewHolder.getAvatarView().setImageResource(R.mipmap.icon_default_shop_3);
            viewHolder.getTimeView().setText("17:30");
            viewHolder.getNameView().setText("Demo-Shop 演示店");
            // Row 2 hides the unread badge, and nothing in this adapter makes it visible again.
            viewHolder.getUnreadView().setVisibility(View.GONE);
        }
    }



    @Override
    public int getItemCount() {
        // The row count is fixed at three and does not depend on any data.
        return 3;
    }
}
