/*
 * Keeps one label, found at construction, and exposes it under two getter names.
 */
package com.jallanex.MengTai.ViewHolder.MyPage.Property;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * The row below the records that loads more of them.
 */
public class PropertyBottomHolder extends RecyclerView.ViewHolder {
    private final TextView bottomView;

    public PropertyBottomHolder(View itemView) {
        super(itemView);
        bottomView = (TextView) itemView.findViewById(R.id.tv_property_more);
    }

    /**
     * Returns the same TextView as getBottomView, so text or listeners set through either getter
     * affect the one label.
     */
    public TextView getFooterView() {
        return bottomView;
    }

    public TextView getBottomView() {
        return bottomView;
    }
}
