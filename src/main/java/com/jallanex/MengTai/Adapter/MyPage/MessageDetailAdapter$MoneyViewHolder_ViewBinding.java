/*
 * Binds the time, amount and type TextViews of a money transaction row into
 * MessageDetailAdapter.MoneyViewHolder and unbinds them. Construction looks up each view by id in
 * source. unbind may run once, and it nulls every field it set.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class MessageDetailAdapter$MoneyViewHolder_ViewBinding implements Unbinder {
    private MessageDetailAdapter.MoneyViewHolder target;

    @UiThread
    public MessageDetailAdapter$MoneyViewHolder_ViewBinding(MessageDetailAdapter.MoneyViewHolder target, View source) {
        this.target = target;

        // This id is shared with the time field of the other holders; each lookup searches only
        // its own row's source, so each layout supplies its own view under that id.
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvItemMessageMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_item_message_money_num, "field 'tvItemMessageMoneyNum'", TextView.class);
        target.tvItemMessageMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_item_message_money_type, "field 'tvItemMessageMoneyType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailAdapter.MoneyViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessageTime = null;
        target.tvItemMessageMoneyNum = null;
        target.tvItemMessageMoneyType = null;
    }
}
