/*
 * Looks up the single name label once when the holder is built, so an adapter that binds many rows
 * reuses the cached TextView instead of searching the row each time.
 */
package com.jallanex.MengTai.ViewHolder.MyPage.Property;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * A card row: the card's name.
 */
public class CheckBankCardHolder extends RecyclerView.ViewHolder {
    private final TextView cardNameView;

    public CheckBankCardHolder(View itemView) {
        super(itemView);
        cardNameView = (TextView) itemView.findViewById(R.id.tv_check_bank_card_name);
    }

    public TextView getCardNameView() {
        return cardNameView;
    }
}
