/*
 * Shows a list of consignee addresses in a refreshable RecyclerView. The RefreshItemAdapter hooks
 * forward to createViewHolder, getViewHolder and bindAddressViewHolder. Each bound row shows the
 * name, the mobile number and a joined address, and marks the default entry by its isDefault
 * value. Four click targets in each row report to one OnAddressActionListener, which callers
 * supply through setListener. Callers share the list reference through getConsignees and
 * setConsignees.
 */
package com.jallanex.MengTai.Adapter.ShopCarPage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.ShopCartPage.ConsigneeModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.ShopCarPage.AddressManageViewHolder;
import com.jallanex.SDK.UIKit.ARefreshview.recyclerview.RefreshItemAdapter;

import java.util.List;

public class AddressManageAdapter extends RefreshItemAdapter {
    private Context context;
    /**
     * Backs the row count and every bind; a null list gives zero rows.
     */
    protected List<ConsigneeModel> consignees; // 地址列表
    private ConsigneeModel defaultConsignee; // 默认地址
    /**
     * Remembers only the holder most recently built by createViewHolder; getViewHolder hands it
     * back.
     */
    private AddressManageViewHolder holder;

    public AddressManageAdapter(Context context, List<ConsigneeModel> consignees, ConsigneeModel defaultConsignee) {
        this.context = context;
        this.consignees = consignees;
        this.defaultConsignee = defaultConsignee;
    }

    /**
     * Returns the last created holder and does not look at the view it is given.
     */
    @Override
    public RecyclerView.ViewHolder obtainViewHolder(View view) {
        return getViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int position, boolean usePlaceHolder) {
        return createViewHolder(parent, position, usePlaceHolder);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position, boolean usePlaceHolder) {
        bindAddressViewHolder((AddressManageViewHolder) viewHolder, position, usePlaceHolder);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list and an empty list both give 0, so no bind is requested against a missing
        // list.
        return (consignees != null && consignees.size() > 0) ? consignees.size() : 0;
    }

    // 返回最近创建的ViewHolder
    public AddressManageViewHolder getViewHolder(View layout) {
        return holder;
    }


    // 创建一个地址ViewHolder
    public AddressManageViewHolder createViewHolder(ViewGroup parent, int position, boolean usePlaceHolder) {
        // Inflated with a null parent, so the layout_* attributes on the item layout's root are
        // not applied.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_address_manage, null);
        holder = new AddressManageViewHolder(layout);
        return holder;
    }

    // 绑定ViewHolder数据
    public void bindAddressViewHolder(final AddressManageViewHolder viewHolder, final int position, boolean usePlaceHolder) {
        // The position indexes straight into consignees; a null entry skips every set-up below, so
        // the row keeps whatever it last showed.
        final ConsigneeModel model = consignees.get(position);
        if (model != null) {
            viewHolder.getConsigneeView().setText(model.getConsignee()); // 收货人
            viewHolder.getMobileView().setText(model.getMobile()); // 移动电话
            // Each part is appended only when it is non-empty, with no separator. For example,
            // province "P", city "C", region "R" and address "A1" give "PCRA1", and a missing city
            // gives "PRA1".
            StringBuffer address = new StringBuffer("");
            if (model.getProvinceName() != null && model.getProvinceName().length() > 0) {
                address.append(model.getProvinceName()); // 省名称
            }
            if (model.getCityName() != null && model.getCityName().length() > 0) {
                address.append(model.getCityName()); // 城市名称
            }
            if (model.getRegionName() != null && model.getRegionName().length() > 0) {
                address.append(model.getRegionName()); // 区县名称
            }
            if (model.getAddress() != null && model.getAddress().length() > 0) {
                address.append(model.getAddress()); // 详细地址
            }
            viewHolder.getAddressView().setText(address.toString()); // 某一地址的详细地址
            // Only the exact string "1" marks the default row, and every other value shows "设为默认".
            // getIsDefault must not return null here.
            if (model.getIsDefault().equals("1")) {
                viewHolder.getDefaultView().setText("默认地址");
                int colorId = context.getResources().getColor(R.color.red_color);
                viewHolder.getDefaultView().setTextColor(colorId);

                Drawable drawable = context.getResources().getDrawable(R.mipmap.selected);
// 必须设置图片大小，否则不显示
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.getDefaultView().setCompoundDrawables(drawable, null, null, null);
            } else {
                viewHolder.getDefaultView().setText("设为默认");
                int colorId = context.getResources().getColor(R.color.default_gray_6);
                viewHolder.getDefaultView().setTextColor(colorId);

                Drawable drawable = context.getResources().getDrawable(R.mipmap.unselect);
// 必须设置图片大小，否则不显示
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.getDefaultView().setCompoundDrawables(drawable, null, null, null);
            }


            // 选中地址的点击事件
            viewHolder.getSelectLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The background tint is applied only when a listener is set, and nothing here
                    // clears it on other rows.
                    if (listener != null) {
                        listener.onItemSelected(view, position);
                        //背景颜色
                        viewHolder.getItemLayout().setBackgroundResource(R.color.adress_bg);
                    }
                }
            });

            // 删除事件
            viewHolder.getDeleteView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete gets the position captured at bind time, while edit and set-default
                    // below get the bound model itself.
                    listener.onDeleteItem(view, position);
                }
            });

            // 编辑事件
            viewHolder.getEditView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onEditAddress(view, model);
                }
            });

            // 设为默认
            viewHolder.getDefaultView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSetDefaultAddress(view, model);
                }
            });

        }
    }


    /**
     * 地址信息操作回调
     */
    public interface OnAddressActionListener {
        // 更新默认地址
        void onSetDefaultAddress(View v, ConsigneeModel data);

        // 编辑地址
        void onEditAddress(View v, ConsigneeModel data);

        // 选中地址
        void onItemSelected(View v, int position);

        void onDeleteItem(View v, int position);
    }

    /**
     * One listener serves every row, and it is read at click time, so it can be set after binding.
     */
    private OnAddressActionListener listener;

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    public List<ConsigneeModel> getConsignees() {
        return consignees;
    }

    /**
     * Only swaps the reference; the adapter is not refreshed here, so call a notify method
     * afterwards.
     */
    public void setConsignees(List<ConsigneeModel> consignees) {
        this.consignees = consignees;
    }
}
