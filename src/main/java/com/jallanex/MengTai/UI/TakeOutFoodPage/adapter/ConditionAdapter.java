/*
 * Lets the user toggle any number of condition chips on and off. selectedPositions holds the
 * adapter positions that are currently on, and each bind reads it to set the chip's selected
 * state. Each click adds or removes that position and then rebinds all rows. Callers read the
 * choice through getSelectedPositions.
 */
package com.jallanex.MengTai.UI.TakeOutFoodPage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.R;

import java.util.ArrayList;

public class ConditionAdapter extends RecyclerView.Adapter {

    private String[] conditions;
    private Context context;
    /**
     * Holds positions, not labels. A position appears at most once, because a click adds it only
     * when the row was bound as unselected.
     */
    private ArrayList<Integer> selectedPositions;

    public ConditionAdapter(Context context, String[] conditions) {
        selectedPositions = new ArrayList<>();
        this.context = context;
        this.conditions = conditions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_condition_item, parent, false);
        return new ConditionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ConditionViewHolder conditionViewHolder = (ConditionViewHolder) holder;
        // Captured at bind time. The full rebind after every click refreshes this value before the
        // next click can read it.
        final boolean selected = selectedPositions.contains(position);
        conditionViewHolder.conditionText.setSelected(selected);
        conditionViewHolder.conditionText.setText(conditions[position]);
        conditionViewHolder.conditionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // already selected
                if (selected) {
                    // remove
                    int positionSaved = selectedPositions.indexOf(holder.getAdapterPosition());
                    selectedPositions.remove(positionSaved);
                } else {
                    selectedPositions.add(holder.getAdapterPosition());
                }

                // Rebinds every row, so all chips and their captured selected flags match the list
                // again.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return conditions.length;
    }

    /**
     * Returns the live list itself, so later clicks change what the caller holds.
     */
    public ArrayList getSelectedPositions() {
        return selectedPositions;
    }

    private class ConditionViewHolder extends RecyclerView.ViewHolder {

        private TextView conditionText;

        ConditionViewHolder(View itemView) {
            super(itemView);
            conditionText = itemView.findViewById(R.id.tv_take_out_home_condition_item);
        }
    }
}
