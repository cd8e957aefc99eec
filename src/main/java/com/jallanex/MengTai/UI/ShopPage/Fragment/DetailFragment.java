/*
 * Keeps the product data the detail page hands over and draws it in refreshViews, which does
 * nothing until initViews has found the views. The setters only store values. The flags preSale,
 * seckill and groupBuy then choose the activity line and the list shown, while service package
 * data takes precedence over everything else. A bottom-bar tap goes through chooseSku to a
 * SkuFragment in the host's panel, and the chooser's confirm returns to onConfirm. From there it
 * either adds to the cart through CartAddPresenter, with the result reported in onAddToCartSuccess
 * or showToast, or opens CreateOrderActivity with an order model. The host must be both a
 * DetailActivity and a GoodDetailActivity.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Adapter.GroupBuy.GroupBuyAdapter2;
import com.jallanex.MengTai.Adapter.GroupBuy.PreBuyMemberAdapter;
import com.jallanex.MengTai.Adapter.recycler.ServiceDetailAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Contract.shop.StoreHomeIndexView;
import com.jallanex.MengTai.Model.Category.CustomerProductResponse;
import com.jallanex.MengTai.Model.Category.ProductDetailInfoModel;
import com.jallanex.MengTai.Model.Category.ServiceGoodResponse;
import com.jallanex.MengTai.Model.SearchPage.GroupBuyModel;
import com.jallanex.MengTai.Model.ShopCartPage.GetCustomerProductModel;
import com.jallanex.MengTai.Model.ShopCartPage.GetPreProductOrderModel;
import com.jallanex.MengTai.Model.ShopCartPage.SpecJsonModel;
import com.jallanex.MengTai.Model.ShopPage.BannerInteractiveModel;
import com.jallanex.MengTai.Model.ShopPage.ItemDetailModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.CreateOrderActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.AddGroupActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.DetailActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.presenter.CartAddPresenter;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Event.CartCountEvent;
import com.jallanex.SDK.Utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The product tab of the detail page: picture, name, price (of the activity too), stock and the
 * chosen spec; the open groups of a group buy, who pre-bought, the items of a service package.
 * Its add-cart and buy buttons, pressed by the page's bottom bar, open the SKU chooser; the
 * chosen SKU and count then go to the cart or to the order.
 */
public class DetailFragment extends BaseFragment implements StoreHomeIndexView, SkuFragment.OnSkuConfirmListener {

    /**
     * Passed to SkuFragment and handed back unchanged in onConfirm, so that one chooser serves
     * both buttons.
     */
    private static final int ACTION_CART = 0;
    private static final int ACTION_BUY = 1;

    /**
     * Null until one of the product setters runs. Both chooseSku and onConfirm need it.
     */
    private CustomerProductResponse productResponse;
    private ServiceGoodResponse serviceGoodResponse;
    /**
     * These three flags are only ever set to true. refreshViews checks seckill first, then
     * preSale, then groupBuy, so only one of them shows.
     */
    private boolean preSale;
    private boolean seckill;
    private boolean groupBuy;
    private String promotionUuid;
    private String shareDistributorUuid;
    private String productName;
    private BannerInteractiveModel bannerModel;
    /**
     * The quantity of the latest cart add, kept until the presenter reports success, so the stored
     * count can be raised by it.
     */
    private int addedCount;

