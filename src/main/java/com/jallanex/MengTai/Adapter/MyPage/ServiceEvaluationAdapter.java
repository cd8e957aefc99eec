/*
 * Shows service evaluation tags as toggleable rows and records which positions the user has
 * selected. setTags supplies the rows and setSelectedUuids supplies tag UUIDs to pre-select. On
 * bind, a pre-selected UUID is moved into the selectedTags map keyed by position. Taps then flip
 * the row's selected state and update that map, which callers read through getSelectedTags.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.Mine.TagsModel;
import com.jallanex.MengTai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceEvaluationAdapter extends RecyclerView.Adapter<ServiceEvaluationAdapter.ServiceEvaluationItemViewHolder> {

    private Context context;
    private View.OnClickListener itemClickListener;
    /**
     * Private copy of the caller's tags; setTags clears it and refills it, so later changes to the
     * caller's list do not show here.
     */
    private List<TagsModel> tags = new ArrayList<>();
    /**
     * UUIDs still waiting to be applied. Each one is removed when its row is first bound, so the
     * pre-selection happens only once per UUID.
     */
    private List<String> selectedUuids = new ArrayList<>();
    /**
     * Maps row position to the tag UUID for each selected row, and drives the selected state on
     * every bind. Keys are positions, so after setTags with a different order they may refer to
     * other tags.
     */
    private Map<Integer,String> selectedTags = new HashMap<>();
    /**
     * Only used inside the click handler as scratch space for the toggled state.
     */
    private boolean selected;

    public ServiceEvaluationAdapter(Context context,boolean selected) {
        this.context = context;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public ServiceEvaluationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_evaluation_item, parent, false);
        return new ServiceEvaluationItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ServiceEvaluationItemViewHolder holder, final int position) {

        // Example: selectedUuids ["a"] and tags [A(uuid a), B(uuid b)]. Binding position 0 finds
        // "a", stores 0→"a" and drops "a" from the pending list, so B stays unselected.
        if (selectedUuids.size() > 0 && tags.size() > 0 && selectedUuids.contains(tags.get(position).getUuid())) {
            holder.tv_service_evaluation.setSelected(true);
            selectedUuids.remove(tags.get(position).getUuid());
            selectedTags.put(position,tags.get(position).getUuid());
        }
        // Sets the selected state from the map on every bind, so a recycled view never keeps
        // another row's highlight.
        holder.tv_service_evaluation.setSelected(selectedTags.containsKey(position));


        holder.tv_service_evaluation.setText(tags.get(position).getTagName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(v);
                }
                // Toggles from the view's current state rather than the map; the two agree because
                // each bind syncs the view from the map.
                selected = holder.tv_service_evaluation.isSelected();
                selected = !selected;
                holder.tv_service_evaluation.setSelected(selected);
                if (selected) {
                    // The position captured at bind time is the map key, and the tag's UUID is the
                    // value.
                    selectedTags.put(position,tags.get(position).getUuid());
                } else {
                    selectedTags.remove(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public void setTags(List<TagsModel> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    /**
     * Pending UUIDs only take effect when their rows are bound, which needs tags to be set.
     * Calling this before or after setTags works because both calls trigger a full rebind.
     */
    public void setSelectedUuids(List<String> selectedUuids) {
        this.selectedUuids.clear();
        this.selectedUuids.addAll(selectedUuids);
        notifyDataSetChanged();
    }

    /**
     * Returns the live map itself, so later taps also change what the caller holds.
     */
    public Map<Integer,String> getSelectedTags() {
        return selectedTags;
    }

    class ServiceEvaluationItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_service_evaluation)
        TextView tv_service_evaluation;

        public ServiceEvaluationItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
