/*
 * Keeps the three texts of one points-history row, found by id once in the constructor so each
 * bind only sets text. They are the reason, the points amount and the time, and the getters return
 * those same references.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One row of the points history (item_points_history): what for, the points and when.
 */
public class PointsHistoryViewHolder extends RecyclerView.ViewHolder {
    private TextView typeNameView, countView, timeView;

    public PointsHistoryViewHolder(View view) {
        super(view);
        typeNameView = (TextView) view.findViewById(R.id.tv_points_type_name);
        countView = (TextView) view.findViewById(R.id.tv_points_count);
        timeView = (TextView) view.findViewById(R.id.tv_points_time);
    }

    public TextView getTypeNameView() {
        return typeNameView;
    }

    public TextView getCountView() {
        return countView;
    }

    public TextView getTimeView() {
        return timeView;
    }
}
