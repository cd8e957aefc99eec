/*
 * Backs a paged list of flash-sale goods for one promotion, whose status is fixed when the adapter
 * is built. loadGoods appends each page, clearing first on page 1, and records the promotion uuid
 * that item taps use. Each row shows the good's image, name, sold and stock counts, its flash-sale
 * price and a struck-through original price. A progress bar is sized from the sold percentage. The
 * buy button's text and background follow the status and whether the good is sold out.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.SeckillGoodModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage.SeckillListViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒杀的Adapter（商品模块）
 */

public class SeckillListAdapter extends RecyclerView.Adapter {

    private List<SeckillGoodModel> goods = new ArrayList<>();
    private Context context;
    /**
     * "1" means a running sale and "0" an ended one; any other value is treated as not yet
     * started.
     */
    private String saleStatus;    //秒杀活动的状态
    private String promotionUuid;   //活动uuid

    public SeckillListAdapter(Context context, String saleStatus) {
        this.context = context;
        this.saleStatus = saleStatus;
    }

    /**
     * Page 1 drops the previous goods; later pages append. promotionUuid is overwritten by every
     * call.
     */
    public void loadGoods(List<SeckillGoodModel> goods, String promotionUuid, int currentPage) {
        if (currentPage == 1) {
            this.goods.clear();
            notifyDataSetChanged();
        }
        this.goods.addAll(goods);
        this.promotionUuid = promotionUuid;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public SeckillListViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        return new SeckillListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_seckill_list, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SeckillListViewHolder) {
            SeckillListViewHolder seckillListViewHolder = (SeckillListViewHolder) holder;
            if (goods != null) {
                final SeckillGoodModel good = goods.get(position);

//                根据数据返回的活动状态，修改购买按钮
                if ("1".equals(saleStatus)) {
                    ((SeckillListViewHolder) holder).getBuyButton().setText("立即秒杀");
//            秒杀已抢完的商品,修改按钮背景为灰色
                    if(Double.parseDouble(good.getSecKillSalesProportionStr()) < 100){
                        ((SeckillListViewHolder) holder).getBuyButton().setBackgroundResource(R.drawable.bg_btn_light_red);
                    }else {
                        ((SeckillListViewHolder) holder).getBuyButton().setText("  已抢完  ");
                        ((SeckillListViewHolder) holder).getBuyButton().setBackgroundResource(R.drawable.bg_btn_light_gray);
                    }
                } else if ("0".equals(saleStatus)) {
                    ((SeckillListViewHolder) holder).getBuyButton().setText("活动结束");
                    ((SeckillListViewHolder) holder).getBuyButton().setBackgroundResource(R.drawable.bg_btn_light_gray);
                } else {
                    // In the not-started state, the sold and stock line is hidden.
                    seckillListViewHolder.getSalesText().setVisibility(View.INVISIBLE);
                    ((SeckillListViewHolder) holder).getBuyButton().setText("敬请期待");

                }
                Glide.with(context)
                        .load(ApiEndpoints.EDITOR_FILE_URL + good.getImgKey())
                        .into(seckillListViewHolder.getGoodImage());

                seckillListViewHolder.getNameText().setText(good.getProductName());
                seckillListViewHolder.getSalesText().setText("已售" + good.getSecKillSalesStr() + "; 剩余:" + good.getStock());

                // Prices are shown as strings supplied by the model, without reformatting.
                seckillListViewHolder.getSeckillPriceText().setText("¥" + good.getSecKillPriceStr());
                seckillListViewHolder.getProportionText().setText(good.getSecKillSalesProportionStr() + "%");
                // The strike-through flag is ORed into the existing paint flags so that the other
                // flags are kept.
                seckillListViewHolder.getOriginalPriceText().setText("¥" + good.getPrice());
//                秒杀模块原价加中划线
                seckillListViewHolder.getOriginalPriceText().getPaint().setFlags(seckillListViewHolder.getOriginalPriceText().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
//            动态改变进度条长度
//            1、获取进度条背景的宽高值
                ViewGroup.LayoutParams parames = seckillListViewHolder.getProgressBackground().getLayoutParams();
                // The background's layout-param width is the full-scale length that the bar is
                // measured against.
                int width = parames.width;
                int height = parames.height;
//            2、为进度条重新设置
                ViewGroup.LayoutParams params = seckillListViewHolder.getProgressBar().getLayoutParams();
//            3、计算出进度条的长度
                params.width = (int) MathUtils.multiply(width, MathUtils.divide(Double.parseDouble(good.getSecKillSalesProportionStr()), 100));
                // The width set just above is the background width times the sold percentage over
                // 100. A 300-pixel background at "40" gives a 120-pixel bar. The percentage string
                // must parse as a number, as it must for the buy-button check.
                params.height = height;
//            4、重新为进度条设置参数宽高
                seckillListViewHolder.getProgressBar().setLayoutParams(params);

                // The tap handler is attached only when a non-empty promotion uuid has been
                // loaded.
                if (promotionUuid != null && promotionUuid.length() > 0) {
                    seckillListViewHolder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, GoodDetailActivity.class);
                            intent.putExtra("type", GoodDetailActivity.TYPE_SECKILL);
                            // The detail screen gets the seckill type, the good's SKU number as
                            // its uuid, and the promotion uuid.
                            intent.putExtra("uuid", good.getSkuNo());
                            intent.putExtra("promotionUuid", promotionUuid);
                            context.startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list is never null, so the count is simply its size; an empty list shows no rows.
        return goods.size();
    }
}
