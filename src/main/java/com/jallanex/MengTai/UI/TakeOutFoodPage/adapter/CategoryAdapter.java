/*
 * Fills a grid of category cells whose count depends on the mode passed to the constructor: mode 0
 * gives 8 cells and any other value gives 3. Each cell shows the label 分类 followed by its
 * position. Tapping any cell opens TakeOutCategoryActivity through the stored context.
 */
package com.jallanex.MengTai.UI.TakeOutFoodPage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.TakeOut.Activity.TakeOutCategoryActivity;

public class CategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Chosen by the caller. FoodPagerAdapter passes its page index here, so page 0 gets 8 cells
     * and page 1 gets 3.
     */
    private int itemMode;

    public CategoryAdapter(Context context, int itemMode) {
        this.context = context;
        this.itemMode = itemMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_home_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        // The label comes from the index alone, so position 5 shows 分类5.
        categoryHolder.categoryText.setText("分类" + position);
        categoryHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every cell opens the same screen, and no category index is placed in the Intent.
                context.startActivity(new Intent(context, TakeOutCategoryActivity.class));
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.itemMode == 0 ? 8 : 3;
    }

    private class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView categoryText;

        CategoryViewHolder(View itemView) {
            super(itemView);
            categoryText = itemView.findViewById(R.id.tv_take_out_food_home_category);
        }
    }



}
