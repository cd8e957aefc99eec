package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of the find-alike list (item_collection_no_data); FindLikeAdapter binds nothing into it.
 */
public class NoDataViewHolder extends RecyclerView.ViewHolder {

    public NoDataViewHolder(View view) {
        super(view);
    }
}
