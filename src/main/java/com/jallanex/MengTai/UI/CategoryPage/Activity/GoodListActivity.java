/*
 * Lists products page by page through GoodListPresenter, which calls back showSearchProducts or
 * showSearchError. Every query uses one SearchCondition that the intent seeds and that the sort
 * tabs and filter popup change, and each change sends again from page 1 through reload().
 * currentPage and totalPages drive load-more: the listener raises the page before asking, an
 * answer for page 1 replaces the list and is kept as the filter choices, and a failed later page
 * steps the counter back. One adapter, wrapped for the load-more footer, is shown under either a
 * linear or a two-column grid layout manager.
 */
package com.jallanex.MengTai.UI.CategoryPage.Activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.jallanex.MengTai.Adapter.ShopPage.ProductListAdapter;
import com.jallanex.MengTai.Adapter.recycler.SearchFilterAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.SearchPage.ProductsModel;
import com.jallanex.MengTai.Model.SearchPage.ProductsResponse;
import com.jallanex.MengTai.Model.SearchPage.SearchCondition;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.SearchPage.Activity.SearchActivity;
import com.jallanex.MengTai.presenter.shop.GoodListPresenter;
import com.jallanex.MengTai.view.shop.GoodListView;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Event.RefreshCartEvent;
import com.jallanex.SDK.Utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品列表. The goods of a category ("categoryUuid"; with "type" 12 only those of the store
 * "storeUuid"), of a search key ("searchKey") or of a brand ("brandName"), or all goods. A sort
 * bar (composite, sales, price; a second tap on sales or price turns the order round), a filter
 * side popup (stock, promotion, price range, brands, attributes), a list/grid toggle and paged
 * load-more.
 */
public class GoodListActivity extends BaseActivity implements GoodListView, View.OnClickListener {

    @BindView(R.id.iv_goods_list_scan)
    ImageView ivBack;
    @BindView(R.id.iv_goods_list_message)
    ImageView ivSort;
    @BindView(R.id.tv_goods_list_search_box)
    TextView tvSearchBox;
    @BindView(R.id.tv_goods_list_all)
    TextView tvSortAll;
    @BindView(R.id.iv_good_list_all)
    ImageView ivSortAll;
    @BindView(R.id.tv_goods_list_sale)
    TextView tvSortSale;
    @BindView(R.id.iv_goods_list_sale)
    ImageView ivSortSale;
    @BindView(R.id.tv_goods_list_price)
    TextView tvSortPrice;
    @BindView(R.id.iv_good_list_price)
    ImageView ivSortPrice;
    @BindView(R.id.tv_goods_list_screen)
    TextView tvSortCondition;
    @BindView(R.id.iv_good_list_condition)
    ImageView ivSortCondition;
    @BindView(R.id.tv_goods_list_cate)
    TextView tvCate;
    @BindView(R.id.mask_good_list)
    View mask;
    @BindView(R.id.ll_good_list)
    LinearLayout llSort;
    @BindView(R.id.ll_good_list_cate)
    LinearLayout llCate;
    @BindView(R.id.rcv_goods_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_good_list)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    /**
     * Page size sent with every request, kept as the string the presenter takes.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * 1-based page last asked for; raised before a load-more request and lowered again if that
     * request fails.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest answer, compared with currentPage to decide whether load-more
     * stays on.
     */
    private int totalPages = 1;

    /**
     * Set only when the intent's "type" is 12; otherwise null goes to the presenter.
     */
    private String storeUuid;
    /**
     * The query shared by sorting, filtering and loading; confirming the filter popup replaces it
     * with what the filter adapter collects.
     */
    private SearchCondition searchCondition = new SearchCondition();
    /**
     * First-page answer kept as the source of filter choices; while it is null the filter tab does
     * nothing.
     */
    private ProductsResponse filters;

