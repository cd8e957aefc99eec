/*
 * Displays bank card rows in a RecyclerView and passes each tap, with the row's position, to an
 * OnCardClickListener set by the caller. The row count is fixed at four, and each label is built
 * from the row position alone. The row at position 0 also gets a check drawable on the right of
 * its label.
 */
package com.jallanex.MengTai.Adapter.MyPage.Property;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallanex.MengTai.Model.Mine.OrderShowPicModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.Property.CheckBankCardHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看银行卡
 */

public class CheckBankCardAdapter extends RecyclerView.Adapter {
    private ArrayList<OrderShowPicModel> cards = new ArrayList<>();
    private Context context;

    private OnCardClickListener clickListener;
    private List<ImageView> imageViews = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createCardHolder, which inflates item_check_bank_card for every viewType.
        return createCardHolder(parent, viewType);
    }

    public CheckBankCardAdapter(Context context) {
        this.context = context;
    }

    public void setCards(ArrayList<OrderShowPicModel> cards) {
        this.cards.clear();
        this.cards.addAll(cards);
        notifyItemRangeChanged(this.cards.size(), cards.size());
    }

    public CheckBankCardHolder createCardHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_bank_card, parent, false);
        CheckBankCardHolder holder = new CheckBankCardHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CheckBankCardHolder) {
            CheckBankCardHolder cardHolder = (CheckBankCardHolder) holder;
            // The label ends with the position, so position 2 reads (0002).
            cardHolder.getCardNameView().setText("招商银行储蓄卡(000" + position + ")");
            if (position == 0) {
                Drawable left = ContextCompat.getDrawable(this.context,R.mipmap.ico_gou);
                // setCompoundDrawables draws a drawable only within the bounds already set on it,
                // so the bounds are set to its intrinsic size first.
                left.setBounds(0, 0, left.getIntrinsicWidth(),left.getIntrinsicHeight());
                cardHolder.getCardNameView().setCompoundDrawables(null,null, left,null);
            }

            // 点击银行卡
            (holder.itemView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before the first tap. The position passed is the
                    // one captured when the row was bound.
                    clickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always four rows, whatever setCards stored.
        return 4;
    }

    public OnCardClickListener getClickListener() {
        return clickListener;
    }
    public void setClickListener(OnCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * item点击事件接口
     */
    public interface OnCardClickListener {
        void onItemClick(View v, int position);
    }
}
