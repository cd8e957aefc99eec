/*
 * Renders a two-level list. Each outer row shows an invoice's fpsl text as its heading and holds a
 * nested RecyclerView that lists the invoice's fpsllist entries through
 * ItemElectronicInvoiceAdapter. The outer list is fixed at construction, and a null list gives
 * zero rows.
 */
package com.jallanex.MengTai.Adapter.thermal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.thermal.ElectronicInvoice;
import com.jallanex.MengTai.R;

import java.util.List;

public class ElectronicInvoiceAdapter extends RecyclerView.Adapter<ElectronicInvoiceAdapter.ViewHolder> {

    private Context context;
    private List<ElectronicInvoice> invoices;

    public ElectronicInvoiceAdapter(Context context, List<ElectronicInvoice> invoices) {
        this.context = context;
        this.invoices = invoices;
    }

    @NonNull
    @Override
    public ElectronicInvoiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_block_electronic_invoice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ElectronicInvoiceAdapter.ViewHolder holder, int position) {

        ElectronicInvoice electronicInvoice = invoices.get(position);

        String fpsl = electronicInvoice.getFpsl();
        // The fpsl value of the invoice is used only as the heading text of the block.
        holder.cycle.setText(fpsl);

        List<ElectronicInvoice.FpsllistBean> fpsllist = electronicInvoice.getFpsllist();
        // A new layout manager and a new inner adapter are created on every bind. A recycled
        // holder therefore shows the entries of the invoice it is now bound to, not those of its
        // previous row.
        holder.rv.setLayoutManager(new LinearLayoutManager(context));
        ItemElectronicInvoiceAdapter adapter = new ItemElectronicInvoiceAdapter(context, fpsllist);
        holder.rv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null invoice list counts as empty.
        return invoices == null ? 0 : invoices.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cycle)
        TextView cycle;
        @BindView(R.id.item_electronic_invoice)
        RecyclerView rv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