    /**
     * Both layout managers are built once and swapped by the list/grid toggle.
     */
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Divider for the list layout only; the toggle removes it for the grid and adds it back for
     * the list.
     */
    private DividerItemDecoration itemDecoration;
    private ProductListAdapter productAdapter;
    private RecyclerAdapterWithHF headerWrapperAdapter;
    /**
     * Built on first use and then reused, keeping its adapter and listeners.
     */
    private PopupWindow conditionPopup;
    private SearchFilterAdapter filterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new GoodListPresenter();
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        // Only type 12 narrows the query to one store; any other or missing type (default 0)
        // leaves storeUuid null.
        if (intent.getIntExtra("type", 0) == 12) {
            storeUuid = intent.getStringExtra("storeUuid");
        }
        searchCondition.setCategoryUuid(intent.getStringExtra("categoryUuid"));
        searchCondition.setSearchKey(intent.getStringExtra("searchKey"));
        if (!TextUtils.isEmpty(intent.getStringExtra("brandName"))) {
            // The brand is sent as an attribute filter: brandName "X" becomes "attributeBrand=X".
            searchCondition.setBrand("attributeBrand=" + intent.getStringExtra("brandName"));
        }
    }

    @Override
    public void initView() {
        // The search box echoes the search key, else the brand name; with neither it keeps its
        // layout text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("searchKey"))) {
            tvSearchBox.setText(getIntent().getStringExtra("searchKey"));
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("brandName"))) {
            tvSearchBox.setText(getIntent().getStringExtra("brandName"));
        }
        // Composite order is the one marked when the screen opens.
        tvSortAll.setSelected(true);
        ivSortAll.setImageResource(R.mipmap.ico_down_red);

        linearLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager = new GridLayoutManager(this, 2);
        // In the grid a product takes one of two columns; the empty row and the load-more footer
        // take both.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return productAdapter.isEmpty() || position >= headerWrapperAdapter.getItemCountHF() ? 2 : 1;
            }
        });
        mRecyclerView.setLayoutManager(linearLayoutManager);
        itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_1dp_default_color));
        mRecyclerView.addItemDecoration(itemDecoration);
        // A cart tap adds one of the product's SKU when logged in, else opens login.
        productAdapter = new ProductListAdapter(this, new ProductListAdapter.OnCartClickListener() {
            @Override
            public void onCartClick(ProductsModel product) {
                if (SettingsStore.isLoggedIn()) {
                    ((GoodListPresenter) presenter).addToCart(product.getSkuNo());
                } else {
                    startActivity(new Intent(GoodListActivity.this, UserLoginActivity.class));
                }
            }
        });
        headerWrapperAdapter = new RecyclerAdapterWithHF(productAdapter);
        mRecyclerView.setAdapter(headerWrapperAdapter);
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // Load-more stays off until a first page reports more pages.
        mPtrClassicFrameLayout.setLoadMoreEnable(false);
        // Pull-to-refresh is off; the list reloads from sort and filter changes instead.
        mPtrClassicFrameLayout.setPullToRefresh(false);
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is raised before the request, so when the answer arrives
                // showSearchProducts sees a page above 1 and appends.
                currentPage++;
                if (currentPage <= totalPages) {
                    loadGoods();
                }
            }
        });
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        ivSort.setOnClickListener(this);
        tvSearchBox.setOnClickListener(this);
        tvSortAll.setOnClickListener(this);
        tvSortSale.setOnClickListener(this);
        tvSortPrice.setOnClickListener(this);
        tvSortCondition.setOnClickListener(this);
        mask.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        loadGoods();
    }

    /**
     * Sends the whole shared condition plus store, page and page size; the presenter answers
     * through showSearchProducts or showSearchError.
     */
    private void loadGoods() {
        ((GoodListPresenter) presenter).loadGoods(searchCondition, storeUuid, String.valueOf(currentPage), PAGE_SIZE);
    }

    /**
     * A new order or filter starts again at page 1.
     */
    private void reload() {
        // With the page back at 1, showSearchProducts replaces the list and refreshes the filter
        // choices instead of appending.
        currentPage = 1;
        loadGoods();
    }

    /**
     * Clears all three sort tabs and their icons so that only the one marked next looks selected.
     */
    private void resetSortViews() {
        tvSortAll.setSelected(false);
        tvSortSale.setSelected(false);
        tvSortPrice.setSelected(false);
        ivSortAll.setImageResource(R.mipmap.ico_down_grey);
        ivSortSale.setImageResource(R.mipmap.icon_sort_default);
        ivSortPrice.setImageResource(R.mipmap.icon_sort_default);
    }

    /**
     * The first tap on sales or price sorts by it from high to low ("2"), the next from low to high
     * ("1"), and so on.
     */
    private void sortBy(String sortBy, TextView label, ImageView icon) {
        resetSortViews();
        label.setSelected(true);
        // E.g. the first tap on price finds sortBy "" and sets price/"2"; a second tap finds price
        // with "2" and sets "1"; a third finds "1" and goes back to "2". Tapping sales after price
        // starts sales at "2".
        if (sortBy.equals(searchCondition.getSortBy()) && "2".equals(searchCondition.getSortType())) {
            searchCondition.setSortType("1");
            icon.setImageResource(R.mipmap.icon_sort_asc);
        } else {
            searchCondition.setSortBy(sortBy);
            searchCondition.setSortType("2");
            icon.setImageResource(R.mipmap.icon_sort_desc);
        }
        reload();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goods_list_scan:
                finish();
                break;
            case R.id.tv_goods_list_search_box:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.tv_goods_list_all:
                resetSortViews();
                tvSortAll.setSelected(true);
                ivSortAll.setImageResource(R.mipmap.ico_down_red);
                // Empty fields stand for composite order here, and they make the next sales or
                // price tap start from "2".
                searchCondition.setSortBy("");
                searchCondition.setSortType("");
                reload();
                break;
            case R.id.tv_goods_list_sale:
                // "mount" is the sort key sent for sales.
                sortBy("mount", tvSortSale, ivSortSale);
                break;
            case R.id.tv_goods_list_price:
                sortBy("price", tvSortPrice, ivSortPrice);
                break;
            case R.id.tv_goods_list_screen:
                // The filter offers what the first page's answer listed.
                if (filters != null) {
                    showConditionPopup();
                }
                break;
            case R.id.mask_good_list:
                // The mask covers the list while the popup is up, so tapping it closes the popup;
                // the dismiss listener then hides the mask.
                conditionPopup.dismiss();
                break;
            case R.id.iv_goods_list_message:
                // List with dividers, or a grid of two columns.
                if (ivSort.isSelected()) {
                    ivSort.setSelected(false);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    // Added back here after the grid removed it, so the list carries a single
                    // divider decoration.
                    mRecyclerView.addItemDecoration(itemDecoration);
                    productAdapter.setViewType(ProductListAdapter.VIEW_TYPE_LINEAR);
                } else {
                    ivSort.setSelected(true);
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    mRecyclerView.removeItemDecoration(itemDecoration);
                    productAdapter.setViewType(ProductListAdapter.VIEW_TYPE_GRID);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Full-height panel on the right with the mask over the list; reset clears the filters, confirm
     * lists the goods they leave.
     */
    private void showConditionPopup() {
        // Built once; later calls show the same popup again, whose adapter showSearchProducts
        // keeps up to date.
        if (conditionPopup == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_store_all_condition, null);
            RecyclerView conditionList = (RecyclerView) contentView.findViewById(R.id.rv_store_all_condition);
            conditionList.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is seeded with the shared condition and the first page's filter choices.
            filterAdapter = new SearchFilterAdapter(this, searchCondition);
            filterAdapter.setProducts(filters);
            conditionList.setAdapter(filterAdapter);
            contentView.findViewById(R.id.tv_store_all_condition_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset empties only the filter fields and keeps category, search key, sort
                    // and store; this also clears a brand set from the intent's brandName. Nothing
                    // reloads until confirm.
                    searchCondition.setStock("");
                    searchCondition.setPromotion("");
                    searchCondition.setStartPrice("");
                    searchCondition.setEndPrice("");
                    searchCondition.setPriceArea("");
                    searchCondition.setBrand("");
                    searchCondition.setAttrValue("");
                    // A new adapter built on the cleared condition makes the panel redraw with
                    // nothing chosen.
                    filterAdapter = new SearchFilterAdapter(GoodListActivity.this, searchCondition);
                    filterAdapter.setProducts(filters);
                    conditionList.setAdapter(filterAdapter);
                }
            });
            contentView.findViewById(R.id.tv_store_all_condition_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The collected condition becomes the shared one, so later sorting and pages
                    // keep these filters.
                    searchCondition = filterAdapter.collectCondition();
                    conditionPopup.dismiss();
                    tvSortCondition.setSelected(true);
                    ivSortCondition.setSelected(true);
                    reload();
                }
            });
            // Wrap-content width and full height; the background drawable, together with focusable
            // and outside-touchable, lets a tap outside or the back key dismiss it.
            conditionPopup = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            conditionPopup.setBackgroundDrawable(new BitmapDrawable());
            conditionPopup.setFocusable(true);
            conditionPopup.setOutsideTouchable(true);
            conditionPopup.setAnimationStyle(R.style.PopupRight);
            conditionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mask.setVisibility(View.GONE);
                }
            });
        }
        // The mask is shown here and hidden by the dismiss listener, whichever way the popup
        // closes.
        mask.setVisibility(View.VISIBLE);
        conditionPopup.showAtLocation(mRecyclerView, Gravity.RIGHT, 0, 0);
    }

    @Override
    public void showSearchProducts(ProductsResponse response) {
        totalPages = response.getTotalPage();
        // A null product array counts as an empty page, so the adapter always gets an array.
        ProductsModel[] products = response.getProducts() != null ? response.getProducts() : new ProductsModel[0];
        // Page 1 replaces the list and keeps what it may be filtered by; later pages append.
        if (currentPage <= 1) {
            filters = response;
            if (filterAdapter != null) {
                // An already built filter panel gets the new choices after each reload.
                filterAdapter.setProducts(response);
            }
            productAdapter.setProducts(products);
            // E.g. totalPages 3 on page 1 turns load-more on; totalPages 1 keeps it off.
            mPtrClassicFrameLayout.setLoadMoreEnable(totalPages > currentPage);
        } else {
            // On page 3 of 3, loadMoreComplete(false) reports that no pages are left.
            mPtrClassicFrameLayout.loadMoreComplete(totalPages > currentPage);
            productAdapter.addProducts(products);
        }
    }

    @Override
    public void showSearchError(String error) {
        // A page that failed may be asked for again.
        if (currentPage > 1) {
            // E.g. page 3 fails: currentPage goes back to 2, so the next load-more asks for 3
            // again. A failed page 1 leaves the counter unchanged.
            currentPage--;
            mPtrClassicFrameLayout.loadMoreComplete(true);
        }
        ToastUtil.show(this, error);
    }

    @Override
    public void onAddCartSuccess() {
        ToastUtil.show(this, "添加成功");
        // Screens listening on EventBus for RefreshCartEvent can reload the cart.
        EventBus.getDefault().post(new RefreshCartEvent("刷新购物车"));
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