    /**
     * Exposed through getters so the page's bottom bar can trigger these buttons.
     */
    private View buyButton;
    private View addCartButton;
    private View shareButton;
    private ImageView imageView;
    private ImageView adView;
    private TextView nameText;
    private TextView priceText;
    private TextView activityText;
    private TextView stockText;
    private TextView specText;
    private TextView storeText;
    private RecyclerView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new CartAddPresenter();
    }

    @Override
    protected void initViews(View rootView) {
        buyButton = rootView.findViewById(R.id.btn_detail_buy);
        addCartButton = rootView.findViewById(R.id.btn_detail_add_cart);
        shareButton = rootView.findViewById(R.id.btn_detail_share);
        imageView = (ImageView) rootView.findViewById(R.id.iv_detail_image);
        adView = (ImageView) rootView.findViewById(R.id.iv_detail_ad);
        nameText = (TextView) rootView.findViewById(R.id.tv_detail_name);
        priceText = (TextView) rootView.findViewById(R.id.tv_detail_price);
        activityText = (TextView) rootView.findViewById(R.id.tv_detail_activity);
        stockText = (TextView) rootView.findViewById(R.id.tv_detail_stock);
        specText = (TextView) rootView.findViewById(R.id.tv_detail_spec);
        storeText = (TextView) rootView.findViewById(R.id.tv_detail_store);
        listView = (RecyclerView) rootView.findViewById(R.id.rv_detail_list);
        // With nested scrolling off, the list does not scroll by itself, and its parent does the
        // scrolling.
        listView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        listView.setNestedScrollingEnabled(false);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSku(ACTION_BUY);
            }
        });
        addCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSku(ACTION_CART);
            }
        });
    }

    @Override
    protected void setupViews(View rootView) {
        // Draws whatever the setters stored before the view existed.
        refreshViews();
    }

    public View getBuyButton() {
        return buyButton;
    }

    public View getAddCartButton() {
        return addCartButton;
    }

    public View getShareButton() {
        return shareButton;
    }

    /**
     * Used only when a buy opens the order screen, and only if non-empty.
     */
    public void setShareDistributorUuid(String shareDistributorUuid) {
        this.shareDistributorUuid = shareDistributorUuid;
    }

    /**
     * Used for the chooser, cart adds, group joins and pre-sale orders.
     */
    public void setPromotionUuid(String promotionUuid) {
        this.promotionUuid = promotionUuid;
    }

    /**
     * Takes effect at the next refreshViews.
     */
    public void setBannerModel(BannerInteractiveModel bannerModel) {
        this.bannerModel = bannerModel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
        // The name is shown only before any product or service data arrives, so it never
        // overwrites the product's own name.
        if (nameText != null && productResponse == null && serviceGoodResponse == null) {
            nameText.setText(productName);
        }
    }

    /**
     * Only stores the value. refreshViews must be called again before the view changes.
     */
    public void setProductData(CustomerProductResponse response, boolean isFromWb) {
        productResponse = response;
    }

    public void setProductData(ServiceGoodResponse response, boolean isFromWb) {
        serviceGoodResponse = response;
    }

    /**
     * Marks the product as pre-sale, which changes both the activity line and the buy path in
     * onConfirm.
     */
    public void setPreSaleData(CustomerProductResponse response, boolean isFromWb) {
        productResponse = response;
        preSale = true;
    }

    public void setSeckillData(CustomerProductResponse response, boolean isFromWb) {
        productResponse = response;
        seckill = true;
    }

    public void setGroupBuyData(CustomerProductResponse response, boolean isFromWb) {
        productResponse = response;
        groupBuy = true;
    }

    public String getAddressUuid() {
        // Returns "" when there is no product yet or no address on it, so the order intent always
        // gets a non-null string.
        if (productResponse == null || productResponse.getProductDetailInfo().getAddressUuid() == null) {
            return "";
        }
        return productResponse.getProductDetailInfo().getAddressUuid();
    }

    /**
     * Shows what has been set; before the view exists this waits for setupViews.
     */
    public void refreshViews() {
        if (nameText == null) {
            return;
        }
        // The ad image shows only when the banner has an image key. Otherwise it keeps its layout
        // visibility.
        if (bannerModel != null && !TextUtils.isEmpty(bannerModel.getImageUrl())) {
            adView.setVisibility(View.VISIBLE);
            Glide.with(this).load(ApiEndpoints.EDITOR_FILE_URL + bannerModel.getImageUrl()).into(adView);
        }
        // Service package data wins over product data, and this branch returns before any product
        // fields are drawn.
        if (serviceGoodResponse != null) {
            ServiceGoodResponse.GroupBuyModel group = serviceGoodResponse.getGroupBuyModel();
            nameText.setText(group.getGroupName());
            priceText.setText("¥" + group.getSalePrice());
            storeText.setText(group.getStoreName());
            Glide.with(this).load(ApiEndpoints.EDITOR_FILE_URL + group.getImageKey()).into(imageView);
            // A new adapter is set on every refresh, so the list is rebuilt each time.
            ServiceDetailAdapter adapter = new ServiceDetailAdapter(getActivity());
            listView.setAdapter(adapter);
            adapter.setProducts(serviceGoodResponse.getProductList());
            return;
        }
        // Until product data arrives, only the name from setProductName is shown.
        if (productResponse == null) {
            nameText.setText(productName);
            return;
        }
        ProductDetailInfoModel info = productResponse.getProductDetailInfo();
        Glide.with(this).load(ApiEndpoints.EDITOR_FILE_URL + info.getBigImageUrl()).into(imageView);
        nameText.setText(info.getProductName());
        priceText.setText("¥" + info.getShopPrice());
        stockText.setText("库存 " + info.getStock());
        // For example, spec values "红" and "XL" show as "已选 红 XL".
        specText.setText("已选 " + specNames(productResponse.getItemDetail()));
        // The store label is left as it was when the product has no store info.
        if (productResponse.getStoreInfo() != null) {
            storeText.setText(productResponse.getStoreInfo().getStoreName());
        }
        // Only the first matching flag is used, in the order seckill, preSale, groupBuy.
        if (seckill) {
            activityText.setVisibility(View.VISIBLE);
            activityText.setText("秒杀价 ¥" + productResponse.getSecKillPrice() + "  剩余 " + productResponse.getSaleStock());
        } else if (preSale) {
            activityText.setVisibility(View.VISIBLE);
            activityText.setText("定金 ¥" + productResponse.getDepositPrice() + "  尾款截止 " + productResponse.getEndTime());
            PreBuyMemberAdapter adapter = new PreBuyMemberAdapter(getActivity());
            listView.setAdapter(adapter);
            adapter.setMembers(productResponse.getPreBuyMembers());
        } else if (groupBuy) {
            activityText.setVisibility(View.VISIBLE);
            activityText.setText("拼团价 ¥" + productResponse.getGrouponPrice());
            // Each tap on an open group opens the join screen with this product's SKU, the group's
            // code and the promotion.
            GroupBuyAdapter2 adapter = new GroupBuyAdapter2(getActivity(), new GroupBuyAdapter2.OnGroupBuyClickListener() {
                @Override
                public void onGroupBuyClick(GroupBuyModel model) {
                    Intent intent = new Intent(getActivity(), AddGroupActivity.class);
                    intent.putExtra("skuNo", productResponse.getProductDetailInfo().getSkuNo());
                    intent.putExtra("grouponNo", model.getGroupCode());
                    intent.putExtra("promotionUuid", promotionUuid);
                    startActivity(intent);
                }
            });
            listView.setAdapter(adapter);
            adapter.setGroupBuys(productResponse.getGroupBuyList());
        }
    }

    private String specNames(ItemDetailModel item) {
        StringBuilder names = new StringBuilder();
        // Any missing level gives an empty string instead of failing.
        if (item != null && item.getAttrStock() != null && item.getAttrStock().getSpecModel() != null) {
            for (SpecJsonModel spec : item.getAttrStock().getSpecModel()) {
                // A single space goes only between values, never in front of the first one.
                names.append(names.length() > 0 ? " " : "").append(spec.getValue());
            }
        }
        return names.toString();
    }

    /**
     * Nothing to choose until the product has come.
     */
    private void chooseSku(int action) {
        // A tap before the product or its item detail has arrived does nothing.
        if (productResponse == null || productResponse.getItemDetail() == null) {
            return;
        }
        // The action is carried into the chooser and comes back in onConfirm.
        SkuFragment skuFragment = SkuFragment.newInstance(action, productResponse.getItemDetail(), promotionUuid);
        skuFragment.setConfirmListener(this);
        ((DetailActivity) getActivity()).showSkuPanel(skuFragment);
    }

    @Override
    public void onConfirm(String skuNo, String selectedValueNames, ItemDetailModel itemDetail, int quantity, int action) {
        // The chosen SKU is stored on the product info, and the spec line is updated, before
        // either path runs.
        ProductDetailInfoModel info = productResponse.getProductDetailInfo();
        info.setSelectSkuNo(skuNo);
        specText.setText("已选 " + selectedValueNames);
        // Cart adds stay on this page: the quantity is kept and the loading indicator stays up
        // until the presenter answers.
        if (action == ACTION_CART) {
            addedCount = quantity;
            showLoading();
            ((CartAddPresenter) presenter).addItemToCart(skuNo, promotionUuid, String.valueOf(quantity), info.getStoreUuid());
            return;
        }
        Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
        // Pre-sale orders send the quantity as a string together with the promotion. Every other
        // kind, including seckill and group buy, goes through the customer model with two "0"
        // fields.
        if (preSale) {
            intent.putExtra("preModel", new GetPreProductOrderModel(skuNo, String.valueOf(quantity), info.getStoreUuid(), promotionUuid));
        } else {
            intent.putExtra("customerModel", new GetCustomerProductModel(quantity, skuNo, "0", "0", info.getStoreUuid()));
        }
        // The sharer's id is attached only when one was set.
        if (!TextUtils.isEmpty(shareDistributorUuid)) {
            intent.putExtra("shareDistributorUuid", shareDistributorUuid);
        }
        // May be "" when the product carries no address.
        intent.putExtra("addressUuid", getAddressUuid());
        startActivity(intent);
    }

    /**
     * The cart count shown is the stored one with what was just added.
     */
    @Override
    public void onAddToCartSuccess() {
        // The loading indicator shown in onConfirm is hidden first.
        hideLoading();
        ((GoodDetailActivity) getActivity()).trackAddToCart();
        SharedPreferences data = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        // The stored count is a decimal string. For example, a stored "3" plus 2 just added gives
        // 5, which is saved back as "5".
        int count = Integer.parseInt(data.getString("cartNum", "0")) + addedCount;
        data.edit().putString("cartNum", String.valueOf(count)).apply();
        ((GoodDetailActivity) getActivity()).setCartBadge(String.valueOf(count));
        // Other screens receive the new count through the event, while this page's badge is set
        // directly.
        EventBus.getDefault().post(new CartCountEvent(count));
        ToastUtil.show(getActivity(), "加入购物车成功");
    }

    @Override
    public void showToast(String message) {
        // Failure messages arrive here too, so the indicator from a cart add is hidden before the
        // message shows.
        hideLoading();
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void showLoading() {
        ((GoodDetailActivity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((GoodDetailActivity) getActivity()).hideLoading();
    }
}
