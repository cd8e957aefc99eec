/*
 * Binds the six views of a promotion row, including the promotion image, into
 * MessageDetailAdapter.PromotionViewHolder, and releases them again. The constructor looks up each
 * view by id in source and fails if a view is missing or has the wrong type. unbind runs once,
 * then nulls every field so the holder keeps no view references.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class MessageDetailAdapter$PromotionViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being filled. unbind sets it to null first, so a second unbind call
     * throws.
     */
    private MessageDetailAdapter.PromotionViewHolder target;

    @UiThread
    public MessageDetailAdapter$PromotionViewHolder_ViewBinding(MessageDetailAdapter.PromotionViewHolder target, View source) {
        this.target = target;

        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
        // This is the only ImageView here, and the adapter loads the promotion picture into it
        // with Glide; a view with this id but of another type fails the cast.
        target.ivItemMessagePromotion = Utils.findRequiredViewAsType(source, R.id.iv_item_message_promotion, "field 'ivItemMessagePromotion'", ImageView.class);
        target.tvMessageContentName = Utils.findRequiredViewAsType(source, R.id.tv_message_content_name, "field 'tvMessageContentName'", TextView.class);
        target.tvMessageContentType = Utils.findRequiredViewAsType(source, R.id.tv_message_content_type, "field 'tvMessageContentType'", TextView.class);
        target.tvMessageValidDate = Utils.findRequiredViewAsType(source, R.id.tv_message_valid_date, "field 'tvMessageValidDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailAdapter.PromotionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessageTime = null;
        target.tvMessageTitle = null;
        target.ivItemMessagePromotion = null;
        target.tvMessageContentName = null;
        target.tvMessageContentType = null;
        target.tvMessageValidDate = null;
    }
}
