/*
 * Lists pickup stations by name, one tappable row per entry of a station array. A tap on the name
 * text, not on the whole row, reports that station's name and uuid to OnStationClickListener, read
 * from the array at click time using the position captured when the row was bound.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.ShopPage.StationModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.ShopPage.StationViewHolder;

//选择站点adapter
public class StationAdapter extends RecyclerView.Adapter {
    private StationModel[] stations;
    private Context context;
    private OnStationClickListener listener;

    public StationAdapter(Context context, StationModel[] stations) {
        this.context = context;
        this.stations = stations;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_shop_station, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StationViewHolder viewholder = (StationViewHolder) holder;
        viewholder.getStationNameText().setText(stations[position].getStationName());
        // The listener is checked at click time, so one set after the list is shown still receives
        // taps; with none set, taps do nothing.
        viewholder.getStationNameText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStationClick(stations[position].getStationName(), stations[position].getUuid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list rather than an error.
        return stations != null ? stations.length : 0;
    }

    public void setListener(OnStationClickListener listener) {
        this.listener = listener;
    }

    public interface OnStationClickListener {
        void onStationClick(String name, String id);
    }
}
