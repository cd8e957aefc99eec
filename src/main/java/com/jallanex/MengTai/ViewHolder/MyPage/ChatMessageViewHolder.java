/*
 * Caches the four views of one chat row in final fields, found by id once when the holder is
 * built, so binding a recycled row only sets their contents.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * A chat row: the shop's picture and name, the last message's time and the unread count.
 */
public class ChatMessageViewHolder extends RecyclerView.ViewHolder {
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView timeView;
    private final TextView unreadView;

    /**
     * Because the fields are final, these lookups are their only assignment. A row layout lacking
     * one of the ids leaves that getter returning null for the holder's whole life.
     */
    public ChatMessageViewHolder(View itemView) {
        super(itemView);
        avatarView = (ImageView) itemView.findViewById(R.id.iv_message_chat_avatar);
        nameView = (TextView) itemView.findViewById(R.id.tv_message_chat_name);
        timeView = (TextView) itemView.findViewById(R.id.tv_message_chat_time);
        unreadView = (TextView) itemView.findViewById(R.id.tv_message_chat_unread);
    }

    public ImageView getAvatarView() {
        return avatarView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public TextView getUnreadView() {
        return unreadView;
    }
}
