/*
 * Binds product rows for one store on the order-creation screen: image, name, spec text, price and
 * quantity. Quantity changes from the minus and plus buttons, or from typing into the count field,
 * go to OnNumChangeListener. Each change carries an empty store id, the product's sku number and
 * the new count. The buttons read the current count back from the EditText and never write it;
 * only the text watcher edits the field.
 */
package com.jallanex.MengTai.Adapter.ShopCarPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopCartPage.AttValues;
import com.jallanex.MengTai.Model.ShopCartPage.CartManagerProductModel;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.ToastUtil;

public class CreateOrderGoodsAdapter extends RecyclerView.Adapter {
    private CartManagerProductModel[] products;
    private Context context;
    private OnNumChangeListener listener;
    /**
     * 0 shows the quantity controls, and any other value hides them.
     */
    private int editable;


    /**
     * @param editable 可编辑的状态
     */
    public CreateOrderGoodsAdapter(Context context, CartManagerProductModel[] products,
                                   int editable, OnNumChangeListener listener) {
        this.editable = editable;
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_create_order_item_good, parent, false);
        return new GoodsViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        final CartManagerProductModel product = products[position];

        viewHolder.changeNumLayout.setVisibility(editable == 0 ? View.VISIBLE : View.GONE);
        // Each bind also adds a TextWatcher below, and this setText runs afterTextChanged on the
        // watchers attached to the field.
        viewHolder.numEdit.setText(String.valueOf(product.getBuyNum()));
        viewHolder.subButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lower bound is 1. At 2 the listener is told 1, and at 1 only a toast is
                // shown.
                int curNum = Integer.parseInt(viewHolder.numEdit.getText().toString());
                if (curNum > 1) {
                    curNum -= 1;
                    listener.onNumChanged("", product.getSkuNo(), curNum);
                } else {
                    ToastUtil.show(context, "已经最低，无法再减少");
                }
            }
        });
        viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int curNum = Integer.parseInt(viewHolder.numEdit.getText().toString());
                // The upper bound is the smaller of soldNum and 100. With soldNum 5, a count of 4
                // reports 5, and a count of 5 shows the toast.
                if (curNum < product.getSoldNum() && curNum < 100) {
                    curNum += 1;
                    listener.onNumChanged("", product.getSkuNo(), curNum);
                } else {
                    ToastUtil.show(context, "已达最大值");
                }
            }
        });
        viewHolder.numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit of the Editable re-enters this watcher, and only text that passes all
                // checks is reported. An empty field gets "1". A leading '0' is removed, so "05"
                // becomes "5", and "0" becomes empty and then "1". soldNum is checked before 100,
                // so with soldNum 150 the input "120" becomes "100" with a toast, and with soldNum
                // 50 it becomes "50" with no toast.
                if (editable != null && editable.length() > 0) {
                    if (editable.length() > 0 && editable.charAt(0) == '0') {
                        editable.delete(0, 1);
                    } else if (Integer.parseInt(editable.toString()) > product.getSoldNum()) {
                        editable.replace(0, editable.length(), String.valueOf(product.getSoldNum()));
                    } else if (Integer.parseInt(editable.toString()) > 100) {
                        editable.replace(0, editable.length(), String.valueOf(100));
                        ToastUtil.show(context, "购物车上限为100");
                    } else {
                        listener.onNumChanged("", product.getSkuNo(), Integer.valueOf(editable.toString()));
                    }
                } else {
                    editable.append('1');
                }
            }
        });
        // An empty image path falls back to the bundled placeholder; any other path is appended to
        // ApiEndpoints.EDITOR_FILE_URL.
        if (TextUtils.isEmpty(product.getProductImg())) {
            Glide.with(context).load(R.mipmap.bg_default_good).into(viewHolder.avatar);
        } else {
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + product.getProductImg())
                    .into(viewHolder.avatar);
        }
        viewHolder.nameView.setText(product.getProductName());
        AttValues[] specList = product.getSpecList();
        if (specList != null && specList.length > 0) {
            // Each spec becomes "name:value;" and the final ';' is cut off, so specs (a,1) and
            // (b,2) show "a:1;b:2". A null or empty list shows "无属性".
            StringBuffer buffer = new StringBuffer();
            for (AttValues sku :
                    specList) {
                buffer.append(sku.getName()).append(":").append(sku.getValue()).append(";");
            }
            viewHolder.attrView.setText(buffer.substring(0, buffer.length() - 1));
        } else {
            viewHolder.attrView.setText("无属性");
        }
        // The base price is shown as it comes, with no money formatting.
        viewHolder.priceView.setText("¥" +product.getBasePrice());
    }

    @Override
    public int getItemCount() {
        return products != null ? products.length : 0;
    }

    /**
     * Every call from this adapter passes "" as storeId; the caller that owns the store fills it
     * in.
     */
    public interface OnNumChangeListener {
        void onNumChanged(String storeId, String productId, int num);
    }

    private class GoodsViewHolder extends RecyclerView.ViewHolder {
        private final ImageView avatar;
        private final TextView nameView;
        private final TextView attrView;
        private final LinearLayout changeNumLayout;
        private final ImageView subButton;
        private final EditText numEdit;
        private final ImageView addButton;
        private final TextView priceView;

        GoodsViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_create_order_good_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_create_order_good_name);
            attrView = (TextView) itemView.findViewById(R.id.tv_create_order_good_attr);
            changeNumLayout = (LinearLayout) itemView.findViewById(R.id.ll_create_order_change_num);
            subButton = (ImageView) itemView.findViewById(R.id.iv_create_order_good_sub);
            numEdit = (EditText) itemView.findViewById(R.id.et_create_order_good_num);
            addButton = (ImageView) itemView.findViewById(R.id.iv_create_order_good_add);
            priceView = (TextView) itemView.findViewById(R.id.tv_create_order_item_good_price);
        }
    }

}
