/*
 * Shows promotion cards with an image, a struck-through marked price and a current price, and each
 * image tap runs an action chosen by a fixed key. The row count comes from the ids list given to
 * the constructor, while the content comes from the array given to setPromotions, so row n reads
 * promotions[n]. The array must therefore hold at least as many entries as ids. Until
 * setPromotions is called, rows are inflated but left unfilled.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aop.click.AdvisedClick;
import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.TranslatePromptionModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.SDK.Config.ApiEndpoints;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopPageAdvanceSaleAdapter extends RecyclerView.Adapter<ShopPageAdvanceSaleAdapter.ShopPageAdvanceSaleAdapterViewHolder> {
    Context context;
    /**
     * Indexed by row position; each entry needs a non-empty promotionStoreAttendDetailList,
     * because binding reads element 0.
     */
    private TranslatePromptionModel[] promotions;
    /**
     * Only its size is used, and that size sets how many rows exist.
     */
    private List<Integer> ids = new ArrayList<>();
    /**
     * Passed unchanged to ActionClickUtil on every image tap, so all cards lead to the same
     * action.
     */
    String key;

    public ShopPageAdvanceSaleAdapter(Context context, List<Integer> integers, String key) {
        this.context = context;
        this.ids = integers;
        this.key=key;
    }

    public void setPromotions(TranslatePromptionModel[] promotions) {
        this.promotions = promotions;
        notifyDataSetChanged();
    }

    @android.support.annotation.NonNull
    @Override
    public ShopPageAdvanceSaleAdapterViewHolder onCreateViewHolder(@android.support.annotation.NonNull ViewGroup parent, int viewType) {
        return new ShopPageAdvanceSaleAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_page_advance_sale, parent, false));
    }

    @Override
    public void onBindViewHolder(@android.support.annotation.NonNull ShopPageAdvanceSaleAdapterViewHolder holder, final int position) {
        // While promotions is null, a holder keeps what it showed before; a freshly inflated
        // holder stays blank.
        if (promotions != null) {
            TranslatePromptionModel model = promotions[position];
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + model.getPromotionImage()).error(R.mipmap.good_default).into(holder.img);
            // DecimalFormat "0.00" gives exactly two decimals and at least one integer digit: 12.5
            // becomes "12.50" and 0.3 becomes "0.30". The marked price therefore reads as the yen
            // sign followed by "12.50".
            String markPrice = "\u00a5" + new DecimalFormat("0.00").format(model.getPromotionStoreAttendDetailList()[0].getMarkPrice());
            holder.tv.setText(markPrice);
            holder.tv2.setText(new DecimalFormat("0.00").format(model.getPromotionStoreAttendDetailList()[0].getPrice()));
            // Shows tv3 only when tv2 has text. Setting visibility in both branches also resets a
            // recycled holder.
            if (TextUtils.isEmpty(holder.tv2.getText())) {
                holder.tv3.setVisibility(View.GONE);
            } else {
                holder.tv3.setVisibility(View.VISIBLE);
            }
            // The listener is on the image only, not the whole row. It passes the context, the
            // shared key and an empty string.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @AdvisedClick
                @Override
                public void onClick(View v) {
                    ActionClickUtil.handleAction(context, key, ""
                    );
                }
            });
            // Strike-through is added to the paint's existing flags.
            holder.tv.setPaintFlags(holder.tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        }
    }

    @Override
    public int getItemCount() {
        // A null ids list yields zero rows.
        return ids == null ? 0 : ids.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the annotated ids.
     */
    class ShopPageAdvanceSaleAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;

        public ShopPageAdvanceSaleAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
