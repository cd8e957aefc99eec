/*
 * Shows a product's specification picker: image, price, stock note, a list of attribute groups
 * whose values can be chosen, and a quantity stepper with a confirm button. newInstance packs the
 * action, item and promotion into arguments, and onActivityCreated reads them in initSkuData.
 * initSkuData marks the values already chosen, builds a dash-joined id string and a space-joined
 * name string, and then the listeners are wired and EventBus registration follows. A value click
 * rewrites one slot of those strings and asks a new SkuPresenter to load the spec; the spec handed
 * to onSpecLoaded resets price, image, SKU code and stock. Confirming, by the button or by a
 * BusEvent, hides the panel of the host DetailActivity and passes the choice to the confirm
 * listener.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Adapter.ShopPage.SkuPropertyAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.ShopPage.SkuView;
import com.jallanex.MengTai.Model.ShopCartPage.SpecJsonModel;
import com.jallanex.MengTai.Model.ShopPage.AttributeValueModel;
import com.jallanex.MengTai.Model.ShopPage.ChoosedAttributeInValueJson;
import com.jallanex.MengTai.Model.ShopPage.ItemDetailModel;
import com.jallanex.MengTai.Model.ShopPage.SpceResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.DetailActivity;
import com.jallanex.MengTai.presenter.ShopPage.SkuPresenter;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.SDK.Event.BusEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be hosted by a DetailActivity, because closing and confirming both cast getActivity() to
 * that type.
 */
@SuppressLint("ValidFragment")
public class SkuFragment extends BaseFragment implements SkuView {

    @BindView(R.id.iv_sku_product_img)
    ImageView iv_sku_product_img;
    @BindView(R.id.tv_sku_price)
    TextView tv_sku_price;
    @BindView(R.id.tv_sku_repertory)
    TextView tv_sku_repertory;
    @BindView(R.id.iv_sku_del_img)
    ImageView iv_sku_del_img;
    @BindView(R.id.tv_sku_property)
    TextView tv_sku_property;
    @BindView(R.id.ll_sku_cart_minus_or_add)
    LinearLayout ll_sku_cart_minus_or_add;
    @BindView(R.id.iv_sku_cart_minus)
    ImageView iv_sku_cart_minus;
    @BindView(R.id.et_sku_cart_number)
    EditText et_sku_cart_number;
    @BindView(R.id.iv_sku_cart_plus)
    ImageView iv_sku_cart_plus;
    @BindView(R.id.rcv_sku_property)
    RecyclerView rcv_sku_property;
    @BindView(R.id.btn_sku_confirm)
    Button btn_sku_confirm;

