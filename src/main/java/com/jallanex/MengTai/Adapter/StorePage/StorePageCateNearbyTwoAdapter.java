/*
 * Feeds a RecyclerView with the second-level choices of a nearby filter: tab 0 lists attachment
 * entries, and each later tab n lists the trading areas of areas[n-1]. setSelectedTab picks which
 * list getItemCount and bindItem read, and setSelectedIndex marks one row as selected. Both
 * setters rebind everything through notifyDataSetChanged. Taps are reported through
 * OnTradingAreaClickListener, with the attachment value for tab 0 or the trading area model
 * otherwise.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.StorePage.StorePageCateAreaModel;
import com.jallanex.MengTai.Model.StorePage.StorePageCateTradingAreaModel;
import com.jallanex.MengTai.Model.StorePage.StorePageCateattachModel;
import com.jallanex.MengTai.R;

public class StorePageCateNearbyTwoAdapter extends RecyclerView.Adapter<StorePageCateNearbyTwoAdapter.StorePageCateNearbyTwoViewHolder> {

    private Context context;

    /**
     * Area tabs start at 1 while this array starts at 0, so tab n reads areas[n-1]. When
     * selectedTab is above 0, this array must be non-null and hold at least selectedTab entries.
     */
    private StorePageCateAreaModel[] areas;

    private StorePageCateattachModel[] attachments;

    private String[] distances = {"1", "2", "3", "5", "10"};

    /**
     * Row position that is drawn selected; a value outside the current list simply selects no row.
     */
    private int selectedIndex;

    private int selectedTab = 0;

    private OnTradingAreaClickListener listener;

    public StorePageCateNearbyTwoAdapter(Context context, StorePageCateAreaModel[] areas, StorePageCateattachModel[] attachments,int selectedIndex) {
        this.context = context;
        this.areas = areas;
        this.selectedIndex = selectedIndex;
        this.attachments = attachments;
    }

    /**
     * Rebinds all rows so the old selected row loses its state and the new one gains it.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public StorePageCateNearbyTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public StorePageCateNearbyTwoViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new StorePageCateNearbyTwoViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_store_page_small_category, parent, false));
    }

    public void setSelectedTab(int selected) {
        this.selectedTab = selected;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StorePageCateNearbyTwoViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(StorePageCateNearbyTwoViewHolder holder, final int position) {

        // Selection is set on the container, so its drawable states decide the look. It is reset
        // on every bind because holders are reused across positions.
        holder.getLlStorePageSmall().setSelected(selectedIndex == position);

        if (selectedTab == 0) {

            holder.getTvSmallCategory().setText(attachments[position].getAttachmentName());

            //点击的事件
            holder.getTvSmallCategory().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        // Tab 0 rows pass a null area model and the attachment value, and other
                        // rows do the reverse, so the listener can tell the two kinds apart.
                        listener.onItemClick(v, position, null, attachments[position].getAttachmentValue());
                    }
                }
            });

        } else {
            // Example: with selectedTab 2 and position 3, the row shows
            // areas[1].getTradingAreaList()[3].
            final StorePageCateTradingAreaModel tradingAreaModel = areas[selectedTab-1].getTradingAreaList()[position];
            holder.getTvSmallCategory().setText(tradingAreaModel.getTradingAreaName());

            //点击的事件
            holder.getTvSmallCategory().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.onItemClick(v, position, tradingAreaModel, null);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null attachment array or a null trading area list yields 0 rows, so bindItem is never
        // asked to index into it.
        int ret = 0;

        if (selectedTab == 0) {
            if (attachments != null) {
                ret = attachments.length;
            }
        } else {
            if (areas[selectedTab - 1].getTradingAreaList() != null) {
                ret = areas[selectedTab - 1].getTradingAreaList().length;
            }
        }

        return ret;
    }

    public void setOnItemClickListener(OnTradingAreaClickListener listener) {
        this.listener = listener;
    }

    public class StorePageCateNearbyTwoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_small_category)
        TextView tv_small_category;

        @BindView(R.id.ll_store_page_small)
        LinearLayout ll_store_page_small;

        public StorePageCateNearbyTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public LinearLayout getLlStorePageSmall() {
            return ll_store_page_small;
        }

        public TextView getTvSmallCategory() {
            return tv_small_category;
        }
    }

    public interface OnTradingAreaClickListener {
        /**
         * areaModel is null for rows bound on tab 0, and AttachmentValue is null for rows bound on
         * any other tab.
         */
        void onItemClick(View view, int position, StorePageCateTradingAreaModel areaModel, String AttachmentValue);
    }
}
