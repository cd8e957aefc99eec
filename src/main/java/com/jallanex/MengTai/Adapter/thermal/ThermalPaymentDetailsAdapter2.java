/*
 * Shows settlement detail rows in a RecyclerView, one row per heat detail record, all built from
 * the item_thermal_payment_details layout. onBindViewHolder fills area, price, charge and period
 * from the record at the row's position. It shows the heating state line only when the period
 * equals 2019-2020, and it stores the position as the row view's tag. When the invoice button is
 * clicked, the inner ViewHolder reads that tag, toasts the record's getFpdms value and passes it
 * to the listener given by setOnInvoiceClickListener, if one is set. getItemViewType sorts records
 * by heat type, but onCreateViewHolder inflates the same layout for every type.
 */
package com.jallanex.MengTai.Adapter.thermal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.thermal.ElectronicInvoice;
import com.jallanex.MengTai.Model.thermal.ThermalUserDetail;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.List;

/**
 * 结算明细
 */
public class ThermalPaymentDetailsAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private List<ThermalUserDetail.HeatDetailListBean> heatDetails;
    private String label;
    private OnInvoiceClickListener listener;
    private List<ElectronicInvoice.FpsllistBean> invoiceList;

    /**
     * View type codes returned by getItemViewType: 0 for basic_heating_money and 1 for
     * heating_money. Any other heat type gets -1.
     */
    private Integer basicViewType = 0, heatingViewType = 1;

    public ThermalPaymentDetailsAdapter2(Context context, List<ThermalUserDetail.HeatDetailListBean> heatDetails, String label) {
        this.heatDetails = heatDetails;
        this.context = context;
        this.label = label;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted, so basic, heating and unmatched records all share this row
        // layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_thermal_payment_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.area.setText(heatDetails.get(position).getArea());
        viewHolder.univalent.setText(heatDetails.get(position).getPrice());
        // Appending an empty string turns getHeatMoney's value into a String before it is shown.
        viewHolder.heatingCharge.setText(heatDetails.get(position).getHeatMoney() + "");
        String heatTime = heatDetails.get(position).getHeatTime();
        viewHolder.heatingPeriod.setText(heatTime);
        // TextUtils.equals counts a null heat time as unequal to the literal. A record with no
        // heat time therefore takes the else branch, and its state row is hidden.
        if (TextUtils.equals(heatDetails.get(position).getHeatTime(), "2019-2020")) {
            viewHolder.heatingState.setText(heatDetails.get(position).getHeatState());
            // Visibility is set in both branches because holders are recycled. A row that showed
            // the state for one record must hide it again for the next.
            viewHolder.ll_head_state.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_head_state.setVisibility(View.GONE);
        }
        // On every bind these rows are forced visible and the invoice button is hidden, whatever
        // the record holds.
        viewHolder.ll_area.setVisibility(View.VISIBLE);
        viewHolder.ll_univalent.setVisibility(View.VISIBLE);
        viewHolder.ll_heating_charge.setVisibility(View.VISIBLE);
        viewHolder.downEInvoice.setVisibility(View.GONE);
        // The tag carries the bound position to ViewHolder.onClick, which has no other link to the
        // record. It is rewritten on each bind, so a recycled holder points at its current record.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return heatDetails == null ? 0 : heatDetails.size();
    }

    public void setOnInvoiceClickListener(OnInvoiceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // equals is called on the literal, so a null heat type falls through to -1 rather than
        // throwing.
        if ("basic_heating_money".equals(heatDetails.get(position).getHeatType())) {
            return basicViewType;
        } else if ("heating_money".equals(heatDetails.get(position).getHeatType())) {
            return heatingViewType;
        }

        return -1;
    }

    /**
     * Non-static, so that onClick can reach the adapter's context, heatDetails and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.heating_period)
        TextView heatingPeriod;
        @BindView(R.id.heating_state)
        TextView heatingState;
        @BindView(R.id.area)
        TextView area;
        @BindView(R.id.univalent)
        TextView univalent;
        @BindView(R.id.heating_charge)
        TextView heatingCharge;
        @BindView(R.id.down_e_invoice)
        Button downEInvoice;
        @BindView(R.id.ll_area)
        LinearLayout ll_area;
        @BindView(R.id.ll_head_state)
        LinearLayout ll_head_state;
        @BindView(R.id.ll_univalent)
        LinearLayout ll_univalent;
        @BindView(R.id.ll_heating_charge)
        RelativeLayout ll_heating_charge;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The holder itself handles clicks on the invoice button.
            downEInvoice.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Unboxes the Integer tag that onBindViewHolder stored.
            int position = (int) itemView.getTag();
            ToastUtil.showToast(context, heatDetails.get(position).getFpdms());
            if (listener != null) {
                listener.onInvoiceClick(heatDetails.get(position).getFpdms());
            }
        }
    }

    /**
     * Receives the getFpdms value of the record whose invoice button was pressed.
     */
    public interface OnInvoiceClickListener {
        void onInvoiceClick(String FPDM);
    }
}
