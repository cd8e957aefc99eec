/*
 * Lists browsing-history products in swipeable rows, with an optional edit mode for multi-select.
 * selectedStates holds one flag per entry of browsingItems, matched by index; replaceItems,
 * appendItems, setEditMode and selectAll rebuild or extend it, and a check tap flips one flag and
 * tells the listener whether every flag is now set. getSelectedUuids turns the flags into a
 * comma-separated uuid string. An empty list yields a single placeholder row through
 * getItemViewType, and delete taps only report a uuid to the listener.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Mine.BrowsingHistoryResultsModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.ViewHolder.MyPage.BrowsingHistoryViewHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.UIKit.Widght.SwipeMenuLayout;

import java.util.ArrayList;

public class BrowsingHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<BrowsingHistoryResultsModel> browsingItems = new ArrayList<>();
    /**
     * Parallel to browsingItems: index i holds the selection flag for item i.
     */
    private ArrayList<Boolean> selectedStates = new ArrayList<>();
    private BrowsingHistorySelectListener selectListener;
    private boolean editMode = false;
    /**
     * Copied onto each row's SwipeMenuLayout at bind time, so a change needs a rebind to take
     * effect.
     */
    private boolean swipeEnabled = true;

    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    public interface BrowsingHistorySelectListener {
        void onUuidClicked(String uuid);

        void onCheckedAllChanged(boolean isChecked);
    }

    public BrowsingHistoryAdapter(Context context, BrowsingHistorySelectListener selectListener) {
        this.context = context;
        this.selectListener = selectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The placeholder holder uses the shared empty layout; its image and text are filled in
        // onBindViewHolder.
        if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_empty, parent, false));
        }
        return new BrowsingHistoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_browsing_history, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrowsingHistoryViewHolder) {
            final BrowsingHistoryViewHolder viewHolder = (BrowsingHistoryViewHolder) holder;
            if (editMode) {
                viewHolder.getCheckView().setVisibility(View.VISIBLE);
                // The icon comes from the stored flag on every bind, so a recycled row shows its
                // own selection, not the last one drawn.
                viewHolder.getCheckView().setImageResource(selectedStates.get(position) ? R.mipmap.selected : R.mipmap.ico_shop_check);
                viewHolder.getCheckView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at tap time because the position captured at
                        // bind time can be stale after the list changes.
                        Boolean isSelect = selectedStates.get(viewHolder.getAdapterPosition());
                        viewHolder.getCheckView().setImageResource(!isSelect ? R.mipmap.selected : R.mipmap.ico_shop_check);
                        selectedStates.set(viewHolder.getAdapterPosition(), !isSelect);
                        // Stops at the first false flag. For example, [true,false,true] reports
                        // false and [true,true,true] reports true, which lets the screen keep a
                        // select-all control in step.
                        boolean allSelected = true;
                        for (int i = 0; i < selectedStates.size(); i++) {
                            if (!selectedStates.get(i)) {
                                allSelected = false;
                                break;
                            }
                        }
                        selectListener.onCheckedAllChanged(allSelected);
                    }
                });
            } else {
                viewHolder.getCheckView().setVisibility(View.GONE);
            }
            // The item layout's root must be a SwipeMenuLayout, or this cast throws
            // ClassCastException.
            final SwipeMenuLayout itemView = (SwipeMenuLayout) viewHolder.itemView;
            viewHolder.getDeleteView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.closeMenu();
                }
            });
            itemView.setSwipeEnable(swipeEnabled);
            // The sale price string is parsed as a double and shown with two decimals, for example
            // "9.9" gives "¥9.90". A null or non-numeric price throws.
            final BrowsingHistoryResultsModel model = browsingItems.get(position);
            //设置图片
            Glide.with(context)
                    .load(ApiEndpoints.EDITOR_FILE_URL + model.getBigImageUrl())
                    .error(R.mipmap.ico_default_category)
                    .into(viewHolder.getImageView());
            //设置名称
            viewHolder.getNameView().setText(model.getProductName());
            //设置销量
            viewHolder.getSaleCountView().setText("销量:  " + model.getSaleCount());
            //设置价格
            viewHolder.getPriceView().setText("¥" +
                    String.format("%.2f", Double.parseDouble(model.getSalePrice())));
            //设置删除监听
            viewHolder.getDeleteView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the record's uuid is reported; removing the row and refreshing, for
                    // example through replaceItems, is left to the listener.
                    selectListener.onUuidClicked(model.getUuid());
                }
            });
            //设置跳转监听
            viewHolder.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    // This "type" extra is an int, not a String.
                    intent.putExtra("type", GoodDetailActivity.TYPE_NORMAL);
                    // The SKU number, not the history record's uuid, identifies the product for
                    // the detail screen.
                    intent.putExtra("uuid", model.getSkuNo());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).getImageView().setImageResource(R.mipmap.ico_collection_null);
            ((EmptyViewHolder) holder).getTextView().setText("无记录");
        }

    }

    @Override
    public int getItemCount() {
        // An empty list still returns 1 so the placeholder row appears; getItemViewType marks that
        // row as empty.
        return browsingItems.size() > 0 ? browsingItems.size() : 1;
    }

    //替换数据
    public void replaceItems(ArrayList<BrowsingHistoryResultsModel> list) {
        browsingItems.clear();
        browsingItems.addAll(list);
        // Flags are rebuilt all false, one per new item, whether or not edit mode is on.
        selectedStates.clear();
        for (int i = 0; i < list.size(); i++) {
            selectedStates.add(false);
        }
        notifyDataSetChanged();
    }

    //替换数据，选中状态不清空
    public void appendItems(ArrayList<BrowsingHistoryResultsModel> list) {
        // Replaces the items like replaceItems but keeps the flags already set; only indexes past
        // the old flag count get false. For example, 3 flags and a new list of 5 add flags for
        // indexes 3 and 4.
        browsingItems.clear();
        browsingItems.addAll(list);
        for (int i = selectedStates.size(); i < list.size(); i++) {
            selectedStates.add(false);
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Entering edit mode starts with nothing selected, while leaving it empties the flags, so
        // getSelectedUuids then returns null.
        selectedStates.clear();
        if (editMode) {
            for (int i = 0; i < browsingItems.size(); i++) {
                selectedStates.add(false);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public String getSelectedUuids() {
        // No flags at all gives null; flags with none set give "" from the branch below.
        if (selectedStates.size() == 0) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedStates.size(); i++) {
                if (selectedStates.get(i)) {
                    builder.append(browsingItems.get(i).getUuid());
                    builder.append(",");
                }
            }
            // The trailing comma is cut off: flags [true,false,true] over uuids a, b and c build
            // "a,c," and return "a,c".
            return builder.length() > 0 ? builder.toString().substring(0, builder.length() - 1) : "";
        }
    }

    public void setSwipeEnabled(boolean enabled) {
        // A full rebind is needed so every bound row applies the new flag to its SwipeMenuLayout.
        this.swipeEnabled = enabled;
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Forces edit mode on and sets every flag true. onCheckedAllChanged is not called here, so
        // the caller updates its own select-all state.
        editMode = true;
        selectedStates.clear();
        for (int i = 0; i < browsingItems.size(); i++) {
            selectedStates.add(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is empty, every position, in practice the single placeholder row, uses the
        // empty view type.
        if (browsingItems.size() == 0) {
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_ITEM;
    }

}
