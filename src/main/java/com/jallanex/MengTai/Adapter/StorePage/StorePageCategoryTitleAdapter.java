/*
 * Shows up to eight small-category chips in a RecyclerView, each labelled with the category name
 * and styled by whether the category is enabled. Taps go straight to OnCategoryClickListener with
 * the position and the model. setCategories swaps the array and rebinds all rows.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.StorePage.StorePageCateSmallCateModel;
import com.jallanex.MengTai.R;

public class StorePageCategoryTitleAdapter extends RecyclerView.Adapter<StorePageCategoryTitleAdapter.StorePageCategoryTitleViewHolder> {

    private Context context;

    /**
     * May be null, which getItemCount turns into an empty list; only the first eight entries are
     * ever shown.
     */
    private StorePageCateSmallCateModel[] categories;

    private OnCategoryClickListener listener;

    public StorePageCategoryTitleAdapter(Context context, StorePageCateSmallCateModel[] categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public StorePageCategoryTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public StorePageCategoryTitleViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new StorePageCategoryTitleViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_store_page_category_title, parent, false));
    }

    @Override
    public void onBindViewHolder(StorePageCategoryTitleViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(StorePageCategoryTitleViewHolder holder, final int position) {

        // Position is always below both 8 and categories.length, because getItemCount caps the
        // count at the smaller of the two.
        final StorePageCateSmallCateModel smallCateModel = categories[position];
        holder.getTvStorePageCategoryTitle().setText(smallCateModel.getCategoryName());

        holder.getTvStorePageCategoryTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnCategoryClickListener has
                // to run before any chip can be tapped.
                listener.onCategoryClick(v, position, smallCateModel);
            }
        });

        // Both branches set the background and the text colour, so a reused holder never keeps the
        // style of a category bound to it earlier.
        if (smallCateModel.isEnable()) {
            holder.getTvStorePageCategoryTitle().setBackgroundResource(R.drawable.bg_comment_pub_s);
            holder.getTvStorePageCategoryTitle().setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.getTvStorePageCategoryTitle().setBackgroundResource(R.drawable.bg_store_page_category_grey);
            holder.getTvStorePageCategoryTitle().setTextColor(context.getResources().getColor(R.color.default_gray_3));
        }
    }

    public void setCategories(StorePageCateSmallCateModel[] categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        if (categories != null) {

            // Example: 12 categories give 8 rows, 5 categories give 5, and an empty array gives 0.
            if (categories.length >= 8) {
                return 8;
            } else {
                return categories.length;
            }

        } else {
            return 0;
        }
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public class StorePageCategoryTitleViewHolder extends RecyclerView.ViewHolder {

        public StorePageCategoryTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_store_page_category_title)
        TextView tv_store_page_category_title;

        public TextView getTvStorePageCategoryTitle() {
            return tv_store_page_category_title;
        }
    }

    public interface OnCategoryClickListener {
        /**
         * smallCate is the model bound to the tapped row, captured when the row was bound.
         */
        void onCategoryClick(View view, int position, StorePageCateSmallCateModel smallCate);
    }
}
