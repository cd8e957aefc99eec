/*
 * Lays out a filter screen as one header row followed by one row per StorePageCateScreenModel,
 * each row holding a title and a nested three-column grid of that attribute's values. Every
 * position gets its own view type, with 0 marking the header, so onCreateViewHolder and
 * onBindViewHolder both branch on position. Each item bind builds a fresh
 * StorePageScreenItemAdapter and forwards its value taps to OnScreenItemClickListener as a model
 * index and a value index. setScreenModels replaces the data and rebinds everything.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.StorePage.StorePageCateScreenModel;
import com.jallanex.MengTai.R;

public class StorePageCateScreenAdapter extends RecyclerView.Adapter {

    /**
     * Matches position 0 because getItemViewType returns the position itself.
     */
    public static final int TYPE_TOP = 0;

    private Context context;

    private StorePageCateScreenModel[] screenModels;

    private OnScreenItemClickListener listener;

    /**
     * topHolder, itemHolder and lastHolder hold whichever holder was last bound or created, and
     * each call overwrites them.
     */
    private StorePageCateScreenTopViewHolder topHolder;

    private StorePageCateScreenItemViewHolder itemHolder;

    private RecyclerView.ViewHolder lastHolder;

    public StorePageCateScreenAdapter(Context context, StorePageCateScreenModel[] screenModels) {
        this.context = context;
        this.screenModels = screenModels;
    }

    public void setScreenModels(StorePageCateScreenModel[] screenModels) {
        this.screenModels = screenModels;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row a distinct view type, so a holder recycled from
        // one row is only reused for that same row; only position 0 takes the header branch.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any non-zero type, that is any row after the header, gets the item layout.
        switch (viewType) {
            case TYPE_TOP:
                lastHolder = new StorePageCateScreenTopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_page_screen_top, parent, false));
                break;

            default:
                lastHolder = new StorePageCateScreenItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_page_cate_screen, parent, false));
                break;
        }

        return lastHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int viewType = getItemViewType(position);

        switch (viewType) {

            //头部
            case TYPE_TOP:
                topHolder = (StorePageCateScreenTopViewHolder) holder;

                // The header grid uses three columns and has nested scrolling off so it moves with
                // the outer list.
                topHolder.getRcvScreenTop().setLayoutManager(new GridLayoutManager(context, 3));
                topHolder.getRcvScreenTop().setNestedScrollingEnabled(false);

                final StorePageScreenTopAdapter screenTopAdapter = new StorePageScreenTopAdapter(context);
                topHolder.getRcvScreenTop().setAdapter(screenTopAdapter);

                //头部尺寸设为0
                RecyclerView.LayoutParams topParams = (RecyclerView.LayoutParams) topHolder.itemView.getLayoutParams();
                // The params object is the header row's own: it is changed in place and then also
                // set on the inner grid, so both views share the zeroed object.
                topParams.height = 0;
                topParams.width = 0;
                topHolder.getRcvScreenTop().setLayoutParams(topParams);
                break;

            default:
                // Row positions are shifted by one for the header. With 3 models there are 4 rows,
                // and row 2 binds screenModels[1].
                final StorePageCateScreenModel screenModel = screenModels[position - 1];
                itemHolder = (StorePageCateScreenItemViewHolder) holder;

                itemHolder.getTvCateScreenTitle().setText(screenModel.getAttributeName());

                itemHolder.getRcvCateScreenItem().setLayoutManager(new GridLayoutManager(context, 3));
                itemHolder.getRcvCateScreenItem().setNestedScrollingEnabled(false);

                // A new inner adapter is created on every bind, so any state held by an earlier
                // inner adapter for this row is not carried over.
                final StorePageScreenItemAdapter screenItemAdapter = new StorePageScreenItemAdapter(context, screenModel.getAttrValueList());
                itemHolder.getRcvCateScreenItem().setAdapter(screenItemAdapter);

                screenItemAdapter.setOnAttrValueClickListener(new StorePageScreenItemAdapter.OnAttrValueClickListener() {
                    @Override
                    public void onAttrValueClick(View view, int childPosition) {

                        if (listener != null) {
                            // Reports the model index, not the outer row position. A tap the inner
                            // adapter reports as child 0 in row 2 arrives as parentPosition 1,
                            // childPosition 0.
                            listener.onScreenItemClick(view, position - 1, childPosition);
                        }
                    }
                });

                screenItemAdapter.setData(screenModel.getAttrValueList());
                break;
        }

    }

    @Override
    public int getItemCount() {

        // The extra row is the header, which is shown even when there are no models.
        if (screenModels != null) {
            return screenModels.length + 1;
        } else {
            return 1;
        }
    }

    public void setOnScreenItemClickListener(OnScreenItemClickListener listener) {
        this.listener = listener;
    }

    public class StorePageCateScreenItemViewHolder extends RecyclerView.ViewHolder {

        public StorePageCateScreenItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_cate_screen_title)
        TextView tv_cate_screen_title;

        @BindView(R.id.rcv_cate_screen_item)
        RecyclerView rcv_cate_screen_item;

        public TextView getTvCateScreenTitle() {
            return tv_cate_screen_title;
        }

        public RecyclerView getRcvCateScreenItem() {
            return rcv_cate_screen_item;
        }
    }

    public class StorePageCateScreenTopViewHolder extends RecyclerView.ViewHolder{

        public StorePageCateScreenTopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.rcv_screen_top)
        RecyclerView rcv_screen_top;

        public RecyclerView getRcvScreenTop() {
            return rcv_screen_top;
        }
    }

    public interface OnScreenItemClickListener {
        void onScreenItemClick(View view, int parentPosition, int childPosition);
    }
}
