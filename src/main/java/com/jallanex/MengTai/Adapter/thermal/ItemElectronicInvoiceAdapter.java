/*
 * Inner list of the invoice block. Each row shows one entry's fylb text next to a button.
 * ElectronicInvoiceAdapter creates one instance per bound invoice with that invoice's entries.
 * Each holder registers itself as its button's click handler once, when it is built.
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

import com.jallanex.MengTai.Model.thermal.ElectronicInvoice;
import com.jallanex.MengTai.R;

import java.util.List;

public class ItemElectronicInvoiceAdapter extends RecyclerView.Adapter<ItemElectronicInvoiceAdapter.ViewHolder> {

    private Context context;
    private List<ElectronicInvoice.FpsllistBean> beans;

    public ItemElectronicInvoiceAdapter(Context context, List<ElectronicInvoice.FpsllistBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @NonNull
    @Override
    public ItemElectronicInvoiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_electronic_invoice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemElectronicInvoiceAdapter.ViewHolder holder, int position) {
        ElectronicInvoice.FpsllistBean bean = beans.get(position);

        bean.getUrl();
        // The fylb value is the only field of the entry that reaches the row's views.
        String fylb = bean.getFylb();
        holder.costCategory.setText(fylb);
    }

    @Override
    public int getItemCount() {
        // A null entry list gives zero rows.
        return beans == null ? 0 : beans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.cost_category)
        TextView costCategory;
        @BindView(R.id.down_e_invoice)
        Button down;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Registered once per holder rather than on each bind, so the same handler serves
            // every row the holder is recycled into.
            down.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
