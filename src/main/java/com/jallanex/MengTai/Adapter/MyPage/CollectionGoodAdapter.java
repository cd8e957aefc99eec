/*
 * Lists favorited products in swipeable rows, with an optional edit mode for multi-select and a
 * swipe action that opens a similar-products screen. selectedStates holds one flag per entry of
 * favoriteItems, matched by index; replaceItems, setEditMode and selectAll rebuild it, appendItems
 * extends it, and a check-box tap flips one flag and tells the listener whether every flag is now
 * set. getSelectedUuids joins the selected uuids with commas. An empty list yields one placeholder
 * row through getItemViewType.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Mine.ProductFavoriteAppInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.FindLikeProductActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.ViewHolder.MyPage.CollectionGoodViewHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.UIKit.Widght.SwipeMenuLayout;

import java.util.ArrayList;

public class CollectionGoodAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Rows are drawn in this list's order, and the flag for item i sits at the same index in
     * selectedStates.
     */
    private ArrayList<ProductFavoriteAppInteractiveModel> favoriteItems = new ArrayList<>();
    private ArrayList<Boolean> selectedStates = new ArrayList<>();
    /**
     * Set through setSelectListener rather than the constructor; the delete handler skips the call
     * when it is null.
     */
    private CollectionSelectListener selectListener;
    private boolean editMode = false;
    /**
     * Copied onto each row's SwipeMenuLayout at bind time, so a change needs a rebind to take
     * effect.
     */
    private boolean swipeEnabled = true;

    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    public interface CollectionSelectListener {
        void onUuidClicked(String uuid);

        void onCheckedAllChanged(boolean isChecked);
    }

    public void setSelectListener(CollectionSelectListener listener) {
        this.selectListener = listener;
    }

    public CollectionGoodAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_empty, parent, false));
        }
        return new CollectionGoodViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_collection_good, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CollectionGoodViewHolder) {
            final CollectionGoodViewHolder viewHolder = (CollectionGoodViewHolder) holder;
            if (editMode) {
                viewHolder.getCheckBox().setVisibility(View.VISIBLE);
                // The box is set from the stored flag on every bind, so a recycled row never shows
                // another row's check state.
                viewHolder.getCheckBox().setChecked(selectedStates.get(position));
                viewHolder.getCheckBox().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at tap time because the position captured at
                        // bind time can be stale after the list changes.
                        Boolean isSelect = selectedStates.get(viewHolder.getAdapterPosition());
                        viewHolder.getCheckBox().setChecked(!isSelect);
                        selectedStates.set(viewHolder.getAdapterPosition(), !isSelect);
                        // Stops at the first false flag. For example, [true,true] reports true and
                        // [true,false] reports false.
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
                viewHolder.getCheckBox().setVisibility(View.GONE);
            }
            // The item layout's root must be a SwipeMenuLayout, or this cast throws
            // ClassCastException.
            final SwipeMenuLayout itemView = (SwipeMenuLayout) viewHolder.itemView;
            viewHolder.getFindLikeView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the swipe menu first so the row is not left open, then opens the
                    // similar-products screen with no extras.
                    itemView.closeMenu();
                    Intent intent = new Intent(context, FindLikeProductActivity.class);
                    context.startActivity(intent);
                }
            });
            itemView.setSwipeEnable(swipeEnabled);
            // The price string is parsed as a double and shown with two decimals, for example "25"
            // gives "¥25.00". A null or non-numeric price throws.
            final ProductFavoriteAppInteractiveModel model = favoriteItems.get(position);
            //设置图片
            Glide.with(context)
                    .load(ApiEndpoints.EDITOR_FILE_URL + model.getImageUrl())
                    .error(R.mipmap.ico_default_category)
                    .into(viewHolder.getImageView());
            //设置名称
            viewHolder.getNameView().setText(model.getName());
            //设置价格
            viewHolder.getPriceView().setText("¥" +
                    String.format("%.2f", Double.parseDouble(model.getPrice())));
            //设置销量
            viewHolder.getSaleCountView().setText("销量 " + model.getSaleCount());

            //设置优惠栏
            if (model.getPriceComparison() != null) {

                viewHolder.getPriceDropView().setVisibility(View.VISIBLE);
                // A comparison value is formatted like the price, for example "3" gives "¥3.00"
                // after the label.
                viewHolder.getPriceDropView().setText("比关注时降 ¥" + String.format("%.2f",Double.parseDouble(model.getPriceComparison())));
            } else {
                viewHolder.getPriceDropView().setVisibility(View.GONE);
                viewHolder.getPriceDropView().setText("比关注时降 ¥" + model.getPriceComparison());

            }
            // Runs after both branches above, so the price-drop view ends up hidden whatever they
            // set.
            viewHolder.getPriceDropView().setVisibility(View.GONE);//隐藏优惠栏
            //设置单击监听
            viewHolder.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    // This "type" extra is an int, not a String.
                    intent.putExtra("type", GoodDetailActivity.TYPE_NORMAL);
                    // The product SKU, not the favorite record's uuid, identifies the product for
                    // the detail screen.
                    intent.putExtra("uuid", model.getProductSku());
                    context.startActivity(intent);
                }
            });
            //设置滑动布局删除按钮监听
            viewHolder.getDeleteView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the menu, then reports the favorite's uuid; removing the row is left
                    // to the listener.
                    itemView.closeMenu();
                    if (selectListener != null) {
                        selectListener.onUuidClicked(model.getUuid());
                    }

                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).getImageView().setImageResource(R.mipmap.ico_collection_null);
            ((EmptyViewHolder) holder).getTextView().setText("无收藏");
        }

    }

    @Override
    public int getItemCount() {
        // An empty list still returns 1 so the placeholder row appears; getItemViewType marks that
        // row as empty.
        return favoriteItems.size() > 0 ? favoriteItems.size() : 1;
    }

    public void replaceItems(ArrayList<ProductFavoriteAppInteractiveModel> list) {
        favoriteItems.clear();
        favoriteItems.addAll(list);
        // Flags are rebuilt all false, one per new item, whether or not edit mode is on.
        selectedStates.clear();
        for (int i = 0; i < list.size(); i++) {
            selectedStates.add(false);
        }
        notifyDataSetChanged();
    }

    public void appendItems(ArrayList<ProductFavoriteAppInteractiveModel> list) {
        favoriteItems.size();
        // New favorites go after the current ones, and each added item gets a false flag while
        // earlier flags are kept. For example, 4 items plus 2 give 6 items, with flags 4 and 5
        // false.
        favoriteItems.addAll(list);
        for (int i = 0; i < list.size(); i++) {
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
            for (int i = 0; i < favoriteItems.size(); i++) {
                selectedStates.add(false);
            }
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Forces edit mode on and sets every flag true; onCheckedAllChanged is not called here.
        editMode = true;
        selectedStates.clear();
        for (int i = 0; i < favoriteItems.size(); i++) {
            selectedStates.add(true);
        }
        notifyDataSetChanged();
    }

    public String getSelectedUuids() {
        // No flags at all gives null.
        if (selectedStates.size() == 0) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedStates.size(); i++) {
                if (selectedStates.get(i)) {
                    builder.append(favoriteItems.get(i).getUuid());
                    builder.append(",");
                }
            }
            // Every selected uuid is followed by a comma: flags [true,true] over uuids a and b
            // give "a,b,". If none are selected, the result is "".
            return builder.toString();
        }
    }

    public void setSwipeEnabled(boolean enabled) {
        // A full rebind is needed so every bound row applies the new flag to its SwipeMenuLayout.
        this.swipeEnabled = enabled;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is empty, every position, in practice the single placeholder row, uses the
        // empty view type.
        if (favoriteItems.size() == 0) {
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_ITEM;
    }

}
