/*
 * Lists a thermal account's heating periods, one row per accountinfo entry. Each row shows the
 * period text (cnq), an optional supply-state line, and a nested RecyclerView of the period's
 * cnqqflist entries built by ThermalPaymentDetailsHeatingTypeAdapter. Only a period equal to
 * "2019-2020" shows the state line, filled from the gnzt of its first cnqqflist entry. The area,
 * unit price and heating charge sections are hidden on every bind, and the nested list is made
 * visible.
 */
package com.jallanex.MengTai.Adapter.thermal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.thermal.ThermalAccount;
import com.jallanex.MengTai.R;

import java.util.List;

public class ThermalPaymentDetailsAdapter extends RecyclerView.Adapter<ThermalPaymentDetailsAdapter.ViewHolder> {

    private Context context;
    private List<ThermalAccount.AccountBean.AccountinfoBean> accountInfos;

    public ThermalPaymentDetailsAdapter(Context context, List<ThermalAccount.AccountBean.AccountinfoBean> accountInfos) {
        this.accountInfos = accountInfos;
        this.context = context;
    }

    @NonNull
    @Override
    public ThermalPaymentDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_thermal_payment_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThermalPaymentDetailsAdapter.ViewHolder holder, final int position) {

        holder.heatingPeriod.setText(accountInfos.get(position).getCnq());
        // TextUtils.equals accepts null, so a null cnq takes the else branch and hides the state
        // line.
        if (TextUtils.equals(accountInfos.get(position).getCnq(), "2019-2020")) {
            // Visibility is set in both branches because holders are recycled. Without this, a
            // state line shown for one period would stay visible on a row for another period.
            holder.ll_head_state.setVisibility(View.VISIBLE);
            // Only the first cnqqflist entry supplies the state, and the entries after it do not
            // affect the label.
            String gnzt = accountInfos.get(position).getCnqqflist().get(0).getGnzt();
            if (!TextUtils.isEmpty(gnzt)) {
                // The codes are checked with contains in this order, so a value holding several
                // codes takes the first match. A non-empty value matching none of the three, like
                // an empty one, leaves the text unchanged.
                if (gnzt.contains("status_001")) {
                    holder.heatingState.setText("正常");
                } else if (gnzt.contains("status_002")) {
                    holder.heatingState.setText("停供");
                } else if (gnzt.contains("status_004")) {
                    holder.heatingState.setText("拆网");
                }
            }
        } else {
            holder.ll_head_state.setVisibility(View.GONE);
        }
        // Fixed size tells the nested list that its own size does not depend on its adapter
        // contents. Turning off nested scrolling leaves scrolling to the outer list.
        holder.heatingType.setHasFixedSize(true);
        holder.heatingType.setNestedScrollingEnabled(false);
        // A new inner adapter is built on each bind, so a recycled row shows the cnqqflist of its
        // current period.
        ThermalPaymentDetailsHeatingTypeAdapter adapter = new ThermalPaymentDetailsHeatingTypeAdapter(context, accountInfos.get(position).getCnqqflist());
        holder.heatingType.setLayoutManager(new LinearLayoutManager(context));
        holder.heatingType.setAdapter(adapter);

        // These sections are hidden for every row on each bind, and the nested heating-type list
        // is shown in their place.
        holder.ll_area.setVisibility(View.GONE);
        holder.ll_univalent.setVisibility(View.GONE);
        holder.ll_heating_charge.setVisibility(View.GONE);
        holder.heatingType.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list of account info entries gives zero rows.
        return accountInfos == null ? 0 : accountInfos.size();
    }

    /**
     * The holder is static, so it holds no reference to the adapter. All data reaches its views
     * through onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.heating_period)
        TextView heatingPeriod;
        @BindView(R.id.heating_state)
        TextView heatingState;
        @BindView(R.id.item_rv_heart_type)
        RecyclerView heatingType;
        @BindView(R.id.ll_head_state)
        LinearLayout ll_head_state;
        @BindView(R.id.ll_area)
        LinearLayout ll_area;
        @BindView(R.id.ll_univalent)
        LinearLayout ll_univalent;
        @BindView(R.id.ll_heating_charge)
        RelativeLayout ll_heating_charge;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
