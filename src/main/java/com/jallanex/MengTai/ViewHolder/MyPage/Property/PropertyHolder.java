/*
 * Finds a row's three labels once in the constructor and returns them from getters; two of them
 * also have a second name, so five getters share three views.
 */
package com.jallanex.MengTai.ViewHolder.MyPage.Property;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * A red-packet or small-change record row: amount, time (or date) and what it was, or the card a
 * withdrawal went to.
 */
public class PropertyHolder extends RecyclerView.ViewHolder {
    private final TextView amountView;
    private final TextView timeView;
    private final TextView descriptionView;

    public PropertyHolder(View itemView) {
        super(itemView);
        amountView = (TextView) itemView.findViewById(R.id.tv_property_amount);
        timeView = (TextView) itemView.findViewById(R.id.tv_property_time);
        descriptionView = (TextView) itemView.findViewById(R.id.tv_property_description);
    }

    public TextView getAmountView() {
        return amountView;
    }

    public TextView getTimeView() {
        return timeView;
    }

    /**
     * Same view as getTimeView; the row has one label for both time and date, so whichever text is
     * written last is the one shown.
     */
    public TextView getDateView() {
        return timeView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    /**
     * Alias of getDescriptionView; writing through either getter replaces the text written through
     * the other.
     */
    public TextView getBankView() {
        return descriptionView;
    }
}
