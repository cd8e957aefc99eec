/*
 * Shows a list of strings in a RecyclerView, one clickable text row each, and passes a tap on a
 * row's text to the registered OnItemClickListener along with that string and its position. The
 * list given to the constructor can be swapped later through setVillages, which redraws every row.
 * The listener field is read when the tap happens, not when the row is bound, so a listener set
 * after binding still receives taps on rows already shown.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.R;

import java.util.List;

/**
 * 我的设置 - 设置 - 密保设置 - 省市县区adapter
 */
public class SettingSecretProtectionAdapter extends RecyclerView.Adapter<SettingSecretProtectionAdapter.ViewHolder> {

    private List<String> villages;
    private Context context;
    private OnItemClickListener listener;

    public SettingSecretProtectionAdapter(Context context, List<String> villages) {
        this.villages = villages;
        this.context = context;
    }

    @NonNull
    @Override
    public SettingSecretProtectionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_village, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingSecretProtectionAdapter.ViewHolder holder, final int position) {
        // village and position are captured as finals, so the handler reports this bind's values.
        // When a recycled holder is bound to another row, its text view gets a new handler that
        // replaces this one.
        final String village = villages.get(position);
        holder.village.setText(village);

        holder.village.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(village, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return villages == null ? 0 : villages.size();
    }

    /**
     * The adapter stores this list reference, and notifyDataSetChanged rebinds all visible rows so
     * that they show the new contents.
     */
    public void setVillages(List<String> villages) {
        this.villages = villages;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.village)
        TextView village;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView field through the generated binding class for this holder.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
