/*
 * Shows a list of Item rows, each with an icon, a label and an optional count badge, and reports
 * row taps through a listener. The list comes from the constructor or from setItems, which also
 * redraws all rows. onBindViewHolder reads the current list by position each time a row is shown.
 * setOnItemClickListener must be called before any row is tapped, because the click handler uses
 * the listener directly.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.app.Activity;
import android.content.Context;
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
import com.jallanex.MengTai.Model.Mine.Item;
import com.jallanex.MengTai.R;

import java.util.ArrayList;
import java.util.List;

public class MyPageAdapter extends RecyclerView.Adapter<MyPageAdapter.ViewHolder> {
    private Context context;
    private List<Item> items;
    /**
     * Package-private; it is set through setOnItemClickListener and read only when a row is
     * clicked.
     */
    OnItemClickListener itemClickListener;

    public MyPageAdapter(Activity activity, List<Item> items) {
        this.context = activity;
        this.items = items;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, using the ids in the annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView image;
        @BindView(R.id.item_count)
        TextView itemCount;
        @BindView(R.id.item_context)
        TextView context;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @android.support.annotation.NonNull
    @Override
    public MyPageAdapter.ViewHolder onCreateViewHolder(@android.support.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@android.support.annotation.NonNull ViewHolder holder, final int position) {
        final Item item = items.get(position);
        holder.context.setText(item.getContext());
        String count = item.getCount();
        // A null, empty or "0" count hides the badge with GONE, so it takes no space; for example
        // "3" shows "3" and "0" hides it. Both branches set visibility, because a recycled holder
        // may still carry the previous row's state.
        if (!TextUtils.isEmpty(count) && !TextUtils.equals(count, "0")) {
            holder.itemCount.setVisibility(View.VISIBLE);
            holder.itemCount.setText(count);
        } else {
            holder.itemCount.setVisibility(View.GONE);
        }
        holder.image.setImageResource(item.getMipmap());
        // A new listener is attached on every bind and captures that bind's item and position, so
        // the callback receives the label text and the position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @AdvisedClick
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(item.getContext(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Accepts only an ArrayList, although the constructor takes any List; notifyDataSetChanged
     * redraws every visible row.
     */
    public void setItems(ArrayList<Item> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * item点击接口
     */
    public interface OnItemClickListener {
        void onItemClick(String itemName, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
