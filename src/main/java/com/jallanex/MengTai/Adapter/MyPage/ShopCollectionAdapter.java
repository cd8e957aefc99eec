/*
 * Lists the user's collected shops, with an optional edit mode for multi-select and a swipe menu
 * that offers deletion. checkedStates runs parallel to shops and holds one flag per shop. setShops
 * and appendShops grow it with the list, setEditMode resets it, selectAll sets every flag, and
 * getSelectedUuids reads it. Checkbox taps toggle a flag and report through the listener whether
 * every shop is now checked. Row taps open the store detail page, and the delete action asks the
 * listener to confirm removal of that collection entry.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Mine.ServiceShopCollectionResultModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageDetailActivity;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.ServiceCollectionShopViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.UIKit.Widght.SwipeMenuLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ShopCollectionAdapter  extends RecyclerView.Adapter {

    private ArrayList<ServiceShopCollectionResultModel> shops = new ArrayList<>();
    /**
     * Has the same length as shops after setShops, appendShops, selectAll, or setEditMode(true).
     * It is left empty after setEditMode(false).
     */
    private ArrayList<Boolean> checkedStates = new ArrayList<>();
    private Context context;
    private CollectionFragmentView listener;
    private boolean editMode = false;
    /**
     * Read on every bind, so a change takes effect only after the rebind triggered by
     * setSwipeEnabled.
     */
    private boolean swipeEnabled = true;

    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ITEM = 1;

    public ShopCollectionAdapter(Context context, CollectionFragmentView listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty list gives TYPE_EMPTY and the shared empty layout. Otherwise each row uses the
        // swipeable shop layout.
        return viewType == TYPE_EMPTY ? new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false)) : new ServiceCollectionShopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_servicecollection_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ServiceCollectionShopViewHolder) {
            final ServiceCollectionShopViewHolder shopHolder = (ServiceCollectionShopViewHolder) viewHolder;
            if (editMode) {
                shopHolder.getCheckBox().setVisibility(View.VISIBLE);
                // In edit mode checkedStates must be as long as shops. setShops, appendShops,
                // setEditMode(true) and selectAll all keep that true.
                shopHolder.getCheckBox().setChecked(checkedStates.get(position));
                shopHolder.getCheckBox().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's current adapter position rather than the bound
                        // position, so the toggle still hits the right flag if rows shift after
                        // binding.
                        boolean checked = checkedStates.get(shopHolder.getAdapterPosition());
                        shopHolder.getCheckBox().setChecked(!checked);
                        checkedStates.set(shopHolder.getAdapterPosition(), !checked);

                        boolean canSelectAll = true;

                        // Scans all flags, for example 3 shops with 2 already checked. Checking
                        // the third sends true, and unchecking any one sends false.
                        for (int i = 0; i < checkedStates.size(); i++) {
                            if (!checkedStates.get(i)) {
                                canSelectAll = false;
                                break;
                            }
                        }

                        listener.setLoading(canSelectAll);

                    }
                });
            } else {
                shopHolder.getCheckBox().setVisibility(View.GONE);
            }

            // The item layout's root must be a SwipeMenuLayout, or this cast throws
            // ClassCastException.
            final SwipeMenuLayout itemView = (SwipeMenuLayout) shopHolder.itemView;
            itemView.setSwipeEnable(swipeEnabled);

            final ServiceShopCollectionResultModel shop = shops.get(position);
            // The default logo is set before Glide starts loading, so a recycled holder does not
            // show the previous shop's logo. A failed load shows the category icon.
            shopHolder.getStoreLogoView().setImageResource(R.mipmap.ico_default_shop);
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + shop.getStoreLogo()).error(R.mipmap.ico_default_category).into(shopHolder.getStoreLogoView());

            shopHolder.getStoreNameView().setText(shop.getStoreName());

            DecimalFormat df = new DecimalFormat("0.00%");

            shopHolder.getConsumptionView().setText("人均¥" + shop.getConsumption());



            // A score of 0 means not yet rated and is shown as full marks
            double score = shop.getShopScore();
            // The score is divided by 5 and shown as a percentage, for example 4.5 becomes 0.9,
            // which shows as "90.00%", and 0 becomes 5, which shows as "100.00%".
            if (score == 0) {
                score = 5;
            }
            double result = score / 5 ;
            shopHolder.getRatingView().setText("好评率:" + df.format(result));

            shopHolder.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    StorePageDetailActivity.start(context,shop.getStoreUuid());
                }
            });

            // Closes the swipe menu before showing the dialog. It passes the collection entry's
            // uuid, not the store uuid used by the row tap.
            shopHolder.getDeleteView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.closeMenu();
                    listener.showCancelFollowDialog(shop.getUuid());
                }
            });

        } else if (viewHolder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) viewHolder).getEmptyImageView().setImageResource(R.mipmap.ico_collection_null);
            ((EmptyViewHolder) viewHolder).getEmptyTextView().setText("无收藏");
        }
    }

    @Override
    public int getItemCount() {
        return shops.size() > 0 ? shops.size() : 1;
    }

    /**
     * Replaces the shops and resets a false flag for each one, so the selection from the previous
     * list is dropped.
     */
    public void setShops(ArrayList<ServiceShopCollectionResultModel> shops) {
        this.shops.clear();
        this.shops.addAll(shops);
        checkedStates.clear();
        for (int i = 0; i < shops.size(); i++) {
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds unchecked flags for the new shops only, so existing selections keep their indexes.
     */
    public void appendShops(ArrayList<ServiceShopCollectionResultModel> shops) {
        int originalSize = this.shops.size();
        this.shops.addAll(shops);
        for (int i = 0; i < shops.size(); i++) {
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Entering edit mode clears all selections. Leaving it empties the flag list, which makes
     * getSelectedUuids return null.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        checkedStates.clear();
        if (editMode) {
            for (int i = 0; i < shops.size(); i++) {
                checkedStates.add(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Forces edit mode on and checks every shop.
     */
    public void selectAll() {
        editMode = true;
        checkedStates.clear();
        for (int i = 0; i < shops.size(); i++) {
            checkedStates.add(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the uuids of the checked shops with a trailing comma, for example "a,b,". It returns
     * "" when no shop is checked and null when there are no flags at all.
     */
    public String getSelectedUuids() {
        if (checkedStates.size() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                builder.append(shops.get(i).getUuid());
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return shops.size() == 0 ? TYPE_EMPTY : TYPE_ITEM;
    }
}
