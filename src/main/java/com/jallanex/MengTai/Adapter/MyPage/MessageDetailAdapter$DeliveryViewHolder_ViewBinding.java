/*
 * Connects a delivery row's views to the fields of MessageDetailAdapter.DeliveryViewHolder and
 * disconnects them again. The constructor looks up each view by id in the row's root and stores it
 * in the holder. unbind may run only once, and it sets those fields back to null.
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

public class MessageDetailAdapter$DeliveryViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being filled. unbind sets it to null, which is how a repeated unbind is
     * recognised.
     */
    private MessageDetailAdapter.DeliveryViewHolder target;

    @UiThread
    public MessageDetailAdapter$DeliveryViewHolder_ViewBinding(MessageDetailAdapter.DeliveryViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if source lacks the id or the view has another type,
        // ButterKnife throws and names the quoted field in its message.
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
        target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_order_number, "field 'tvProductOrderNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailAdapter.DeliveryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessageTime = null;
        target.tvMessageContent = null;
        target.ivProductPic = null;
        target.tvProductName = null;
        target.tvProductOrderNumber = null;
    }
}
