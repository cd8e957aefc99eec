/*
 * Shows one product's detail screen in one of five sale modes (normal, nearby store, pre-sale,
 * seckill, group buy), chosen by the intent's "type" extra. initData reads the extras, builds
 * three page fragments, inflates the stub and calls findViews, which shows the bottom-bar controls
 * for that mode and wires the tab pager and every click handler. onAdsLoaded stores the first
 * banner and issues the product request for the mode. The matching on...Loaded callback stores the
 * response, sets the button labels and states, and pushes the data into the fragments. Most
 * handlers do nothing until that response exists. Purchase taps from logged-out users open the
 * login screen instead.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.umeng.socialize.UMShareAPI;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.Model.Category.CustomerProductResponse;
import com.jallanex.MengTai.Model.Category.ProductDetailInfoModel;
import com.jallanex.MengTai.Model.Category.ServiceGoodResponse;
import com.jallanex.MengTai.Model.Mine.GetAdsResponse;
import com.jallanex.MengTai.Model.ShopCartPage.GetCustomerProductModel;
import com.jallanex.MengTai.Model.ShopCartPage.GroupBuyParamModel;
import com.jallanex.MengTai.Model.ShopCartPage.SecKillParamsModel;
import com.jallanex.MengTai.Model.ShopPage.BannerInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.CreateOrderActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.ShopCarPageFragment;
import com.jallanex.MengTai.UI.ShopPage.Fragment.DetailFragment;
import com.jallanex.MengTai.UI.ShopPage.Fragment.GoodCommentFragment;
import com.jallanex.MengTai.UI.ShopPage.Fragment.GoodDetailFragment;
import com.jallanex.MengTai.UI.ShopPage.Fragment.ShopPageFragment;
import com.jallanex.MengTai.UI.StorePage.StoreOrderActivity;
import com.jallanex.MengTai.Utils.CustomViewPager;
import com.jallanex.MengTai.Utils.PopupwindowCustomized;
import com.jallanex.MengTai.presenter.shop.GoodDetailPresenter;
import com.jallanex.MengTai.view.shop.GoodDetailView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.UIKit.Alertview.AlertView;
import com.jallanex.SDK.Utils.DensityUtils;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.ArrayList;

public class GoodDetailActivity extends DetailActivity implements GoodDetailView {

    /**
     * Values of the "type" intent extra. findViews, the tab adapter and onAdsLoaded all branch on
     * them. Any other value shows no buy controls and sends no product request.
     */
    public static final int TYPE_NORMAL = 0;//普通商品
    public static final int TYPE_O2O = 1;//线下门店
    public static final int TYPE_PRE_SALE = 2;//预购
    public static final int TYPE_SECKILL = 3;//秒杀
    public static final int TYPE_GROUP_BUY = 4;//拼团

    /**
     * Set once in initData and never changed. It defaults to TYPE_NORMAL when the extra is
     * missing.
     */
    private int type;//TYPE_NORMAL,TYPE_O2O
    private String productUuid;//商品uuid
    private String productName;//商品名称
    /**
     * Passed unchanged to the presenter's pre-sale, seckill and group-buy requests, to the order
     * parameter models, and to DetailFragment.
     */
    private String promotionUuid;//秒杀/拼团/预购的活动uuid
    /**
     * Null until onProductLoaded, onPreSaleProductLoaded, onSeckillProductLoaded or
     * onGroupBuyProductLoaded runs, and for O2O it stays null. The click handlers test it before
     * reading product details.
     */
    private CustomerProductResponse productResponse;//商品信息
    /**
     * Filled only for O2O, by onServiceGoodLoaded.
     */
    private ServiceGoodResponse serviceGoodResponse;//线下门店
    private AlertView alertView;//自定义dialog
    /**
     * Stays null when the ads response has no entries, and null is then passed on to the
     * fragments.
     */
    private BannerInteractiveModel bannerModel;
    /**
     * Forwarded to DetailFragment and to each order intent only when it is non-empty.
     */
    private String shareDistributorUuid;//分销商uuid
    /**
     * Read from the "isFormWb" extra and passed with every product to DetailFragment's setters.
     */
    private boolean isFromWb=false;

    @BindView(R.id.iv_good_detail_empty)
    ImageView mImageView;
    @BindView(R.id.stub_good_detail)
    ViewStub mViewStub;

    /**
     * These views and those below stay null until findViews runs in initData.
     */
    ImageView backView;
    FrameLayout messageView;
    TextView messageBadgeView;
    ImageView shareView;
    LinearLayout titleLayout;
    ScrollIndicatorView indicatorView;
    CustomViewPager viewPager;

    private ImageView moreView;
    /**
     * 48dp converted to pixels in findViews; scrollTitleTo scales it.
     */
    public int titleOffset;
    private IndicatorViewPager indicatorHelper;
    private TextView buyButton, addCartButton;//普通商品
    private TextView serviceBuyButton;//线下门店
    private LinearLayout customerServiceLayout, shopLayout, homeLayout, cartLayout;//客服、商店、主页和购物车
    private TextView cartBadgeView;
    private TextView preBuyView;//预售
    private TextView seckillButton, singleBuyButton, groupBuyView;//秒杀、拼团
    /**
     * The order is fixed: index 0 is DetailFragment, 1 is GoodDetailFragment and 2 is
     * GoodCommentFragment. Every cast on fragments.get(n) in this class depends on that order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    /**
     * Hook that createPresenter delegates to. Casts of presenter to GoodDetailPresenter elsewhere
     * need whatever it returns to be a GoodDetailPresenter.
     */
    protected GoodDetailPresenter newPresenter() {
        return new GoodDetailPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData() {
        // The "type" extra defaults to TYPE_NORMAL. The other string extras are null when absent.
        type = getIntent().getIntExtra("type", TYPE_NORMAL);
        productUuid = getIntent().getStringExtra("uuid");
        productName = getIntent().getStringExtra("name");
        promotionUuid = getIntent().getStringExtra("promotionUuid");
        isFromWb = getIntent().getBooleanExtra("isFormWb", false);
        shareDistributorUuid = getIntent().getStringExtra("shareDistributorUuid");
        // Fragments are created before findViews, because the pager adapter built there reads this
        // list.
        fragments.add(new DetailFragment());
        fragments.add(new GoodDetailFragment());
        fragments.add(new GoodCommentFragment());
        if (!TextUtils.isEmpty(shareDistributorUuid)) {
            ((DetailFragment) fragments.get(0)).setShareDistributorUuid(shareDistributorUuid);
        }
        // The stub must be inflated before findViews, because the views looked up there exist only
        // after inflation.
        mViewStub.inflate();
        findViews();
        // Hides the empty-state image once the real layout is in place.
        mImageView.setVisibility(View.GONE);
    }

    /**
     * Sends "o2oAdd" for nearby-store goods and "b2cAdd" for every other type.
     */
    @Override
    public void trackAddToCart() {
        if (type == TYPE_O2O) {
            ((GoodDetailPresenter) presenter).addToCart("o2oAdd");
        } else {
            ((GoodDetailPresenter) presenter).addToCart("b2cAdd");
        }
    }

    /**
     * Looks up the views inflated from the stub and makes the bottom-bar controls for the current
     * type visible. Controls that no branch makes visible keep the visibility the layout gives
     * them. It then sets up the tab indicator and pager and attaches all click listeners. It needs
     * type to be set already, because both the visibility branches and TabPagerAdapter read it.
     */
    private void findViews() {
        backView = (ImageView) findViewById(R.id.iv_good_detail_back);
        messageView = (FrameLayout) findViewById(R.id.fl_good_detail_message);
        messageBadgeView = (TextView) findViewById(R.id.tv_good_detail_message_badge);
        shareView = (ImageView) findViewById(R.id.iv_good_detail_share);
        titleLayout = (LinearLayout) findViewById(R.id.ll_good_detail_title);
        indicatorView = (ScrollIndicatorView) findViewById(R.id.siv_good_detail);
        viewPager = (CustomViewPager) findViewById(R.id.cvp_good_detail);
        buyButton = (TextView) findViewById(R.id.tv_good_detail_buy);
        addCartButton = (TextView) findViewById(R.id.tv_good_detail_add_cart);
        serviceBuyButton = (TextView) findViewById(R.id.tv_good_detail_service_buy);
        customerServiceLayout = (LinearLayout) findViewById(R.id.ll_good_detail_customer_service);
        shopLayout = (LinearLayout) findViewById(R.id.ll_good_detail_shop);
        homeLayout = (LinearLayout) findViewById(R.id.ll_good_detail_home);
        cartLayout = (LinearLayout) findViewById(R.id.ll_good_detail_cart);
        seckillButton = (TextView) findViewById(R.id.tv_good_detail_ms);
        singleBuyButton = (TextView) findViewById(R.id.tv_good_detail_group_single);
        groupBuyView = (TextView) findViewById(R.id.tv_good_detail_group_group);
        preBuyView = (TextView) findViewById(R.id.tv_good_detail_pre_buy);
        cartBadgeView = (TextView) findViewById(R.id.tv_good_detail_cart_red_dot);
        moreView = (ImageView) findViewById(R.id.iv_good_detail_more);
        if (type == TYPE_NORMAL) {
            customerServiceLayout.setVisibility(View.VISIBLE);
            shopLayout.setVisibility(View.VISIBLE);
            cartLayout.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.VISIBLE);
            addCartButton.setVisibility(View.VISIBLE);
        } else if (type == TYPE_O2O) {
            serviceBuyButton.setVisibility(View.VISIBLE);
        } else if (type == TYPE_PRE_SALE) {
            customerServiceLayout.setVisibility(View.VISIBLE);
            shopLayout.setVisibility(View.VISIBLE);
            preBuyView.setVisibility(View.VISIBLE);
        } else if (type == TYPE_SECKILL) {
            customerServiceLayout.setVisibility(View.VISIBLE);
            shopLayout.setVisibility(View.VISIBLE);
            homeLayout.setVisibility(View.VISIBLE);
            seckillButton.setVisibility(View.VISIBLE);
        } else if (type == TYPE_GROUP_BUY) {
            customerServiceLayout.setVisibility(View.VISIBLE);
            shopLayout.setVisibility(View.VISIBLE);
            homeLayout.setVisibility(View.VISIBLE);
            singleBuyButton.setVisibility(View.VISIBLE);
            groupBuyView.setVisibility(View.VISIBLE);
        }
        // titleOffset is the full distance the title bar can scroll; see scrollTitleTo.
        titleOffset = DensityUtils.dpToPx(48.0F, this);
        int selectColor = getResources().getColor(R.color.orange_tint);
        // Orange bar under the selected tab, 26dp wide.
        ColorBar scrollBar = new ColorBar(this, selectColor, 8);
        scrollBar.setWidth(DensityUtils.dpToPx(26, this));
        indicatorView.setScrollBar(scrollBar);
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColorId(this, R.color.default_gray_3, R.color.default_gray_9).setSize(14.0F, 14.0F));
        // There are at most three pages, so a limit of 3 keeps every page alive when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);
        indicatorHelper = new IndicatorViewPager(indicatorView, viewPager);
        indicatorHelper.setPageOffscreenLimit(3);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        indicatorHelper.setAdapter(pagerAdapter);
        // Back from any tab other than the first returns to the first tab; only on the first tab
        // does it close the screen. onKeyDown does the same for the hardware back key.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (indicatorView.getCurrentItem() != 0) {
                    indicatorView.setCurrentItem(0);
                    viewPager.setCurrentItem(0);
                } else {
                    finish();
                }
            }
        });
        //购物车
        addCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add-to-cart and buy forward to the first fragment's add-cart and buy buttons. The
                // login check happens here before the fragment is involved.
                if (SettingsStore.isLoggedIn()) {
                    ((DetailFragment) fragments.get(0)).getAddCartButton().performClick();
                } else {
                    startActivity(new Intent(GoodDetailActivity.this, UserLoginActivity.class));
                }
            }
        });
        //立即购买
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SettingsStore.isLoggedIn()) {
                    ((DetailFragment) fragments.get(0)).getBuyButton().performClick();
                } else {
                    startActivity(new Intent(GoodDetailActivity.this, UserLoginActivity.class));
                }
            }
        });
        //线下门店
        serviceBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SettingsStore.isLoggedIn()) {
                    // serviceGoodResponse is set only in onServiceGoodLoaded, so the tap is ignored
                    // until that callback has run.
                    if (serviceGoodResponse != null) {
                        // The store order screen receives the group uuid from the service-good
                        // response under the "productUuid" key, not the intent's product uuid.
                        Intent intent = new Intent(GoodDetailActivity.this, StoreOrderActivity.class);
                        intent.putExtra("productUuid", serviceGoodResponse.getGroupBuyModel().getGroupUuid());
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(GoodDetailActivity.this, UserLoginActivity.class));
                }
            }
        });
        //预购
        preBuyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SettingsStore.isLoggedIn()) {
                    ((DetailFragment) fragments.get(0)).getBuyButton().performClick();
                } else {
                    startActivity(new Intent(GoodDetailActivity.this, UserLoginActivity.class));
                }
            }
        });
        //秒杀
        seckillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SettingsStore.isLoggedIn()) {
                    if (productResponse != null) {
                        ((GoodDetailPresenter) presenter).requestSeckillBySku(promotionUuid, productResponse.getProductDetailInfo().getSkuNo());
                    }
                } else {
                    startActivity(new Intent(GoodDetailActivity.this, UserLoginActivity.class));
                }
            }
        });
        //拼团
        singleBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SettingsStore.isLoggedIn()) {
                    if (productResponse != null) {
                        ProductDetailInfoModel productDetailInfo = productResponse.getProductDetailInfo();
                        if (Integer.parseInt(productDetailInfo.getStock()) <= 0) {
                            ToastUtil.showToast(GoodDetailActivity.this, "库存不足");
                        } else {
                            productDetailInfo.setBuyNumber("1");
                            GetCustomerProductModel customerModel = new GetCustomerProductModel(
                                    Integer.parseInt(productDetailInfo.getBuyNumber()),
                                    TextUtils.isEmpty(
                                            productDetailInfo.getSelectSkuNo()) ? productDetailInfo.getSkuNo() : productDetailInfo.getSelectSkuNo(), "0", "0",
                                    productDetailInfo.getStoreUuid());
                            Intent intent = new Intent(GoodDetailActivity.this, CreateOrderActivity.class);
                            intent.putExtra("customerModel", customerModel);
                            if (!TextUtils.isEmpty(shareDistributorUuid)) {
                                intent.putExtra("shareDistributorUuid", shareDistributorUuid);
                            }
                            intent.putExtra("addressUuid", productDetailInfo.getAddressUuid() == null ? "" : productDetailInfo.getAddressUuid());
                            startActivity(intent);
                        }
                    }
                } else {
                    startActivity(new Intent(GoodDetailActivity.this, UserLoginActivity.class));
                }
            }
        });
        // Group purchase. When saleStock is exactly 1 the user must first confirm in
        // showStockShortDialog; for example "1" shows the dialog and "5" opens the order screen at
        // once. Both paths build the same GroupBuyParamModel with quantity "1".
        groupBuyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SettingsStore.isLoggedIn()) {
                    if (productResponse != null && Integer.parseInt(productResponse.getSaleStock()) == 1) {
                        showStockShortDialog();
                    } else {
                        if (productResponse != null) {
                            GroupBuyParamModel groupModel = new GroupBuyParamModel(promotionUuid,
                                    productResponse.getProductDetailInfo().getSkuNo(), "1",
                                    productResponse.getProductDetailInfo().getStoreUuid(), "0", "0", "");
                            Intent intent = new Intent(GoodDetailActivity.this, CreateOrderActivity.class);
                            intent.putExtra("groupBuyModel", groupModel);
                            if (!TextUtils.isEmpty(shareDistributorUuid)) {
                                intent.putExtra("shareDistributorUuid", shareDistributorUuid);
                            }
                            intent.putExtra("addressUuid", productResponse.getProductDetailInfo().getAddressUuid());
                            startActivity(intent);
                        }
                    }
                } else {
                    startActivity(new Intent(GoodDetailActivity.this, UserLoginActivity.class));
                }
            }
        });
        // Opens a chat with the product attached. Nothing happens before productResponse loads.
        customerServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatParamsBody chatParamsBody = new ChatParamsBody();
                if (productResponse != null) {
                    //聊天窗口标题
                    chatParamsBody.startPageTitle = productResponse.getProductDetailInfo().getProductName();

                    String startPageUrl = null;
                    // Each sale type formats a different H5 detail page with the SKU, the
                    // promotion uuid where one applies, and the customerUuid from the common
                    // request params. A type with no case, such as O2O, leaves the URL null.
                    switch (type) {
                        case TYPE_NORMAL:
                            startPageUrl = String.format(ApiEndpoints.BASE_URL +
                                            "/h5/CustomerH5/WebContent/h5/templet/detail/b2b-product-detail.html?skuNo=%s&shareDistributorUuid=%s",
                                    productResponse.getProductDetailInfo().getSkuNo(), RequestParams.getCommonParams().get("customerUuid"));
                            break;
                        case TYPE_PRE_SALE:
                            startPageUrl = String.format(ApiEndpoints.BASE_URL +
                                            "/h5/CustomerH5/WebContent/h5/templet/detail/b2b-pre-product-detail.html?preSkuNo=%s&prePomotionUuid=%s&shareDistributorUuid=%s",
                                    productResponse.getProductDetailInfo().getSkuNo(), promotionUuid,
                                    RequestParams.getCommonParams().get("customerUuid"));
                            break;
                        case TYPE_SECKILL:
                            startPageUrl = String.format(ApiEndpoints.BASE_URL +
                                            "/h5/CustomerH5/WebContent/h5/templet/detail/seckill-detail.html?spikeSkuNo=%s&spikePomotionUuid=%s&shareDistributorUuid=%s",
                                    productResponse.getProductDetailInfo().getSkuNo(), promotionUuid, RequestParams.getCommonParams().get("customerUuid"));
                            break;
                        case TYPE_GROUP_BUY:
                            startPageUrl = String.format(ApiEndpoints.BASE_URL +
                                            "/h5/CustomerH5/WebContent/h5/templet/detail/fight_groupsdetails.html?groupBuySkuNo=%s&groupBuyPomotionUuid=%s&shareDistributorUuid=%s",
                                    productResponse.getProductDetailInfo().getSkuNo(), promotionUuid, RequestParams.getCommonParams().get("customerUuid"));
                            break;
                    }
                    chatParamsBody.startPageUrl = startPageUrl;
                    //商品详情工程化接入参数
                    chatParamsBody.itemparams.appgoodsinfo_type = 3;
                    //商品标题
                    chatParamsBody.itemparams.goods_name = productResponse.getProductDetailInfo().getProductName();
                    //商品价格
                    chatParamsBody.itemparams.goods_price = String.valueOf(productResponse.getProductDetailInfo().getShopPrice());
                    //商品图片链接
                    chatParamsBody.itemparams.goods_image = ApiEndpoints.EDITOR_FILE_URL +
                            productResponse.getProductDetailInfo().getBigImageUrl();
                    //商品参数标识类型
                    chatParamsBody.itemparams.clientgoodsinfo_type = 1;
                    //商品编号
                    chatParamsBody.itemparams.goods_id = productResponse.getProductDetailInfo().getSkuNo() + "_b2b";
                    //店铺配置了客服时联系店铺客服，否则联系平台客服
                    if (productResponse.getStoreInfo() != null && !TextUtils.isEmpty(productResponse.getStoreInfo().getStoreServiceId()) &&
                            productResponse.getStoreInfo().getStoreServiceId().startsWith("tx_")) {
                        Ntalker.getInstance().startChat(GoodDetailActivity.this, productResponse.getStoreInfo().getStoreServiceId() + "_9999",
                                productResponse.getStoreInfo().getStoreServiceNo(), null, null, chatParamsBody);
                    } else {
                        ChatParamsBody chatParamsBody1 = new ChatParamsBody();
                        chatParamsBody1.startPageTitle = "Android客服支持";
                        chatParamsBody1.startPageUrl = ApiEndpoints.BASE_URL;
                        chatParamsBody1.itemparams.appgoodsinfo_type = 0;
                        Ntalker.getInstance().startChat(GoodDetailActivity.this, "YOUR_NTALKER_SETTING_ID", "示例平台客服", null, null, chatParamsBody1);
                    }
                }
            }
        });
        // Opens the store's home page by store uuid, once the product has loaded.
        shopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productResponse != null) {
                    Intent intent = new Intent(GoodDetailActivity.this, StoreHomeActivity.class);
                    intent.putExtra("store_id", productResponse.getProductDetailInfo().getStoreUuid());
                    startActivity(intent);
                }
            }
        });
        // Returns to the main screen on the cart tab. CLEAR_TOP removes activities above an
        // existing MainActivity instead of stacking a new one.
        cartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GoodDetailActivity.this, MainActivity.class);
                intent.putExtra("tag", ShopCarPageFragment.className);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // Share is handled by the first fragment's own share button.
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DetailFragment) fragments.get(0)).getShareButton().performClick();
            }
        });
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupwindowCustomized.showPopupWindow(GoodDetailActivity.this, moreView);
            }
        });
        // Goes to the main screen's shop tab and closes this screen. Unlike the cart handler, it
        // sets no CLEAR_TOP flag.
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodDetailActivity.this, MainActivity.class);
                intent.putExtra("tag", ShopPageFragment.className);
                startActivity(intent);
                finish();
            }
        });
        // The badge shows the cart count cached in the "data" preferences, or "0" when none is
        // stored, and only for logged-in users.
        if (SettingsStore.isLoggedIn()) {
            SharedPreferences data = getSharedPreferences("data", MODE_PRIVATE);
            String cartNum = data.getString("cartNum", "0");
            cartBadgeView.setVisibility(View.VISIBLE);
            cartBadgeView.setText(cartNum);
        }
    }

    /**
     * Needs findViews to have run first, because cartBadgeView is null before then.
     */
    public void setCartBadge(String num) {
        cartBadgeView.setVisibility(View.VISIBLE);
        cartBadgeView.setText(num);
    }

    @Override
    public void onEmptyResult() {

    }

    /**
     * Scrolls the title bar by a fraction of titleOffset. For example, with titleOffset 144px
     * (48dp at density 3) and offset 0.5, scrollY is 72. An offset of 1 moves the title the full
     * 48dp.
     */
    public void scrollTitleTo(float offset) {
        int scrollY = (int) (titleOffset * offset);
        titleLayout.scrollTo(0, scrollY);
    }

    /**
     * Tab adapter for the pager. Nearby-store goods get two tabs (商品, 评价); every other type gets
     * three (商品, 详情, 评价).
     */
    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] titles = {"商品", "详情", "评价"};
        private String[] simpleTitles = {"商品", "评价"};

        @Override
        public int getItemPosition(Object object) {
            return -1;
        }

        TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }


        @Override
        public int getCount() {
            return type == TYPE_O2O ? simpleTitles.length : titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflates a tab view only when no recycled one is passed in. The tab layout must have
            // a TextView as its root for the cast below.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            if (type == TYPE_O2O) {
                textView.setText(simpleTitles[position]);
            } else {
                textView.setText(titles[position]);
            }
            // Sizes each tab to its measured text plus 8dp, so the tabs fit their titles rather
            // than sharing the width.
            textView.setWidth((int) (measureTextWidth(textView) * 1.0f) + DensityUtils.dpToPx(8, GoodDetailActivity.this));
            return convertView;
        }

        /**
         * Returns the right edge of the text's drawn bounds (left plus width), or 0 for a null
         * view.
         */
        private int measureTextWidth(TextView textView) {
            int width = 0;
            if (textView != null) {
                Rect bounds = new Rect();
                String text = textView.getText().toString();
                textView.getPaint().getTextBounds(text, 0, text.length(), bounds);
                width = bounds.left + bounds.width();
            }
            return width;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // For O2O, page 0 maps to fragment 0 and page 1 to fragment 2, the comments.
            // GoodDetailFragment is never shown there. Other types map each page index straight to
            // the same list index.
            return type == TYPE_O2O ? fragments.get(position > 0 ? 2 : 0) : fragments.get(position);
        }

    }

    /**
     * Nearby-store callback. It stores the response that serviceBuyButton's handler needs, then
     * fills the first and comment fragments. There is no description page to fill for this type.
     */
    @Override
    public void onServiceGoodLoaded(ServiceGoodResponse response) {
        serviceGoodResponse = response;
        ((DetailFragment) fragments.get(0)).setProductData(response, isFromWb);
        ((DetailFragment) fragments.get(0)).refreshViews();
        ((GoodCommentFragment) fragments.get(2)).setProductData(response);
    }

    /**
     * Normal-product callback. A delFlag of "0" marks the product deleted and a state of "2" marks
     * it off the shelf. Either one hides add-to-cart and disables buy. The checks run
     * independently, so when both match, the off-shelf text replaces the deleted text. A null
     * response only clears productResponse.
     */
    @Override
    public void onProductLoaded(CustomerProductResponse response) {
        productResponse = response;
        if (response != null) {
            if (response.getProductDetailInfo().getDelFlag().equals("0")) {
                addCartButton.setVisibility(View.GONE);
                buyButton.setText("该商品已删除");
                buyButton.setEnabled(false);
            }
            if (response.getProductDetailInfo().getState().equals("2")) {
                addCartButton.setVisibility(View.GONE);
                buyButton.setText("该商品已下架");
                buyButton.setEnabled(false);
            }
            ((DetailFragment) fragments.get(0)).setProductData(response, isFromWb);
            ((DetailFragment) fragments.get(0)).refreshViews();
            ((GoodDetailFragment) fragments.get(1)).setDesc(response.getProductDetailInfo().getDesc());
            ((GoodCommentFragment) fragments.get(2)).setProductData(response);
        }
    }

    /**
     * Pre-sale callback. An empty isStart or "3" shows the activity as ended, and "2" as not
     * started; both disable the button. Any other value leaves the button as the layout set it.
     * updateActivityState can change this state later.
     */
    @Override
    public void onPreSaleProductLoaded(CustomerProductResponse response) {
        productResponse = response;
        if (response != null) {
            if (TextUtils.isEmpty(response.getIsStart())) {
                preBuyView.setEnabled(false);
                preBuyView.setText("活动已结束");
            } else {
                if (TextUtils.equals(response.getIsStart(), "3")) {
                    preBuyView.setEnabled(false);
                    preBuyView.setText("活动已结束");
                } else if (TextUtils.equals(response.getIsStart(), "2")) {
                    preBuyView.setEnabled(false);
                    preBuyView.setText("活动未开始");
                }
            }
            ((DetailFragment) fragments.get(0)).setPreSaleData(response, isFromWb);
            ((DetailFragment) fragments.get(0)).setPromotionUuid(promotionUuid);
            ((DetailFragment) fragments.get(0)).refreshViews();
            ((GoodDetailFragment) fragments.get(1)).setDesc(response.getProductDetailInfo().getDesc());
            ((GoodCommentFragment) fragments.get(2)).setProductData(response);
        }
    }

    /**
     * Seckill callback. The red-envelope balance is copied onto the detail info before it reaches
     * the fragment. An empty isStart or "3" means ended and "2" means not started. Any other value
     * checks saleStock: for example, stock "5" and price "9.9" give the label "¥9.9" followed by
     * 立即秒杀, while stock "0" shows sold out and disables the button.
     */
    @Override
    public void onSeckillProductLoaded(CustomerProductResponse response) {
        productResponse = response;
        if (response != null) {
            response.getProductDetailInfo().setRedEnvelopeBalance(response.getUseRed());
            if (TextUtils.isEmpty(response.getIsStart())) {
                seckillButton.setEnabled(false);
                seckillButton.setText("活动已结束");
            } else {
                if (TextUtils.equals(response.getIsStart(), "3")) {
                    seckillButton.setEnabled(false);
                    seckillButton.setText("活动已结束");
                } else if (TextUtils.equals(response.getIsStart(), "2")) {
                    seckillButton.setEnabled(false);
                    seckillButton.setText("活动未开始");
                } else {
                    if (Integer.parseInt(response.getSaleStock()) > 0) {
                        seckillButton.setText("¥" + response.getSecKillPrice() + "\n立即秒杀");
                    } else {
                        seckillButton.setEnabled(false);
                        seckillButton.setText("商品已售罄");
                    }
                }
            }
            ((DetailFragment) fragments.get(0)).setSeckillData(response, isFromWb);
            ((DetailFragment) fragments.get(0)).setPromotionUuid(promotionUuid);
            ((DetailFragment) fragments.get(0)).refreshViews();
            ((GoodDetailFragment) fragments.get(1)).setDesc(response.getProductDetailInfo().getDesc());
            ((GoodCommentFragment) fragments.get(2)).setProductData(response);
        }
    }

    /**
     * Group-buy callback. Both buttons first get their default price labels, which the checks
     * below may replace. Single buy shows the shopMinPrice-shopPrice range. The group button is
     * marked sold out only when isStart is "1" and saleStock is 0 or below, so an ended or
     * not-started label is never replaced. Single buy is judged separately by the product's own
     * stock.
     */
    @Override
    public void onGroupBuyProductLoaded(CustomerProductResponse response) {
        productResponse = response;
        if (response != null) {
            response.getProductDetailInfo().setRedEnvelopeBalance(response.getUseRed());
            String grouponPrice = response.getGrouponPrice();
            groupBuyView.setText("¥" + grouponPrice + "\n拼团价");
            singleBuyButton.setText("¥" + response.getProductDetailInfo().getShopMinPrice() +
                    "-" + response.getProductDetailInfo().getShopPrice() + "\n单独购买");
            if (TextUtils.isEmpty(response.getIsStart())) {
                groupBuyView.setEnabled(false);
                groupBuyView.setText("¥" + grouponPrice + "\n已结束");
            } else {
                if (TextUtils.equals(response.getIsStart(), "3")) {
                    groupBuyView.setEnabled(false);
                    groupBuyView.setText("¥" + grouponPrice + "\n已结束");
                } else if (TextUtils.equals(response.getIsStart(), "2")) {
                    groupBuyView.setEnabled(false);
                    groupBuyView.setText("¥" + grouponPrice + "\n未开始");
                }
            }
            if (TextUtils.equals(response.getIsStart(), "1") && Integer.parseInt(response.getSaleStock()) <= 0) {
                groupBuyView.setEnabled(false);
                groupBuyView.setText("¥" + grouponPrice + "\n已售罄");
            }
            if (Integer.parseInt(response.getProductDetailInfo().getStock()) <= 0) {
                singleBuyButton.setEnabled(false);
                singleBuyButton.setText("¥" + response.getProductDetailInfo().getShopMinPrice() +
                        "-" + response.getProductDetailInfo().getShopPrice() + "\n已售罄");
            }
            ((DetailFragment) fragments.get(0)).setGroupBuyData(response, isFromWb);
            ((DetailFragment) fragments.get(0)).setPromotionUuid(promotionUuid);
            ((DetailFragment) fragments.get(0)).refreshViews();
            ((GoodDetailFragment) fragments.get(1)).setDesc(response.getProductDetailInfo().getDesc());
            ((GoodCommentFragment) fragments.get(2)).setProductData(response);
        }
    }

    /**
     * Runs when the ad list arrives and sends the product request for the current type, so a
     * product loads only after this callback. response must be non-null. O2O gives the banner to
     * the first fragment only and sends the location saved in "share_location" preferences, "0"
     * for each coordinate when none is saved. Seckill and group buy pass "1" as the last request
     * argument.
     */
    @Override
    public void onAdsLoaded(GetAdsResponse response) {
        BannerInteractiveModel[] data = response.getData();
        if (data != null && data.length > 0) {
            bannerModel = data[0];
        }
        if (type == TYPE_NORMAL) {
            ((DetailFragment) fragments.get(0)).setBannerModel(bannerModel);
            ((GoodDetailFragment) fragments.get(1)).setBannerModel(bannerModel);
            ((GoodDetailPresenter) presenter).requestProduct(productUuid);
        } else if (type == TYPE_O2O) {
            ((DetailFragment) fragments.get(0)).setBannerModel(bannerModel);
            SharedPreferences locationPrefs = getSharedPreferences("share_location", MODE_PRIVATE);
            String lat = locationPrefs.getString("current_latitude", "0");
            String lon = locationPrefs.getString("current_longitude", "0");
            ((GoodDetailPresenter) presenter).requestNearbyProduct(productUuid, lat, lon);
        } else if (type == TYPE_PRE_SALE) {
            ((DetailFragment) fragments.get(0)).setBannerModel(bannerModel);
            ((GoodDetailFragment) fragments.get(1)).setBannerModel(bannerModel);
            ((GoodDetailPresenter) presenter).requestPreSaleProduct(productUuid, promotionUuid);
        } else if (type == TYPE_SECKILL) {
            ((DetailFragment) fragments.get(0)).setBannerModel(bannerModel);
            ((GoodDetailFragment) fragments.get(1)).setBannerModel(bannerModel);
            ((GoodDetailPresenter) presenter).requestSeckillProduct(productUuid, promotionUuid, "1");
        } else if (type == TYPE_GROUP_BUY) {
            ((DetailFragment) fragments.get(0)).setBannerModel(bannerModel);
            ((GoodDetailFragment) fragments.get(1)).setBannerModel(bannerModel);
            ((GoodDetailPresenter) presenter).requestGroupBuyProduct(productUuid, promotionUuid, "1");
        }
        // The name from the intent is given to the first fragment only when it is non-empty.
        if (!TextUtils.isEmpty(productName)) {
            ((DetailFragment) fragments.get(0)).setProductName(productName);
        }
    }

    /**
     * Opens the seckill order screen with a fixed quantity of 1. Unlike the group and single-buy
     * paths, it takes the address uuid from DetailFragment rather than from the product detail
     * info. It does nothing while productResponse is null.
     */
    @Override
    public void buySeckill() {
        if (productResponse != null) {
            Intent intent = new Intent(GoodDetailActivity.this, CreateOrderActivity.class);
            SecKillParamsModel secModel = new SecKillParamsModel(
                    productResponse.getProductDetailInfo().getSkuNo(),
                    1,
                    productResponse.getProductDetailInfo().getStoreUuid(),
                    promotionUuid, "0", "0");
            intent.putExtra("secModel", secModel);
            if (!TextUtils.isEmpty(shareDistributorUuid)) {
                intent.putExtra("shareDistributorUuid", shareDistributorUuid);
            }
            intent.putExtra("addressUuid", ((DetailFragment) fragments.get(0)).getAddressUuid());
            startActivity(intent);
        }
    }

    @Override
    public Context getActivityContext() {
        return null;
    }

    /**
     * Loading state uses the base activity's progress dialog.
     */
    @Override
    public void showLoading() {
        getProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Puts the network-error image into mImageView and toasts the presenter's message.
     */
    @Override
    public void onError(String error) {
        mImageView.setImageResource(R.mipmap.ico_network_error);
        ToastUtil.showToast(this, error);
    }

    /**
     * 将返回结果交给友盟分享处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the same result goes to the Umeng share API so share flows
        // started from this screen can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // indicatorView may still be null if a key arrives before findViews. Only the back key
        // returns to the first tab first and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && indicatorView != null && indicatorView.getCurrentItem() != 0) {
            indicatorView.setCurrentItem(0);
            viewPager.setCurrentItem(0);
            // Returning true consumes the back key, so the activity stays open.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Turns horizontal swiping between tabs on or off. viewPager must already exist, so this is
     * only valid after findViews.
     */
    public void setScrollEnabled(boolean enabled) {
        viewPager.setScrollLeftAndRight(enabled);
    }

    /**
     * Moves the indicator and the pager together so they stay in sync. Before findViews has run it
     * does nothing.
     */
    public void setCurrentTab(int index) {
        if (indicatorView != null) {
            indicatorView.setCurrentItem(index);
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Warns that stock is low before a group order. Item position 0 opens the order screen with
     * the same group-buy model as groupBuyView's direct path; any other position does nothing. The
     * dialog is kept in alertView.
     */
    private void showStockShortDialog() {
        alertView = new AlertView("温馨提示",
                "库存不多，拼团容易失!", "取消", new String[]{"确定"}, null,
                GoodDetailActivity.this, AlertView.Style.Alert, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    if (productResponse != null) {
                        GroupBuyParamModel groupModel = new GroupBuyParamModel(promotionUuid,
                                productResponse.getProductDetailInfo().getSkuNo(), "1",
                                productResponse.getProductDetailInfo().getStoreUuid(), "0", "0", "");
                        Intent intent = new Intent(GoodDetailActivity.this, CreateOrderActivity.class);
                        if (!TextUtils.isEmpty(shareDistributorUuid)) {
                            intent.putExtra("shareDistributorUuid", shareDistributorUuid);
                        }
                        intent.putExtra("groupBuyModel", groupModel);
                        intent.putExtra("addressUuid", productResponse.getProductDetailInfo().getAddressUuid());
                        startActivity(intent);
                    }
                }
            }
        });
        alertView.show();
    }

    /**
     * 更新活动状态
     */
    public void updateActivityState(int activityState) {
        if (type == TYPE_PRE_SALE) {
            if (activityState == 1) {
                preBuyView.setText("立即抢购");
                preBuyView.setEnabled(true);
            } else if (activityState == 2) {
                preBuyView.setText("活动已结束");
                preBuyView.setEnabled(false);
            }
        } else if (type == TYPE_SECKILL) {
            if (activityState == 1) {
                seckillButton.setText("¥" + productResponse.getSecKillPrice() + "\n立即秒杀");
                seckillButton.setEnabled(true);
            } else if (activityState == 2) {
                seckillButton.setText("活动已结束");
                seckillButton.setEnabled(false);
            }
        }
    }

}
