/*
 * Lists interest tags and, unless read-only, lets the user toggle each tag while keeping a
 * parallel list of selection flags. setTags copies each tag's isIsSelect flag into that list. A
 * tap inverts the flag at the row's position, updates the view and passes the whole flag list to
 * the optional SelectionListener. In read-only mode every tag is styled as selected and taps are
 * ignored.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.Mine.TagsModel;
import com.jallanex.MengTai.R;

import java.util.ArrayList;
import java.util.List;

public class UserBaseInfoInterestAdapter extends RecyclerView.Adapter<UserBaseInfoInterestAdapter.UserBaseInfoInterestItemViewHolder> {

    private Context context;
    private List<TagsModel> tags = new ArrayList<>();
    /**
     * Same length and order as tags, index for index; setTags rebuilds it so the two stay aligned.
     */
    private List<Boolean> selections = new ArrayList<>();
    private SelectionListener selectionListener;
    private int listStyle;
    /**
     * Taken from the constructor's boolean and fixed for the adapter's lifetime, so recycled rows
     * never switch between the two modes.
     */
    private boolean readOnly;


    public UserBaseInfoInterestAdapter(Context context, boolean me) {
        this.context = context;
        readOnly = me;
    }

    @Override
    public UserBaseInfoInterestItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_base_info_interest_item, parent, false);
        return new UserBaseInfoInterestItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UserBaseInfoInterestItemViewHolder holder, final int position) {

        if (!TextUtils.isEmpty(tags.get(position).getTagName())) {
            holder.tv_user_base_info_interest.setText(tags.get(position).getTagName());
        } else {
            holder.tv_user_base_info_interest.setText("");
        }
        if (readOnly) {
            holder.tv_user_base_info_interest.setBackgroundResource(R.drawable.shape_label_selected);
            holder.tv_user_base_info_interest.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // Keeps the view's selected state in line with the flag list, so a recycled view does
            // not carry over another tag's state.
            holder.tv_user_base_info_interest.setSelected(selections.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean selected = selections.get(position);
                    // remove(int) is called here, so the flag at that index is removed; inserting
                    // the inverse at the same index toggles it in place. For example, [true,false]
                    // tapped at 1 becomes [true,true].
                    selections.remove(position);
                    selections.add(position, !selected);
                    holder.tv_user_base_info_interest.setSelected(selections.get(position));
                    if (selectionListener != null) {
                        // The listener receives the adapter's live list, not a copy, so later taps
                        // change the list the listener kept.
                        selectionListener.onSelectionChanged(selections);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public void setTags(List<TagsModel> tags) {
        // Keeps the caller's list itself rather than copying it. The flags are rebuilt from each
        // tag's current isIsSelect value, so earlier taps are discarded.
        this.tags = tags;
        selections.clear();
        for (TagsModel tag : tags) {
            selections.add(tag.isIsSelect());
        }
        notifyDataSetChanged();
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Called after each tap in editable mode, with one flag per tag in tag order.
     */
    public interface SelectionListener {
        void onSelectionChanged(List<Boolean> selections);
    }

    class UserBaseInfoInterestItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_user_base_info_interest)
        TextView tv_user_base_info_interest;

        public UserBaseInfoInterestItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
