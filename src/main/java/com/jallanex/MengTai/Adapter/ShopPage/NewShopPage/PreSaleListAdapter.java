/*
 * Backs a paged list of pre-sale promotions. loadPromotions appends each page to one list,
 * clearing it first on page 1. While the list is empty, getItemCount and getItemViewType show a
 * single empty-state row. Each promotion row shows the promotion image, its name and the price of
 * its first attending product. It then picks an icon, a price colour and a date line according to
 * whether the promotion has not started, is running or has ended, comparing its begin and end
 * times with the current time carried in the model. A tap opens either a web page with the
 * promotion detail or the product detail screen.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.TranslatePromptionModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage.PreSaleListViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 预售的Adapter（商品模块）
 */

public class PreSaleListAdapter extends RecyclerView.Adapter {


    /**
     * TYPE_EMPTY marks the single placeholder row; TYPE_ITEM marks every promotion row.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ITEM = 1;
    private List<TranslatePromptionModel> promotions = new ArrayList<>();
    private Context context;
    /**
     * Default colours of the price text, captured from the layout whenever an item holder is
     * built. Bind restores them because the ended branch paints the price grey, and a recycled
     * holder would otherwise keep that grey.
     */
    private ColorStateList priceTextColors;

    public PreSaleListAdapter(Context context) {
        this.context = context;
    }

    /**
     * currentPage 1 means a fresh load, so the old list is dropped and page 1 replaces it. Any
     * later page is appended after what is already shown. Example: loading page 1 with 10 items
     * and then page 2 with 5 gives 15 rows.
     */
    public void loadPromotions(TranslatePromptionModel[] promotions, int currentPage) {
        if (currentPage == 1) {
            this.promotions.clear();
            notifyDataSetChanged();
        }
        this.promotions.addAll(Arrays.asList(promotions));
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_EMPTY) {
            holder = new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false));
        } else {
            holder = new PreSaleListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pre_sale_list, parent, false));
            priceTextColors = ((PreSaleListViewHolder) holder).getPriceText().getTextColors();
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PreSaleListViewHolder) {
            PreSaleListViewHolder preSaleListHolder = (PreSaleListViewHolder) holder;
            if (promotions != null) {
                final TranslatePromptionModel promotion = promotions.get(position);

                Glide.with(context)
                        .load(ApiEndpoints.EDITOR_FILE_URL + promotion.getPromotionImage())
                        .into(preSaleListHolder.getPromotionImage());

                preSaleListHolder.getNameText().setText(promotion.getPromotionName());
                //        价格保留两位小数
                DecimalFormat df = new DecimalFormat("0.00");
                // Only the first entry of the attending product list is read, so that list must be
                // non-empty. A price of 12.5 is shown as "¥12.50".
                preSaleListHolder.getPriceText().setText("¥" + df.format(promotion.getPromotionStoreAttendDetailList()[0].getPrice()));
                preSaleListHolder.getPriceText().setTextColor(priceTextColors);

//            如果当前时间在活动开始时间之前
                if (TimeUtils.isAfter(promotion.getBeginTime(), promotion.getNowTime())) {
                    // The date is taken from the part before the first space, and its three
                    // dash-separated fields are joined with dots, so "YYYY-MM-DD hh:mm:ss" becomes
                    // "YYYY.MM.DD".
                    String startTime = promotion.getBeginTime().split(" ")[0].split("-")[0] + "." +
                            promotion.getBeginTime().split(" ")[0].split("-")[1] + "." +
                            promotion.getBeginTime().split(" ")[0].split("-")[2];
                    String endTime = promotion.getEndTime().split(" ")[0].split("-")[0] + "." +
                            promotion.getEndTime().split(" ")[0].split("-")[1] + "." +
                            promotion.getEndTime().split(" ")[0].split("-")[2];
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ico_pre_sale_open);
                    // setCompoundDrawables draws a drawable only within its bounds. The bounds are
                    // therefore set to the drawable's minimum size before it is attached to the
                    // left of the price.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    preSaleListHolder.getPriceText().setCompoundDrawables(drawable, null, null, null);
                    preSaleListHolder.getTimeText().setVisibility(View.VISIBLE);
                    preSaleListHolder.getTimeText().setText("活动时间:" + startTime + "-" + endTime);
                } else if (TimeUtils.isAfter(promotion.getEndTime(), promotion.getNowTime())) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ico_pre_sale_hot);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    preSaleListHolder.getPriceText().setCompoundDrawables(drawable, null, null, null);
                    String startTime = promotion.getBeginTime().split(" ")[0].split("-")[0] + "." +
                            promotion.getBeginTime().split(" ")[0].split("-")[1] + "." +
                            promotion.getBeginTime().split(" ")[0].split("-")[2];
                    String endTime = promotion.getEndTime().split(" ")[0].split("-")[0] + "." +
                            promotion.getEndTime().split(" ")[0].split("-")[1] + "." +
                            promotion.getEndTime().split(" ")[0].split("-")[2];
                    preSaleListHolder.getTimeText().setVisibility(View.VISIBLE);
                    preSaleListHolder.getTimeText().setText("活动时间:" + startTime + "-" + endTime);
                } else {
                    // Ended promotions hide the date line and grey the price.
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ico_pre_sale_end);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    preSaleListHolder.getPriceText().setCompoundDrawables(drawable, null, null, null);
                    preSaleListHolder.getPriceText().setTextColor(context.getResources().getColor(R.color.background_text_tint));
                    preSaleListHolder.getTimeText().setVisibility(View.GONE);
                }

                preSaleListHolder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
//                如果活动详情的URL不为空时，跳转到网页，如果为空时跳转到商品详情。
                        if (promotion.getPromotionDetail() != null && promotion.getPromotionDetail().length() > 0){
                            // Besides the detail URL, the web screen gets the product and
                            // promotion uuids and a fixed title.
                            NavigationUtil.startActivityWithFiveExtras(context, WebViewActivity.class,
                                    "loadType", WebViewActivity.LOAD_TYPE_DATA,
                                    "webActionUrl", promotion.getPromotionDetail(),
                                    "uuid", promotion.getPromotionStoreAttendDetailList()[0].getProductUuid(),
                                    "promotionUuid", promotion.getUuid(),
                                    "webTitle", "预售详情");
                        }else{
                            NavigationUtil.startActivityWithThreeExtras(context, GoodDetailActivity.class,"type",GoodDetailActivity.TYPE_PRE_SALE,
                                    "uuid", promotion.getPromotionStoreAttendDetailList()[0].getProductUuid(),
                                    "promotionUuid", promotion.getUuid());
                        }
                    }
                });
            }
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).getEmptyImage().setImageResource(R.mipmap.ico_empty_list);
            ((EmptyViewHolder) holder).getEmptyText().setText("暂无预售活动");
        }
    }

    /**
     * Returns 1 for an empty list so the placeholder row appears; otherwise there is one row per
     * promotion.
     */
    @Override
    public int getItemCount() {
        return promotions != null ? (promotions.size() != 0 ? promotions.size() : 1) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same emptiness test as getItemCount, so the single row of an empty list is
        // always the placeholder.
        return promotions.size() == 0 ? TYPE_EMPTY : TYPE_ITEM;
    }
}
