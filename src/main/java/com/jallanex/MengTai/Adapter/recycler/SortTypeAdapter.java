/*
 * Lists the available sort options and highlights the one whose sort key equals the stored
 * sortType. A click only reports the tapped option to the listener. The host decides the new sort,
 * calls setSortType and refreshes the list, because this adapter changes neither its state nor its
 * rows on click.
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.StorePage.StorePageCateSortTypeModel;
import com.jallanex.MengTai.R;

/**
 * 排序方式适配器
 */
public class SortTypeAdapter extends RecyclerView.Adapter {


    private Context context;
    private final StorePageCateSortTypeModel[] sortTypes;
    private final OnSortTypeSelectedListener listener;
    /**
     * This holds the key of the active sort. A null or empty value highlights no option.
     */
    private String sortType;

    public SortTypeAdapter(Context context, StorePageCateSortTypeModel[] sortTypes, OnSortTypeSelectedListener listener) {
        this.context = context;
        this.sortTypes = sortTypes;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_store_smart, parent, false);
        return new SortTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SortTypeViewHolder viewHolder = (SortTypeViewHolder) holder;
        final StorePageCateSortTypeModel model = sortTypes[position];

        // Options are matched by sort key, not by position, so reordering the array does not move
        // the highlight.
        viewHolder.textView.setSelected(!TextUtils.isEmpty(sortType) && TextUtils.equals(sortType, model.getSortType()));
        viewHolder.textView.setText(model.getSortName());
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight does not change here; it moves only after the caller calls
                // setSortType and refreshes.
                listener.onSortTypeSelected(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sortTypes != null ? sortTypes.length : 0;
    }

    private class SortTypeViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;

        public SortTypeViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_search_store_smart);
        }
    }

    /**
     * This does not notify, so the highlight updates only after the caller refreshes the list.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public interface OnSortTypeSelectedListener {
        void onSortTypeSelected(StorePageCateSortTypeModel sortTypeModel);
    }
}
