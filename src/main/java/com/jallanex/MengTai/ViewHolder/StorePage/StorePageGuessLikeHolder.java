/*
 * Wraps a row that holds its own nested RecyclerView, found once at construction; the adapter
 * binding this row gets it from the getter to set up the inner list.
 */
package com.jallanex.MengTai.ViewHolder.StorePage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallanex.MengTai.R;

/**
 * The store tab's nearby-stores row, a list inside the list.
 */
public class StorePageGuessLikeHolder extends RecyclerView.ViewHolder {

    private RecyclerView recyclerView;

    public StorePageGuessLikeHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rcv_store_guess_like);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
