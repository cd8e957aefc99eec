/*
 * Feeds a RecyclerView a fixed list of six screening labels, one text row each. onCreateViewHolder
 * inflates item_screen_text_pub through createItemViewHolder, and the resulting holder binds
 * tv_screen_pub via ButterKnife. onBindViewHolder casts the holder and sets the label for its
 * position. The label array never changes after construction, so the item count is constant and no
 * click handling is attached.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.R;

public class GoodsScreenTypeAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Position indexes this array directly, so adding or removing entries changes both the item
     * count and which label each row shows.
     */
    private String[] screenTypes = {"够样专送", "仅看有货", "促销", "免费专区", "大众中意", "赠品"};

    public GoodsScreenTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder handle, int position) {
        // The cast holds only because createItemViewHolder creates every holder; a second view
        // type would need its own holder path.
        bindItemViewHolder((GoodsScreenTypeItemViewHolder) handle, position);
    }

    @Override
    public int getItemCount() {
        return screenTypes.length;
    }

    /**
     * 创建 ItemViewHolder
     */
    public GoodsScreenTypeAdapter.GoodsScreenTypeItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 通过解析xml创建View对象
        View view = LayoutInflater.from(context).inflate(R.layout.item_screen_text_pub, parent, false);
        return new GoodsScreenTypeAdapter.GoodsScreenTypeItemViewHolder(view);
    }

    /**
     * 绑定数据
     */
    public void bindItemViewHolder(GoodsScreenTypeAdapter.GoodsScreenTypeItemViewHolder handle, int position) {
        handle.getTvScreenPub().setText(screenTypes[position]);
    }

    /**
     * 内部类,ViewHolder
     */
    public class GoodsScreenTypeItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_screen_pub)
        TextView tv_screen_pub;

        public TextView getTvScreenPub() {
            return tv_screen_pub;
        }

        public GoodsScreenTypeItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
