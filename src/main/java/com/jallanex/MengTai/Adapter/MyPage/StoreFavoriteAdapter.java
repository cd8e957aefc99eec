/*
 * Lists favourite stores, each as a swipeable row with a delete action, and shows a single
 * empty-state row when there are none. The favorites list and selectedStates run in parallel, so
 * index i holds the selection flag of favourite i. setFavorites, appendFavorites, setEditMode and
 * selectAll keep the two lists in step, and getSelectedUuids reads them together. In edit mode
 * each row shows a checkbox, and every tap reports to the listener whether all rows are now
 * selected. Tapping a row opens that store's page, and its delete button asks the listener to
 * confirm removal.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Mine.StoreFavoriteModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.ViewHolder.MyPage.CollectionShopViewHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.UIKit.Widght.SwipeMenuLayout;

import java.util.ArrayList;

public class StoreFavoriteAdapter extends RecyclerView.Adapter {

    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ITEM = 1;

    private ArrayList<StoreFavoriteModel> favorites = new ArrayList<>();
    /**
     * This list must be at least as long as favorites whenever rows are bound in edit mode,
     * because binding reads the flag at the row's position. setEditMode(false) empties it.
     */
    private ArrayList<Boolean> selectedStates = new ArrayList<>();

    private boolean editMode = false;
    /**
     * When false, binding turns off the swipe gesture, which hides the delete menu.
     */
    private boolean swipeEnabled = true;

    private Context context;
    /**
     * Receives all-selected updates and delete requests.
     */
    private CollectionFragmentView listener;

    public StoreFavoriteAdapter(Context context, CollectionFragmentView listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (viewType == TYPE_EMPTY)
                ? new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false))
                : new CollectionShopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collection_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CollectionShopViewHolder) {
            final CollectionShopViewHolder shopHolder = (CollectionShopViewHolder) holder;
            if (editMode) {
                shopHolder.getCheckBox().setVisibility(View.VISIBLE);
                shopHolder.getCheckBox().setChecked(selectedStates.get(position));
                shopHolder.getCheckBox().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not when the row was bound,
                        // so the toggle hits the row's current index even after the list has
                        // shifted.
                        boolean isSelected = selectedStates.get(shopHolder.getAdapterPosition());
                        shopHolder.getCheckBox().setChecked(!isSelected);
                        selectedStates.set(shopHolder.getAdapterPosition(), !isSelected);
                        boolean isAllSelected = true;
                        // Stops at the first unselected flag. With 3 rows flagged true, false,
                        // true, the result is false.
                        for (int i = 0; i < selectedStates.size(); i++) {
                            if (!selectedStates.get(i)) {
                                isAllSelected = false;
                                break;
                            }
                        }
                        listener.setLoading(isAllSelected);
                    }
                });
            } else {
                shopHolder.getCheckBox().setVisibility(View.GONE);
            }
            // The root view of item_collection_shop must be a SwipeMenuLayout for this cast to
            // work.
            final SwipeMenuLayout itemView = (SwipeMenuLayout) shopHolder.itemView;
            itemView.setSwipeEnable(swipeEnabled);
            final StoreFavoriteModel favorite = favorites.get(position);
            // The default logo is set before loading begins, so a reused row does not keep showing
            // the previous store's image while the new one loads.
            shopHolder.getLogoView().setImageResource(R.mipmap.ico_default_shop);
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + favorite.getStoreLogo()).error(R.mipmap.ico_default_category).into(shopHolder.getLogoView());
            shopHolder.getNameView().setText(favorite.getStoreName());
            shopHolder.getCollectCountView().setText("收藏人数:  " + favorite.getCollectCount());
            shopHolder.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, StoreHomeActivity.class);
                    // The target screen reads the store's uuid under the "store_id" key.
                    intent.putExtra("store_id", favorite.getStoreUuid());
                    context.startActivity(intent);
                }
            });
            shopHolder.getDeleteView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the swiped menu before asking the listener to confirm the unfollow
                    // for this favourite's uuid.
                    itemView.closeMenu();
                    listener.showCancelFollowDialog(favorite.getUuid());
                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).getEmptyImage().setImageResource(R.mipmap.ico_collection_null);
            ((EmptyViewHolder) holder).getEmptyText().setText("无收藏");
        }
    }

    @Override
    public int getItemCount() {
        // one row for the empty view when there are no favorites
        return favorites.size() > 0 ? favorites.size() : 1;
    }

    /**
     * Replaces the data and resets every selection flag to false, one flag per favourite.
     */
    public void setFavorites(ArrayList<StoreFavoriteModel> favorites) {
        this.favorites.clear();
        this.favorites.addAll(favorites);
        this.selectedStates.clear();
        for (int i = 0; i < favorites.size(); i++) {
            this.selectedStates.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds one false flag per new favourite so the flags stay in step, then rebinds every row.
     */
    public void appendFavorites(ArrayList<StoreFavoriteModel> favorites) {
        int startIndex = this.favorites.size();
        this.favorites.addAll(favorites);
        for (int i = 0; i < favorites.size(); i++) {
            this.selectedStates.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Entering edit mode starts with nothing selected. Leaving it discards all flags.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.selectedStates.clear();
        if (editMode) {
            for (int i = 0; i < this.favorites.size(); i++) {
                selectedStates.add(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Also switches edit mode on, so the checkboxes appear already ticked.
     */
    public void selectAll() {
        this.editMode = true;
        this.selectedStates.clear();
        for (int i = 0; i < this.favorites.size(); i++) {
            selectedStates.add(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null when there are no flags, which happens outside edit mode or with an empty list.
     * Otherwise it joins the selected uuids, each followed by a comma. For example, selecting rows
     * with uuids a and c gives "a,c,", and selecting nothing gives an empty string.
     */
    public String getSelectedUuids() {
        if (this.selectedStates.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.selectedStates.size(); i++) {
            if (this.selectedStates.get(i)) {
                sb.append(this.favorites.get(i).getUuid());
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public void setSwipeEnable(boolean swipeEnabled) {
        // Rebinds every row so that each swipe layout picks up the new setting.
        this.swipeEnabled = swipeEnabled;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // While the list is empty, every position uses the empty view, which matches the single
        // row reported by getItemCount.
        return this.favorites.size() == 0 ? TYPE_EMPTY : TYPE_ITEM;
    }
}
