/*
 * Binds the time, title and content TextViews of a system message row into
 * MessageDetailAdapter.SystemViewHolder, and unbind clears them. Every lookup is required, so the
 * layout must contain all three ids as TextViews or construction fails.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class MessageDetailAdapter$SystemViewHolder_ViewBinding implements Unbinder {
    private MessageDetailAdapter.SystemViewHolder target;

    @UiThread
    public MessageDetailAdapter$SystemViewHolder_ViewBinding(MessageDetailAdapter.SystemViewHolder target, View source) {
        this.target = target;

        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
        target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailAdapter.SystemViewHolder target = this.target;
        // unbind is one-shot: target is nulled right after this check, so a repeated call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessageTime = null;
        target.tvMessageTitle = null;
        target.tvMessageContent = null;
    }
}
