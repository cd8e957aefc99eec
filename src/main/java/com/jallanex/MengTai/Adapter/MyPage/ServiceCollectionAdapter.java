/*
 * Lists the user's collected service goods with image, name and price, with a swipe delete menu
 * and an edit mode that shows a check box on each row. items and checkedStates are parallel lists
 * indexed by adapter position. setItems, appendItems, setEditMode and selectAll rebuild or extend
 * checkedStates alongside items, then redraw the whole list. With no items, the adapter shows a
 * single empty-state row instead. Taps open the detail screen, while deletes and selection changes
 * go to the CollectionActionListener, and getSelectedSkus joins the checked rows' SKUs.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.Mine.ServiceGoodCollectionProduct020CollectionModel;
import com.jallanex.MengTai.Model.Mine.ServiceGoodCollectionResultModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.ServiceCollectionGoodViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.UIKit.Widght.SwipeMenuLayout;

import java.util.ArrayList;

public class ServiceCollectionAdapter extends RecyclerView.Adapter {

    private final static int TYPE_EMPTY = 0;
    private final static int TYPE_ITEM = 1;

    private ArrayList<ServiceGoodCollectionResultModel> items = new ArrayList<>();
    /**
     * One flag per item at the same index; binding and clicks index it by position, so in edit
     * mode it must be at least as long as items.
     */
    private ArrayList<Boolean> checkedStates = new ArrayList<>();
    private boolean editMode = false;
    /**
     * Applied to every row's SwipeMenuLayout on each bind, so changing it takes effect only after
     * a redraw.
     */
    private boolean swipeEnabled = true;

    private Context context;

    private CollectionActionListener listener;

    public ServiceCollectionAdapter(Context context) {
        this.context = context;
    }

    public void setListener(CollectionActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_EMPTY ?
                new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false)) :
                new ServiceCollectionGoodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_servicecollection_good, parent, false));
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ServiceCollectionGoodViewHolder) {
            final ServiceCollectionGoodViewHolder viewHolder = (ServiceCollectionGoodViewHolder) holder;

            if (editMode) {
                viewHolder.getCheckBox().setVisibility(View.VISIBLE);
                viewHolder.getCheckBox().setChecked(checkedStates.get(position));
                viewHolder.getCheckBox().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's adapter position at tap time, not the position it was
                        // bound at, so the flag toggled belongs to the row as it stands now.
                        boolean checked = checkedStates.get(viewHolder.getAdapterPosition());
                        viewHolder.getCheckBox().setChecked(!checked);
                        checkedStates.set(viewHolder.getAdapterPosition(), !checked);

                        // After each toggle, all flags are rescanned and the listener learns
                        // whether every row is now checked; a single unchecked flag makes the
                        // result false.
                        boolean allChecked = true;
                        for (int i = 0; i < checkedStates.size(); i++) {
                            if (!checkedStates.get(i)) {
                                allChecked = false;
                                break;
                            }
                        }

                        listener.onSelectionChanged(allChecked);
                    }
                });
            } else {
                viewHolder.getCheckBox().setVisibility(View.GONE);
            }

            // The row's root view is cast to SwipeMenuLayout, so the item layout must use that
            // class as its root.
            final SwipeMenuLayout itemView = (SwipeMenuLayout) holder.itemView;
            itemView.setSwipeEnable(swipeEnabled);
            final ServiceGoodCollectionResultModel collection = items.get(position);
            ServiceGoodCollectionProduct020CollectionModel product020CollectionModel = collection.getProductO2OCollectModel();
            com.bumptech.glide.Glide.with(context)
                    .load(ApiEndpoints.EDITOR_FILE_URL + product020CollectionModel.getImgKey())
                    .error(R.mipmap.ico_default_category)
                    .into(viewHolder.getImageView());
            viewHolder.getNameView().setText(product020CollectionModel.getProductName());
            viewHolder.getPriceView().setText("¥" + String.format("%.2f", collection.getFavoritePrice()));

            viewHolder.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavigationUtil.startActivityWithTwoExtras(
                            context, GoodDetailActivity.class,
                            "type", GoodDetailActivity.TYPE_O2O,
                            "uuid", collection.getProductSku());

                }
            });

            viewHolder.getDeleteView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The swipe menu is closed before the listener is told, so the row is left
                    // closed whether or not it is then removed.
                    itemView.closeMenu();
                    if (listener != null) {
                        listener.onCollectionRemoved(collection.getProductSku());
                    }
                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).getEmptyImage().setImageResource(R.mipmap.ico_collection_null);
            ((EmptyViewHolder) holder).getEmptyText().setText("无收藏");
        }
    }

    /**
     * 返回数据源条目数
     */
    @Override
    public int getItemCount() {
        // Reports one row when there are no items so that the empty-state view appears;
        // getItemViewType maps that case to TYPE_EMPTY.
        return items.size() > 0 ? items.size() : 1;
    }

    public void setItems(ArrayList<ServiceGoodCollectionResultModel> items) {
        this.items.clear();
        this.items.addAll(items);
        // Resets to one false flag per new item, dropping any earlier selection.
        checkedStates.clear();
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    public void appendItems(ArrayList<ServiceGoodCollectionResultModel> items) {
        int cur_size = this.items.size();
        this.items.addAll(items);
        // New rows start unchecked, and existing flags keep their values.
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Turning edit mode off empties the flags; turning it on gives one false flag per current
        // item.
        checkedStates.clear();
        if (editMode) {
            for (int i = 0; i < items.size(); i++) {
                checkedStates.add(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Forces edit mode on and marks every row checked without calling the listener.
     */
    public void selectAll() {
        editMode = true;
        checkedStates.clear();
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Walks the flags in order and appends each checked row's SKU followed by a comma; e.g. rows
     * one and three checked with SKUs A and C give "A,C,". It returns null when there are no flags
     * at all, and an empty string when flags exist but none is checked.
     */
    public String getSelectedSkus() {
        String selectedSkus = null;
        StringBuilder sb = new StringBuilder();
        if (checkedStates.size() == 0)
            selectedSkus = null;
        else {
            for (int i = 0; i < checkedStates.size(); i++) {
                if (checkedStates.get(i)) {
                    sb.append(items.get(i).getProductSku()).append(",");
                }
            }
            selectedSkus = sb.toString();
        }
        return selectedSkus;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets TYPE_EMPTY when there are no items and TYPE_ITEM otherwise; the
        // position itself is not consulted.
        return items.size() == 0 ? TYPE_EMPTY : TYPE_ITEM;
    }

    public interface CollectionActionListener {

        void onCollectionRemoved(String productSku);

        void onSelectionChanged(boolean allChecked);
    }
}
