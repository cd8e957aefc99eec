/*
 * Holds one station row's name label, found once when the holder is made and returned by the
 * getter, so each bind only sets its text.
 */
package com.jallanex.MengTai.ViewHolder.ShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One station of the station picker.
 */
public class StationViewHolder extends RecyclerView.ViewHolder {

    private TextView stationNameText;

    public StationViewHolder(View itemView) {
        super(itemView);
        stationNameText = (TextView) itemView.findViewById(R.id.tv_station_name);
    }

    public TextView getStationNameText() {
        return stationNameText;
    }
}
