/*
 * Shows a parcel's tracking entries as a timeline, or a single empty-state row when there are
 * none. setExpressList stores the array and triggers a full refresh. getItemCount and
 * getItemViewType both test for a null or empty array, so in that case the one row they report
 * becomes the empty view. onCreateViewHolder and onBindViewHolder then pick the layout and the
 * binding by view type or holder class.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.Mine.ExpressResultListModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.DeliveryMessageHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;

@SuppressLint("WrongConstant")
public class ExpressMessageAdapter extends RecyclerView.Adapter {
    /**
     * TYPE_EMPTY marks the placeholder row, and TYPE_ITEM marks a tracking entry.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ITEM = 1;

    private Context context;
    private ExpressResultListModel[] expressList;

    public ExpressMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than TYPE_EMPTY gets the tracking-entry layout.
        if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false));
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_delivery_message, parent, false);
            return new DeliveryMessageHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeliveryMessageHolder) {
            DeliveryMessageHolder deHolder = (DeliveryMessageHolder) holder;
            // Holders of this kind exist only when the array is non-empty, so the position indexes
            // straight into the array.
            ExpressResultListModel expressModel = expressList[position];
            // the first (latest) entry uses its own indicator
            if (position == 0) {
                deHolder.getNormalIndicator().setVisibility(View.GONE);
                deHolder.getLatestIndicator().setVisibility(View.VISIBLE);
                // INVISIBLE keeps the line's space in the layout, so the first row stays aligned
                // with the others while the connector is hidden.
                deHolder.getLineView().setVisibility(View.INVISIBLE);
            } else {
                deHolder.getLineView().setVisibility(View.VISIBLE);
                deHolder.getNormalIndicator().setVisibility(View.VISIBLE);
                deHolder.getLatestIndicator().setVisibility(View.GONE);
            }
            deHolder.getTimeView().setText(expressModel.getTime());
            deHolder.getContentView().setText(expressModel.getContext());
        }else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).getEmptyImage().setImageResource(R.mipmap.ico_empty_list);
            ((EmptyViewHolder) holder).getEmptyText().setText("暂无物流信息");
        }
    }

    @Override
    public int getItemCount() {
        // one row for the empty view when there is no express data
        return expressList != null && expressList.length > 0 ? expressList.length : 1;
    }

    public void setExpressList(ExpressResultListModel[] expressList) {
        // The array itself is kept, not copied, and every row is rebound.
        this.expressList = expressList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same test as getItemCount. With no data, position 0 is the empty row, and
        // otherwise every position is an entry.
        return (expressList == null || expressList.length == 0) ? TYPE_EMPTY : TYPE_ITEM;
    }
}
