/*
 * Lists payment records, one row per record, showing the heat user code, order id, total price,
 * paid amount and operation time. Tapping a row's details button opens
 * ThermalPaymentDetailsActivity for that record. onBindViewHolder stores the row position as the
 * item view's tag, and the holder's click handler reads that tag to find the record, so a row must
 * be bound before its click can be resolved.
 */
package com.jallanex.MengTai.Adapter.thermal;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.thermal.PaymentRecord;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.thermal.ThermalPaymentDetailsActivity;

import java.util.List;

/**
 * 缴费记录列表界面 - Adapter
 */
public class PaymentRecordAdapter extends RecyclerView.Adapter<PaymentRecordAdapter.ViewHolder> {

    private Context context;
    private List<PaymentRecord.ResultBean.ResultsBean> records;

    public PaymentRecordAdapter(Context context, List<PaymentRecord.ResultBean.ResultsBean> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public PaymentRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentRecordAdapter.ViewHolder holder, int position) {

        PaymentRecord.ResultBean.ResultsBean resultsBean = records.get(position);

        final String heatUserCode = resultsBean.getHeatUserCode();
        final String orderCode = resultsBean.getOrderId();
        double totalCost = resultsBean.getTotalPrice();
        // The parentheses make the two values add as numbers before the string conversion. If both
        // return doubles, 100.0 and 20.0 give "120.0". Without the parentheses the text would read
        // "100.020.0".
        String actualAmount = "" + (resultsBean.getPayPrice() + resultsBean.getWealSmallMoney());
        final String payTime = resultsBean.getCreateOpeTime();

        holder.thermalCode.setText(heatUserCode);
        holder.orderCode.setText(orderCode);
        // Concatenating with an empty string gives Java's default double text, so 58.5 shows as
        // "58.5" and 60 as "60.0".
        holder.totalCost.setText("" + totalCost);
        holder.actualAmount.setText(actualAmount);
        holder.payTime.setText(payTime);

        // The tag is set again on every rebind, so it holds the position this holder was last
        // bound to, as a boxed Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null record list counts as empty.
        return records == null ? 0 : records.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.thermal_code)
        TextView thermalCode;
        @BindView(R.id.order_code)
        TextView orderCode;
        @BindView(R.id.total_cost)
        TextView totalCost;
        @BindView(R.id.actual_amount)
        TextView actualAmount;
        @BindView(R.id.pay_time)
        TextView payTime;
        @BindView(R.id.details)
        Button details;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The listener is attached once per holder and reads the tag when clicked, so it does
            // not depend on which row is currently bound.
            details.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The Integer tag from onBindViewHolder is unboxed and used to index the adapter's
            // current list. The record at that index goes in the "result" extra, and for that
            // putExtra overload to compile the record type must be Serializable or Parcelable.
            int i = (int) itemView.getTag();
            Intent intent = new Intent(context, ThermalPaymentDetailsActivity.class);
            intent.putExtra("result", records.get(i));
            context.startActivity(intent);
        }
    }

}