    /**
     * Stock of the spec last passed to onSpecLoaded, parsed from text; it stays 0 until the first
     * spec arrives.
     */
    private int stock;
    /**
     * Receives the confirmed choice; it may stay null, and then confirming only hides the panel.
     */
    public OnSkuConfirmListener confirmListener;
    private SkuPresenter skuPresenter;
    private SpceResponse spceResponse;
    private ItemDetailModel itemDetail;
    private SkuPropertyAdapter propertyAdapter;
    /**
     * Read from the arguments and passed unchanged to the listener by the confirm button; a
     * BusEvent supplies its own action instead.
     */
    private int action = 0;
    /**
     * Reset to 1 by each spec reply; the stepper writes each new count here as well as into the
     * number field.
     */
    private int quantity = 1;//购买数量
    private String skuNo;//规格码
    /**
     * Becomes true on the first value click and is never reset here; it makes the plus button
     * check the spec reply's stock instead of the item's stock.
     */
    private boolean hasSpecSelected = false;//是否选择规格属性
    /**
     * Value ids in attribute-group order, joined by "-", e.g. "A-B"; onPropertySelected splits on
     * "-" and replaces the slot of the clicked group.
     */
    private String selectedValueIds = "";//规格属性Id
    /**
     * Value names joined by single spaces, e.g. "Red L"; onPropertySelected splits on " " and
     * replaces the same slot it replaces in the ids.
     */
    private String selectedValueNames = "";//规格属性名称
    private String promotion;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sku;
    }


    /**
     * 每次属性改变成功返回新的SpceResponse
     * 请求接口后更新规格、价格、图片、库存等属性信息
     */
    @Override
    public void onSpecLoaded(SpceResponse response) {
        // A new spec restarts the count at one; the value click has already set the field to "1".
        quantity = 1;
        spceResponse = response;
        if (spceResponse != null) {
            // The price is shown as returned, without the "¥" prefix that initSkuData adds.
            tv_sku_price.setText(spceResponse.getSelecSpceData().getPrice());//商品价格
            Glide.with(context).load(spceResponse.getSelecSpceData().getCenterPictureUrl())//商品图片
                    .into(iv_sku_product_img);
            skuNo = spceResponse.getSelecSpceData().getSkuNo();
            tv_sku_property.setText(selectedValueNames);
            // Stock arrives as a string; a non-numeric value throws NumberFormatException here.
            stock = Integer.parseInt(spceResponse.getSelecSpceData().getStock());
            // Plus is enabled only when stock exceeds the freshly reset quantity of 1: stock 1
            // shows the shortage note and disables plus, stock 2 enables it.
            if (stock > quantity) {
                tv_sku_repertory.setText("(库存充足)");
                iv_sku_cart_plus.setEnabled(true);
            } else {
                tv_sku_repertory.setText("(库存不足)");
                iv_sku_cart_plus.setEnabled(false);
            }
        }
    }

    @Override
    public String getProductUuid() {
        // Comes from the item passed through newInstance; itemDetail is null until initSkuData has
        // run, so an earlier call throws.
        return itemDetail.getProductUuid();
    }

    @Override
    public String getSelectedValueIds() {
        // Returns the dash-joined ids that initSkuData builds and each value click rebuilds.
        return selectedValueIds;
    }

    @Override
    public String getPromotion() {
        return promotion;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public Context getViewContext() {
        return null;
    }


    /**
     * The argument keys must match those read in initSkuData; the item travels as a Serializable.
     */
    public static SkuFragment newInstance(int ration, ItemDetailModel itemDetail, String promotion) {
        SkuFragment f = new SkuFragment();
        Bundle args = new Bundle();
        args.putInt("action", ration);
        args.putSerializable("itemModel", itemDetail);
        args.putCharSequence("promotion", promotion);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: initSkuData creates propertyAdapter, which initListener then uses, and
        // both need the bound views.
        super.onActivityCreated(savedInstanceState);
        //初始化数据
        initSkuData();
        //设置监听
        initListener();
        // From here on, a BusEvent posted on any thread is handled on the main thread by
        // onEveMain.
        EventBus.getDefault().register(this);

    }

    /**
     * 初始化数据
     */
    private void initSkuData() {
        // The arguments must have been set through newInstance; without them getArguments() is
        // null and this throws.
        action = getArguments().getInt("action");//方式
        itemDetail = (ItemDetailModel) getArguments().getSerializable("itemModel");
        promotion = getArguments().getString("promotion");
        skuNo = itemDetail.getSkuNo();    //sku编码
        et_sku_cart_number.setText(String.valueOf(quantity));//数量
        // Typing is disabled in the count field, so only the minus and plus buttons change it.
        et_sku_cart_number.setEnabled(false);
        tv_sku_price.setText("¥" + itemDetail.getShopPrice());//商品价格
        Glide.with(context).load(itemDetail.getSmallImageUrl())//商品图片(小图)
                .into(iv_sku_product_img);
        rcv_sku_property.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The chosen names and ids are worked out only when the item has attribute groups;
        // otherwise both strings stay empty.
        if (itemDetail.getSelectAttrValues() != null && itemDetail.getSelectAttrValues().length > 0) {
            StringBuffer valueNamesBuffer = new StringBuffer("");
            List<String> list = new ArrayList<>();
            // The values listed in the stock's spec model count as the current choice: their uuids
            // go into a list for the matching below, and their names are joined by spaces.
            SpecJsonModel[] specModel = itemDetail.getAttrStock().getSpecModel();
            // A missing spec model is treated as no chosen values, which leaves the names empty
            // and marks every value unselected.
            if (specModel == null) specModel = new SpecJsonModel[0];
            for (int i = 0; i < specModel.length; i++) {
                SpecJsonModel attributeInValueModel = specModel[i];
                list.add(attributeInValueModel.getValueUuid());
                if (i == 0) {
                    valueNamesBuffer.append(attributeInValueModel.getValue());
                } else {
                    valueNamesBuffer.append(" ").append(attributeInValueModel.getValue());
                }
            }
            selectedValueNames = valueNamesBuffer.toString();
            tv_sku_property.setText(selectedValueNames);
            StringBuffer valueIdsBuffer = new StringBuffer("");
            // Each value of each group is marked selected exactly when its uuid is in that list,
            // and the matched uuids are joined by "-" in group order, then value order.
            for (int i = 0; i < itemDetail.getSelectAttrValues().length; i++) {
                ChoosedAttributeInValueJson choosedAttributeInValueJson = itemDetail.getSelectAttrValues()[i];
                for (int j = 0; j < choosedAttributeInValueJson.getValues().length; j++) {
                    AttributeValueModel bean = choosedAttributeInValueJson.getValues()[j];
                    if (list.contains(bean.getValueUuid())) {
                        bean.setIsSelected(true);
                        // Only a match at the first value of the first group goes in without a
                        // separator, so if the first match comes later the string starts with "-":
                        // matches at group 0 value 1 and group 1 value 0 give "-X-Y".
                        if (j == 0 && i == 0) {
                            valueIdsBuffer.append(bean.getValueUuid());
                        } else {
                            valueIdsBuffer.append("-").append(bean.getValueUuid());
                        }
                    } else {
                        bean.setIsSelected(false);
                    }
                }
            }
            //sku属性信息ID
            selectedValueIds = valueIdsBuffer.toString();

        }
        //规格adapter
        propertyAdapter = new SkuPropertyAdapter(getActivity(), itemDetail.getSelectAttrValues(), selectedValueIds, itemDetail);
        // The adapter gets the same group array that was just marked, together with the joined
        // ids.
        rcv_sku_property.setAdapter(propertyAdapter);
        rcv_sku_property.setHasFixedSize(true);
    }

    /**
     * sku 确认选择监听
     */
    public void setConfirmListener(OnSkuConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 为控件设置监听
     */
    private void initListener() {


        // Each value click resets the shown count to 1 and records that a spec is chosen, then
        // onPropertySelected rewrites the selection and requests the new spec.
        propertyAdapter.setListener(new SkuPropertyAdapter.OnSkuValueClickListener() {
            @Override
            public void onValueClick(View view, int styleIndex, int attrIndex) {
                hasSpecSelected = true;
                et_sku_cart_number.setText("1");
                onPropertySelected(styleIndex, attrIndex);
            }
        });

        // Closing only hides DetailActivity's panel and clears its showing flag; the selection
        // made so far is kept.
        iv_sku_del_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DetailActivity) getActivity()).skuPanel.hide();
                ((DetailActivity) getActivity()).isSkuShowing = false;
            }
        });

        iv_sku_cart_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = 0 ;
                count = Integer.valueOf(et_sku_cart_number.getText().toString());
                // The count never goes below 1: at 1 a toast is shown and nothing changes.
                if (count < 2) {
                    Toast.makeText(context, "不能再减了", Toast.LENGTH_SHORT).show();
                } else {
                    count-- ;
                    quantity = count ;
                    et_sku_cart_number.setText(String.valueOf(count));
                }
            }
        });

        iv_sku_cart_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = 0;
                count = Integer.valueOf(et_sku_cart_number.getText().toString());
                // Before any value click the limit is the item's own stock, and after one it is
                // the stock from the latest spec reply; with no such data the count rises without
                // a limit.
                if (!hasSpecSelected) {
                    if (itemDetail != null) {
                        // The increment stops once count reaches stock. With stock 3 the count goes
                        // 1→2→3, then shows the toast.
                        if (count >= Integer.parseInt(itemDetail.getStock())) {
                            ToastUtil.show(context, "库存不足,不能在加了");
                            tv_sku_repertory.setText("(库存不足)");
                        } else {
                            count++;
                            quantity = count;
                        }
                    } else {
                        count++;
                        quantity = count;
                    }
                } else {
                    if (spceResponse != null && spceResponse.getSelecSpceData() != null) {
                        if (count >= Integer.parseInt(spceResponse.getSelecSpceData().getStock())) {
                            ToastUtil.show(context, "库存不足,不能在加了");
                            tv_sku_repertory.setText("(库存不足)");
                        } else {
                            count++;
                            quantity = count;
                        }
                    } else {
                        count++;
                        quantity = count;
                    }
                }
                // The field is rewritten on every press, with the old number when the limit was
                // hit.
                et_sku_cart_number.setText(String.valueOf(count));
            }
        });

        btn_sku_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemDetail == null) {
                    if (quantity == 0) {
                        ToastUtil.show(getActivity(), "请输入购买数量");
                    } else {
                        if (stock > quantity) {
                            ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            confirmSelection(action);

                        } else {
                            ToastUtil.show(getActivity(), "库存不足");
                        }
                        confirmSelection(action);

                    }
                } else {
                    // With an item present, a nonzero quantity hides the soft keyboard of the
                    // focused view and confirms with the fragment's stored action.
                    if (quantity == 0) {
                        ToastUtil.show(getActivity(), "请输入购买数量");
                    } else {
                        ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        confirmSelection(action);
                    }
                }

            }
        });


    }

    /**
     * styleIndex picks the attribute group and attrIndex the value inside it; that group's slot is
     * overwritten, so ids "A-B" with value C clicked in group 1 become "A-C". styleIndex must be
     * below the slot count, or the assignment throws.
     */
    public void onPropertySelected(int styleIndex, int attrIndex) {
        // Removes the single leading "-" that initSkuData can leave, e.g. "-B-C" becomes "B-C".
        if (selectedValueIds.startsWith("-")) {
            selectedValueIds = selectedValueIds.substring(1);
        }
        // With empty selectedValueIds, split yields a single empty slot, so only a click in group
        // 0 fits.
        String[] categoryIds = selectedValueIds.split("-");
        String[] categoryNames = selectedValueNames.split(" ");
        ChoosedAttributeInValueJson choosedAttributeInValueJson = itemDetail.getSelectAttrValues()[styleIndex];
        // Exactly one value in the clicked group ends up selected; the other groups keep their
        // flags.
        for (int j = 0; j < choosedAttributeInValueJson.getValues().length; j++) {
            AttributeValueModel bean = choosedAttributeInValueJson.getValues()[j];
            if (j == attrIndex) {
                bean.setIsSelected(true);
                categoryIds[styleIndex] = bean.getValueUuid();
                categoryNames[styleIndex] = bean.getValue();
            } else {
                bean.setIsSelected(false);
            }
        }

        StringBuffer newCategoryNames = new StringBuffer("");
        StringBuffer newCategoryIds = new StringBuffer("");
        // Joins every slot again, so one click changes only the clicked group's entry in each
        // string.
        for (int i = 0; i < categoryIds.length; i++) {
            if (i == 0) {
                newCategoryIds.append(categoryIds[i]);
                newCategoryNames.append(categoryNames[i]);
            } else {
                newCategoryIds.append("-").append(categoryIds[i]);
                newCategoryNames.append(" ").append(categoryNames[i]);
            }
        }
        // Rebuilt with the same separators as initSkuData, so later clicks split them the same way.
        selectedValueIds = newCategoryIds.toString();
        selectedValueNames = newCategoryNames.toString();
        // The group was changed in place, so this writes back the same reference; the adapter is
        // then given the array and redrawn.
        itemDetail.getSelectAttrValues()[styleIndex] = choosedAttributeInValueJson;
        propertyAdapter.setAttributes(itemDetail.getSelectAttrValues());
        propertyAdapter.notifyDataSetChanged();
        //请求规格接口
        skuPresenter = new SkuPresenter(this);
        skuPresenter.loadSpec();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听函数
     */
    public interface OnSkuConfirmListener {
        /**
         * Receives the SKU code, the space-joined value names, the item whose skuNo has just been
         * set, the count and the action.
         */
        void onConfirm(String skuNo, String selectedValueNames, ItemDetailModel itemDetail, int quantity, int action);
    }

    /**
     * The panel is hidden first, so it closes even when no listener is set; the item's skuNo is
     * then overwritten with the latest code.
     */
    private void confirmSelection(int action) {
        ((DetailActivity) getActivity()).skuPanel.hide();
        ((DetailActivity) getActivity()).isSkuShowing = false;

        itemDetail.setSkuNo(skuNo);
        if (confirmListener != null) {
            confirmListener.onConfirm(skuNo, selectedValueNames, itemDetail, quantity, action);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMain(BusEvent event) {
        if (itemDetail == null) {
            if (quantity == 0) {
                ToastUtil.show(getActivity(), "请输入购买数量");
            } else {
                if (stock > quantity) {
                    ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    confirmSelection(event.action);

                } else {
                    ToastUtil.show(getActivity(), "库存不足");
                }
                confirmSelection(event.action);

            }
        } else {
            if (quantity == 0) {
                ToastUtil.show(getActivity(), "请输入购买数量");
            } else {
                ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                confirmSelection(event.action);
            }
        }
    }

}
