/*
 * Shows product reviews as a list of cards, one per entry of a review array, each inflated from
 * the bask-single layout into a ShowBaskSingleViewHolder. onCreateViewHolder and onBindViewHolder
 * only cast and delegate to the public createHolder and bindHolder, and the row count comes
 * straight from the array length.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.ShopPage.ProductAppraiseContent;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.ShopPage.ShowBaskSingleViewHolder;

//商品评价列表adapter
public class ProductAppraiseAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero rows, so RecyclerView never calls bindHolder for
     * a null array.
     */
    private ProductAppraiseContent[] appraises;
    private Context context;
    private OnAppraiseClickListener listener;

    public ProductAppraiseAdapter(Context context, ProductAppraiseContent[] appraises) {
        this.context = context;
        this.appraises = appraises;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ShowBaskSingleViewHolder) holder, position);
    }

    /**
     * RecyclerView attaches the row itself, so the layout is inflated against the parent for its
     * layout params but with attachToRoot false.
     */
    public ShowBaskSingleViewHolder createHolder(ViewGroup parent, int viewType) {
        ShowBaskSingleViewHolder architectureViewHolder = new ShowBaskSingleViewHolder(LayoutInflater.from(
                context).inflate(R.layout.item_bask_single, parent, false));
        return architectureViewHolder;
    }

    public void bindHolder(ShowBaskSingleViewHolder holder, int position) {
        ProductAppraiseContent content = appraises[position];
    }

    @Override
    public int getItemCount() {
        return appraises != null ? appraises.length : 0;
    }

    public void setListener(OnAppraiseClickListener listener) {
        this.listener = listener;
    }

    public interface OnAppraiseClickListener {
        void onAppraiseClick(View view, int position);
    }
}
