/*
 * Shows a vertical list of labels in which at most one is chosen, marked by a selected text state
 * and a visible icon. A tap stores that row's adapter position in selectedPosition and rebinds
 * every row, which clears the old mark and draws the new one. getSelectedPosition exposes the
 * choice.
 */
package com.jallanex.MengTai.UI.TakeOutFoodPage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

public class SingleChoiceAdapter extends RecyclerView.Adapter {

    private String[] labels;
    /**
     * -1 matches no position, so every row binds unselected, with its icon GONE, until the first
     * tap.
     */
    private int selectedPosition = -1; // none of them selected for default.
    private Context context;

    public SingleChoiceAdapter(Context context, String[] labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_home_condition_linear, parent, false);
        return new SingleChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SingleChoiceViewHolder singleChoiceViewHolder = (SingleChoiceViewHolder) holder;
        // The text state and the icon read the same comparison, so they always agree for a row.
        singleChoiceViewHolder.labelText.setSelected(selectedPosition == position);
        singleChoiceViewHolder.labelText.setText(labels[position]);
        singleChoiceViewHolder.selectIcon.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        singleChoiceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = holder.getAdapterPosition();
                // A full rebind is needed because the previously chosen row must also be redrawn
                // to drop its mark.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns -1 until a row has been tapped.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    private class SingleChoiceViewHolder extends RecyclerView.ViewHolder {

        private TextView labelText;
        private ImageView selectIcon;

        SingleChoiceViewHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.tv_take_out_home_condition_linear_title);
            selectIcon = itemView.findViewById(R.id.iv_take_out_home_condition_linear_select);
        }
    }
}
