package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A system message row; its layout carries its content.
 */
public class SystemMessageViewHolder extends RecyclerView.ViewHolder {

    public SystemMessageViewHolder(View itemView) {
        super(itemView);
    }
}
