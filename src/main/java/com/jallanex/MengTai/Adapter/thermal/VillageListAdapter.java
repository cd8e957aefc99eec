/*
 * Shows village names in a RecyclerView, one item_village row per Village, and reports a tapped
 * name to the listener given by setOnVillageClickListener. setVillages swaps in a new list and
 * redraws every row. Each bind installs a click handler that captures that row's name, so the name
 * delivered is the one the row was last bound with.
 */
package com.jallanex.MengTai.Adapter.thermal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.thermal.Village;
import com.jallanex.MengTai.R;

import java.util.List;

public class VillageListAdapter extends RecyclerView.Adapter {


    private Context context;
    private OnVillageClickListener listener;
    private List<Village> villages;

    public VillageListAdapter(Context context, List<Village> villages) {
        this.villages = villages;
        this.context = context;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_village, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Declared final so the anonymous click handler below can capture it.
        final String name = villages.get(position).getName();
        viewHolder.village.setText(name);
        // Setting a new handler on each bind replaces the one left from the holder's previous
        // record.
        viewHolder.village.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read when the click happens, not at bind time, so a listener set
                // after binding still receives clicks.
                listener.onVillageClick(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return villages == null ? 0 : villages.size();
    }

    public void setVillages(List<Village> villages) {
        this.villages = villages;
        // Notifies a full data change because no per-item differences are computed.
        notifyDataSetChanged();
    }

    public void setOnVillageClickListener(OnVillageClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.village)
        TextView village;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnVillageClickListener {
        void onVillageClick(String villageName);
    }
}
