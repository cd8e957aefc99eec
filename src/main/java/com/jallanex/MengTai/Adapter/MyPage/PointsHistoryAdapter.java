/*
 * Shows a history of point changes, each row with a type name, a signed amount and a creation
 * time. onCreateViewHolder and onBindViewHolder only forward to the public inflateHolder and
 * bindItem, which do the work. setItems replaces the adapter's own list with the caller's entries
 * and redraws everything.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.Mine.PointsListModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.PointsHistoryViewHolder;

import java.util.ArrayList;

public class PointsHistoryAdapter extends RecyclerView.Adapter<PointsHistoryViewHolder> {


    private Context context;

    public PointsHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Owned list that is never reassigned; setItems clears and refills it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private ArrayList<PointsListModel> items = new ArrayList<>();

    /**
     * 解析加载布局
     */
    @Override
    public PointsHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(PointsHistoryViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public PointsHistoryViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_points_history, parent, false);
        return new PointsHistoryViewHolder(itemView);
    }

    public void bindItem(PointsHistoryViewHolder holder, int position) {
        PointsListModel pointsListModel = items.get(position);
        holder.getTypeNameView().setText(pointsListModel.getTypeName());
        StringBuffer stringBuffer = new StringBuffer();
        // The sign comes from the start of the type: a type starting with "1" gives "+", one
        // starting with "2" gives "-", and anything else shows no sign. For example, type "2" with
        // count 30 shows "-30". The type must be non-null, because startsWith is called on it
        // directly.
        if (pointsListModel.getIntergralType().startsWith("1")) {
            stringBuffer.append("+");
        } else if (pointsListModel.getIntergralType().startsWith("2")) {
            stringBuffer.append("-");
        }
        stringBuffer.append(pointsListModel.getIntergralCount());
        holder.getCountView().setText(stringBuffer.toString());
        holder.getTimeView().setText(pointsListModel.getCreateTime());
    }

    /**
     * 返回数据源条目数
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 设置数据
     */
    public void setItems(ArrayList<PointsListModel> items) {
        // Clearing before addAll makes this a full replacement; an empty list leaves zero rows.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

}
