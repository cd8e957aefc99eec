/*
 * Describes a fixed ten-row list whose row type comes from position alone: row 0 and rows 2 to 9
 * use the product list layout, and row 1 uses the LikeProductWeiniViewHolder layout.
 * onCreateViewHolder picks a layout and holder from the type. onBindViewHolder recomputes the type
 * from the position and checks the holder's class for that type.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.LikeProductWeiniViewHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.NoDataViewHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.ProductListViewHolder;

public class FindLikeAdapter extends RecyclerView.Adapter {

    private Context context;

    private static final int TYPE_LIST_TOP = 0;
    private static final int TYPE_WEINI = 1;
    private static final int TYPE_LIST = 2;
    private static final int TYPE_NO_DATA = 3;

    public FindLikeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
       int itemType;
        switch (position) {
            case 0:
                itemType = TYPE_LIST_TOP;
                break;
            case 1:
                itemType = TYPE_WEINI;
                break;
            default:
                if (position > 1) {
                    itemType = TYPE_LIST;
                } else {
                    itemType = TYPE_NO_DATA;
                }
        }
        return itemType;
    }

    @Override
    public int getItemCount() {
        // Fixed count: one top row, one TYPE_WEINI row and eight list rows.
        return 10;
    }

    /**
     * Holds the most recently created holder; onCreateViewHolder assigns it in the switch and
     * returns it.
     */
    private RecyclerView.ViewHolder currentHolder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LIST_TOP:
                // TYPE_LIST_TOP and TYPE_LIST share one layout and holder class, but as separate
                // view types RecyclerView keeps them in separate recycling pools.
                currentHolder = new ProductListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_find_like_product_list, parent, false));
                break;

            case TYPE_WEINI:
                currentHolder = new LikeProductWeiniViewHolder(LayoutInflater.from(context).inflate(R.layout.item_find_like_product_weini, parent, false));
                break;

            case TYPE_LIST:
                currentHolder = new ProductListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_find_like_product_list, parent, false));
                break;

            case TYPE_NO_DATA:
                currentHolder = new NoDataViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collection_no_data, parent, false));
                break;
        }
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is taken from the position rather than from the holder, and each case checks
        // the holder's class before using it.
        switch (getItemViewType(position)) {
            case TYPE_LIST_TOP:

                if (holder instanceof ProductListViewHolder) {
                }

                break;

            case TYPE_WEINI:
                if (holder instanceof LikeProductWeiniViewHolder) {

                }
                break;

            case TYPE_LIST:
                if (holder instanceof ProductListViewHolder) {

                }
                break;

            case TYPE_NO_DATA:
                if (holder instanceof NoDataViewHolder) {
                    NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;

                }
        }
    }

}
