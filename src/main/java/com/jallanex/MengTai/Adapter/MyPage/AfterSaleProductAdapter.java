/*
 * Binds product rows for after-sale screens from one of two sources: after-service detail records,
 * or plain order lines, which also carry a complaint's products. The after-service list wins in
 * both getItemCount and onBindViewHolder whenever it is non-empty, so callers feed one source at a
 * time through replaceAfterServiceItems, replaceOrderItems or showComplaint. Each row shows an
 * image, a name, the price with quantity and the joined specs. A tap opens after-sale detail,
 * product detail or complaint detail, depending on the source and on whether a complaint has been
 * set.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Mine.ComplaintsModel;
import com.jallanex.MengTai.Model.Mine.OrderAfterServiceDetailModel;
import com.jallanex.MengTai.Model.Mine.OrderDetailModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.AfterSaleComplaintDetailActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.AfterSaleDetailActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.Utils.ProductTagUtil;
import com.jallanex.MengTai.ViewHolder.MyPage.AfterSaleProductInfoViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

import java.util.ArrayList;
import java.util.Collections;

public class AfterSaleProductAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Both lists start empty and are never reassigned, only cleared and refilled, so they are
     * never null.
     */
    private ArrayList<OrderAfterServiceDetailModel> afterServiceItems = new ArrayList<>();
    private ArrayList<OrderDetailModel> orderDetailItems = new ArrayList<>();
    private AfterSaleSelectListener callback;
    /**
     * Compared against "1". Any other value, null included, makes rows call
     * ProductTagUtil.setTagIcon before the name is appended.
     */
    private String mode;
    /**
     * Set only by replaceOrderItems. It blanks the price on order-line rows only, never on
     * after-service rows.
     */
    private boolean priceHidden;
    /**
     * Set by showComplaint and never cleared here. Once it is non-null, order-line rows hide their
     * price and open the complaint detail screen instead of product detail.
     */
    private ComplaintsModel complaint;

    public interface AfterSaleSelectListener {
        void onUuidClicked(String uuid);

        void onCheckedAllChanged(boolean isChecked);
    }

    public AfterSaleProductAdapter(Context context, String mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setCallback(AfterSaleSelectListener callback) {
        this.callback = callback;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching to it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_after_sale_product_info, parent, false);
        return new AfterSaleProductInfoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AfterSaleProductInfoViewHolder) {
            final AfterSaleProductInfoViewHolder viewHolder = (AfterSaleProductInfoViewHolder) holder;
            // The branch order matches getItemCount: when after-service records exist, order lines
            // are ignored even if they are also filled.
            if (afterServiceItems != null && afterServiceItems.size() > 0) {
                // Image, price, quantity and specs come from the nested order line getOd(), while
                // the name comes from the record itself. A null getOd() throws at the image load.
                // The price is always shown here, whatever priceHidden or complaint hold.
                final OrderAfterServiceDetailModel model = afterServiceItems.get(position);
                //设置图片
                Glide.with(context)
                        .load(ApiEndpoints.EDITOR_FILE_URL_ALT + model.getOd().getProductMainImageKey())
                        .error(R.mipmap.ico_default_category)
                        .into(viewHolder.getImageView());
                // When mode is not "1", the name is appended after whatever setTagIcon put in the
                // view, so the tag stays in front. An empty name leaves only the tag.
                if (!"1".equals(mode)) {
                    ProductTagUtil.setTagIcon(context, mode, viewHolder.getNameView());
                    if (!TextUtils.isEmpty(model.getProductName())) {
                        viewHolder.getNameView().append(model.getProductName());
                    }
                } else {
                    // Cleared first so that a recycled row never keeps an earlier row's name when
                    // this product's name is empty.
                    viewHolder.getNameView().setText("");
                    if (!TextUtils.isEmpty(model.getProductName())) {
                        viewHolder.getNameView().setText(model.getProductName());
                    }
                }
                //设置价格和数量
                viewHolder.getPriceView().setText("¥" +
                        String.format("%.2f", model.getOd().getBasePrice()) +
                        "   x" + model.getOd().getBuyNum());

                //设置规格
                if (model.getOd().getSpecList() != null) {
                    // Specs are joined as "name : value  " per entry, e.g. "Color : Red  Size : L
                    // ". A null spec list clears the spec view.
                    String temp = "";
                    for (int i = 0; i < model.getOd().getSpecList().length; i++) {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(model
                                .getOd()
                                .getSpecList()[i]
                                .getName()
                                + " : " +
                                model.getOd().getSpecList()[i].getValue() + "  ");
                        // temp grows by one entry per spec, so an empty spec array ends as "", the
                        // same text a null list sets.
                        temp += buffer.toString();
                    }
                    viewHolder.getSpecView().setText(temp);
                } else {
                    viewHolder.getSpecView().setText("");
                }
                //设置监听
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // model is final, so the listener captures this row's record and opens its
                        // after-sale detail by after-service uuid.
                        Intent intent = new Intent(context, AfterSaleDetailActivity.class);
                        intent.putExtra("serviceUuid", model.getAfterServiceUuid());
                        context.startActivity(intent);
                    }
                });


            } else if (orderDetailItems != null && orderDetailItems.size() > 0) {
                // The same layout is filled from a plain order line; this list holds either normal
                // order items or a complaint's products.
                final OrderDetailModel model = orderDetailItems.get(position);
                //设置图片
                Glide.with(context)
                        .load(ApiEndpoints.EDITOR_FILE_URL_ALT + model.getProductMainImageKey())
                        .error(R.mipmap.ico_default_category)
                        .into(viewHolder.getImageView());
                if (!"1".equals(mode)) {
                    ProductTagUtil.setTagIcon(context, mode, viewHolder.getNameView());
                    if (!TextUtils.isEmpty(model.getProductName())) {
                        viewHolder.getNameView().append(model.getProductName());
                    }
                } else {
                    viewHolder.getNameView().setText("");
                    if (!TextUtils.isEmpty(model.getProductName())) {
                        viewHolder.getNameView().setText(model.getProductName());
                    }
                }
                //设置价格和数量
                if (complaint!=null||priceHidden){
                    // Either a complaint or priceHidden blanks the price. It is cleared rather
                    // than left alone so a recycled row never shows a price from an earlier bind.
                    viewHolder.getPriceView().setText("");
                }else{
                    // For example, basePrice 12.5 and buyNum 3 give "¥12.50   x3".
                    viewHolder.getPriceView().setText("¥" +
                            String.format("%.2f", model.getBasePrice()) +
                            "   x" + model.getBuyNum());
                }

                //设置规格
                if (model.getSpecList() != null) {
                    // Uses the same spec-joining rule as the after-service branch, reading the
                    // spec list straight from the order line.
                    String temp = "";
                    for (int i = 0; i < model.getSpecList().length; i++) {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(model
                                .getSpecList()[i]
                                .getName()
                                + " : " +
                                model.getSpecList()[i].getValue() + "  ");
                        temp += buffer.toString();
                    }
                    viewHolder.getSpecView().setText(temp);
                } else {
                    viewHolder.getSpecView().setText("");
                }

                //设置监听
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // complaint is read when the tap happens, not when the row is bound, so a
                        // later showComplaint also changes where already-bound rows lead.
                        if(complaint==null) {
                           //普通商品详情页
                            Intent intent = new Intent(context, GoodDetailActivity.class);
                            // The product detail screen gets "type" as the String "1" and the SKU
                            // number under "uuid".
                            intent.putExtra("type", "1");
                            intent.putExtra("uuid", model.getSkuNo());
                            context.startActivity(intent);
                        }else{
                           //投诉商品详情页
                            Intent intent = new Intent(context, AfterSaleComplaintDetailActivity.class);
                            // In complaint mode every row opens the same complaint by its uuid,
                            // whichever product was tapped.
                            intent.putExtra("complaintUuid", complaint.getUuid());
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // This must keep the same priority as onBindViewHolder, or positions would index the wrong
        // list. Two empty lists give zero rows and no placeholder.
        if (afterServiceItems.size() > 0) {
            return afterServiceItems.size();
        } else {
            return orderDetailItems.size();
        }
    }


    public void replaceAfterServiceItems(OrderAfterServiceDetailModel[] variable) {
        // Clears, then copies the array, and notifyDataSetChanged rebinds every row. A null array
        // makes Collections.addAll throw NullPointerException.
        this.afterServiceItems.clear();
        Collections.addAll(this.afterServiceItems, variable);
        notifyDataSetChanged();
    }

    public void replaceOrderItems(OrderDetailModel[] variable,boolean priceHidden) {
        // Stored before the rebind so the new rows read it. The after-service list and complaint
        // are left as they are, so order lines show only while no after-service records are held.
        this.priceHidden = priceHidden;
        this.orderDetailItems.clear();
        Collections.addAll(this.orderDetailItems, variable);
        notifyDataSetChanged();
    }

    public void showComplaint(ComplaintsModel complaint) {
        // Stored before rebinding so rows hide prices and route taps to this complaint. Its
        // getOdm() array replaces the order lines and must not be null.
        this.complaint = complaint;
        this.orderDetailItems.clear();
        Collections.addAll(this.orderDetailItems, complaint.getOdm());
        notifyDataSetChanged();
    }

}
