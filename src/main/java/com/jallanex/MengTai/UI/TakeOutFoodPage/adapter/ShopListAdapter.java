/*
 * Fills a fixed list of ten shop rows. Each bind rebuilds the row's promotion block from scratch
 * with three inflated promotion lines. A tap anywhere on the row opens TakeOutActivity. One
 * LayoutInflater is created in the constructor and reused for rows and promotion lines.
 */
package com.jallanex.MengTai.UI.TakeOutFoodPage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.TakeOut.Activity.TakeOutActivity;
import com.jallanex.SDK.Utils.DensityUtils;

public class ShopListAdapter extends RecyclerView.Adapter {

    private Context context;
    private float textSizePx;
    private LayoutInflater inflater;

    public ShopListAdapter(Context context) {
        this.context = context;
        textSizePx = DensityUtils.sp2px(13, context);
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_take_out_home_list, parent, false);
        return new ShopListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ShopListViewHolder shopListHolder = (ShopListViewHolder) holder;
        // Needed because holders are recycled. Without clearing, each rebind would add three more
        // lines, so a row bound twice would show six.
        shopListHolder.promotionLayout.removeAllViews();
        for (int i = 0; i < 3; i++) {
            // Inflated against promotionLayout with attach set to false, so the layout params come
            // from that parent. addView below attaches the line.
            View promotionView = inflater.inflate(R.layout.item_take_out_shop_promotion, shopListHolder.promotionLayout, false);
            TextView textView = promotionView.findViewById(R.id.tv_take_out_shop_promotion_title);
            ImageView imageView = promotionView.findViewById(R.id.iv_take_out_shop_promotion_item);
            imageView.setImageResource(R.mipmap.icon_give);
            // The text uses the loop index 0 to 2, not the shop position, so every shop shows the
            // same three lines.
            textView.setText("这是一条店铺促销信息，position：" + i);
            shopListHolder.promotionLayout.addView(promotionView);
        }
        shopListHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row opens the same activity, and nothing about the tapped shop goes into
                // the Intent.
                context.startActivity(new Intent(context, TakeOutActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at ten rows, with no data source beyond this count.
        return 10;
    }

    private class ShopListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout promotionLayout;

        ShopListViewHolder(View itemView) {
            super(itemView);
            promotionLayout = itemView.findViewById(R.id.ll_take_out_food_home_list_promotion);
        }
    }
}
