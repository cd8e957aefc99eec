/*
 * Shows three square colored tiles in a row, each one third of the screen width as measured once
 * in the constructor. Colors alternate by position between colorAccent and orange.
 */
package com.jallanex.MengTai.UI.TakeOutFoodPage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallanex.MengTai.R;
import com.jallanex.SDK.Utils.DensityUtils;

public class FoodActivityAdapter extends RecyclerView.Adapter {

    private Context context;
    private int screenWidth;

    public FoodActivityAdapter(Context context) {
        this.context = context;
        // Read once here and used by every holder created later, so a width change after
        // construction is not picked up.
        screenWidth = DensityUtils.getScreenWidth(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_food_activity, parent, false);
        return new FoodActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FoodActivityViewHolder activityViewHolder = (FoodActivityViewHolder) holder;
        // Positions 0 and 2 get colorAccent and position 1 gets orange.
        activityViewHolder.imageView.setBackgroundColor(position % 2 == 0 ? context.getResources().getColor(R.color.colorAccent) : context.getResources().getColor(R.color.orange));
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    private class FoodActivityViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        FoodActivityViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_take_out_food_activity);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Integer division: a 1080 px wide screen gives 360 by 360 px tiles, and any remainder
            // of the division is dropped.
            layoutParams.width = screenWidth / 3;
            layoutParams.height = screenWidth / 3;
            imageView.setLayoutParams(layoutParams);
        }
    }

}
