/*
 * Lists the entries of a CnqqflistBean list in a RecyclerView, one
 * item_thermal_payment_details_heatingtype row per entry. onBindViewHolder copies each entry's
 * getSl, getDj and getYsje values into the area, unit price and charge text views. It also hides
 * the invoice button, so these rows have no click handling.
 */
package com.jallanex.MengTai.Adapter.thermal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.thermal.ThermalAccount;
import com.jallanex.MengTai.R;

import java.util.List;

public class ThermalPaymentDetailsHeatingTypeAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Backing list, read by position. A null list yields zero rows.
     */
    private List<ThermalAccount.AccountBean.AccountinfoBean.CnqqflistBean> heatingList;

    public ThermalPaymentDetailsHeatingTypeAdapter(Context context, List<ThermalAccount.AccountBean.AccountinfoBean.CnqqflistBean> heatingList) {
        this.heatingList = heatingList;
        this.context = context;
     }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every row, and viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item_thermal_payment_details_heatingtype, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.area.setText(heatingList.get(position).getSl());
        viewHolder.univalent.setText(heatingList.get(position).getDj());
        viewHolder.heatingCharge.setText(heatingList.get(position).getYsje());
        // The button is hidden on each bind, so recycled rows never show it.
        viewHolder.down_e_invoice.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return heatingList == null ? 0 : heatingList.size();
    }

    /**
     * Static, since it needs nothing from the adapter. ButterKnife.bind fills its fields through
     * the matching ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.area)
        TextView area;
        @BindView(R.id.univalent)
        TextView univalent;
        @BindView(R.id.heating_charge)
        TextView heatingCharge;
        @BindView(R.id.down_e_invoice)
        Button down_e_invoice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
