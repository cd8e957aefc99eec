/*
 * Shows interest tag groups in rows, each with a name, an icon and a nested four-column grid of
 * its tags. Each bind builds a fresh UserBaseInfoInterestAdapter for the group's tags. When the
 * grid reports a selection change, that adapter's selection list and the row position are passed
 * on to the OnSelectionChangeListener. setTagList swaps in the caller's list by reference and
 * rebinds all rows.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Mine.TagListModel;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.Config.ApiEndpoints;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserInterestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TagListModel> tagList = new ArrayList<>();
    private OnSelectionChangeListener listener;
    /**
     * Overwritten on every bind that has tags, so it holds only the grid adapter of the last bound
     * row.
     */
    private UserBaseInfoInterestAdapter interestAdapter;
    private Context context;

    public UserInterestListAdapter(Context context ){
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every row uses the same holder type, so this cast always holds for holders from
        // createItemViewHolder.
        bindItemViewHolder((UserInterestListItemViewHolder)viewHolder, position);
    }

    public UserInterestListItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_interest, parent, false);
        return new UserInterestListItemViewHolder(view);
    }

    public void bindItemViewHolder(UserInterestListItemViewHolder itemViewHolder, final int position){

        // An empty name clears the text, so a recycled row does not keep the previous group's
        // name.
        if(!TextUtils.isEmpty(tagList.get(position).getTagGroupName())){
            itemViewHolder.tv_user_interest.setText(tagList.get(position).getTagGroupName());
        }else{
            itemViewHolder.tv_user_interest.setText("");
        }

        if(!TextUtils.isEmpty(tagList.get(position).getTagGroupIconKey())){
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + tagList.get(position).getTagGroupIconKey())
                    .centerCrop()
                    .fallback(R.mipmap.ic_null)
                    .into(itemViewHolder.iv_user_interest);
        }else{
            // Loading a null model makes Glide show the fallback image, which also replaces a
            // recycled row's old icon.
            Glide.with(context).load((String) null)
                    .fallback(R.mipmap.ic_null)
                    .into(itemViewHolder.iv_user_interest);
        }

        if(tagList.get(position).getTags() != null && tagList.get(position).getTags().length >0) {
            // Each bind creates a new grid adapter, fed with the group's tag array copied into a
            // list. Fixed size and disabled nested scrolling keep the grid inside the outer row.
            itemViewHolder.rcy_user_interest.setLayoutManager(new GridLayoutManager(context, 4));
            interestAdapter = new UserBaseInfoInterestAdapter(context, false);
            itemViewHolder.rcy_user_interest.setAdapter(interestAdapter);
            itemViewHolder.rcy_user_interest.setHasFixedSize(true);
            itemViewHolder.rcy_user_interest.setNestedScrollingEnabled(false);

            ArrayList data = new ArrayList<>();
            Collections.addAll(data, tagList.get(position).getTags());
            interestAdapter.setTags(data);
            interestAdapter.setSelectionListener(new UserBaseInfoInterestAdapter.SelectionListener() {
                @Override
                public void onSelectionChanged(List<Boolean> selections) {

                    if(listener != null)
                        listener.onTagChecked(selections,position);
                }
            });
        }else{
            // Clearing the adapter stops a recycled row from showing another group's tags.
            itemViewHolder.rcy_user_interest.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        // Reads the list last passed to setTagList. A null list there makes this call throw.
        return tagList.size();
    }

    public interface OnSelectionChangeListener {
        void onTagChecked(List<Boolean> checkedList, int posion);
    }

    public void setTagList(List<TagListModel> tagList) {
        // Keeps the caller's list itself, so later changes the caller makes to it show up after
        // the next notify.
        this.tagList = tagList;
        notifyDataSetChanged();
    }

    public void setTagCheckedListener(OnSelectionChangeListener listener){
        this.listener = listener;
    }

    class UserInterestListItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rcy_user_interest)
        RecyclerView rcy_user_interest;
        @BindView(R.id.iv_user_interest)
        ImageView iv_user_interest;
        @BindView(R.id.tv_user_interest)
        TextView tv_user_interest;

        public UserInterestListItemViewHolder(View view) {
            super(view);
            // Fills the three annotated view fields from the row layout by id.
            ButterKnife.bind(this, view);
        }
    }
}
