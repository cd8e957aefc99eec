/*
 * Shows a two-level category browser. A presenter requests the categories, and showCategories
 * fills the first list and shows the first entry's banner and sub-categories in the second list.
 * Picking another first-level entry repeats that for the chosen one. When a category has neither
 * an icon nor sub-categories, the second list is hidden and an empty hint is shown instead. The
 * header also opens search, scanning and messages, and messages first require a logged-in user.
 */
package com.jallanex.MengTai.UI.CategoryPage.Fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallanex.MengTai.Adapter.GroupBuy.CategoryFirstAdapter;
import com.jallanex.MengTai.Adapter.GroupBuy.CategorySecondAdapter;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.Model.Category.CategoryModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.MessageActivity;
import com.jallanex.MengTai.UI.SearchPage.Activity.SearchActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.CaptureActivity;
import com.jallanex.MengTai.presenter.shop.CategoryPresenter;
import com.jallanex.MengTai.view.shop.CategoryView;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Utils.ToastUtil;

public class CategoryPageFragment extends BaseFragment implements CategoryView {
    public static String TAG = CategoryPageFragment.class.getSimpleName();
    public static String className = CategoryPageFragment.class.getName();

    @BindView(R.id.rv_category_first)
    RecyclerView          firstRecyclerView;
    @BindView(R.id.rv_category_second)
    RecyclerView          secondRecyclerView;
    @BindView(R.id.tv_category_search_box)
    TextView              tvSearchBox;
    @BindView(R.id.iv_category_message)
    ImageView             ivMessage;
    @BindView(R.id.iv_category_scan)
    ImageView             ivScan;
    @BindView(R.id.ll_category_empty)
    LinearLayout
                          llEmpty;
    /**
     * Created in setupViews after the first adapter's listener is installed, which works because
     * that listener reads this field only when a selection happens.
     */
    private CategorySecondAdapter secondAdapter;
    private CategoryFirstAdapter  firstAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here, and initData casts the stored presenter to
     * CategoryPresenter, so an override must still return that type.
     */
    protected CategoryPresenter newPresenter() {
        return new CategoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void setupViews(View view) {
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        firstAdapter = new CategoryFirstAdapter(getActivity());
        firstAdapter.setOnCategorySelectListener(new CategoryFirstAdapter.OnCategorySelectListener() {
            @Override
            public void onCategorySelected(RecyclerView.ViewHolder holder, CategoryModel model) {
                firstAdapter.notifyDataSetChanged();
                // Show the empty hint when the category has neither a banner nor sub categories
                if (TextUtils.isEmpty(model.getIcon()) && (model.getSubCategoryList() == null || model.getSubCategoryList().length <= 0)) {
                    secondRecyclerView.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }else{
                    // Banner and sub-categories are both passed even when one of them is empty;
                    // for example, an icon with a null sub-category list still shows this list.
                    secondRecyclerView.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    secondAdapter.setBanner(model.getIcon(), model.getUuid());
                    secondAdapter.setCategories(model.getSubCategoryList());
                }
            }
        });
        firstRecyclerView.setAdapter(firstAdapter);


        secondRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        secondAdapter = new CategorySecondAdapter(getActivity());
        secondRecyclerView.setAdapter(secondAdapter);

        tvSearchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no user is logged in, a toast is shown and the login screen opens instead
                // of messages.
                if (SettingsStore.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                }else{
                    ToastUtil.show(getActivity(), "当前用户未登录");
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                }
            }
        });

        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CaptureActivity.class));
            }
        });
    }

    /**
     * Starts the category request; the result comes back through showCategories, so the views set
     * up in setupViews must exist by then.
     */
    @Override
    protected void initData() {
        ((CategoryPresenter) presenter).requestCategories();
    }

    @Override
    public void showCategories(CategoryModel[] categories) {
        // A null array changes nothing, while an empty array is still passed to the first adapter
        // and then returns before index 0 is read.
        if (categories != null) {
            firstAdapter.setCategories(categories);
            if (categories.length == 0) {
                return;
            }

            // Same empty test as the selection listener, applied to the first category because it
            // is shown before any selection; for example, an empty icon with a zero-length
            // sub-category array hides the second list.
            if (TextUtils.isEmpty(categories[0].getIcon()) && (categories[0].getSubCategoryList() == null || categories[0].getSubCategoryList().length <= 0)) {

                secondRecyclerView.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }else{
                secondRecyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                secondAdapter.setBanner(categories[0].getIcon(), categories[0].getUuid());
                secondAdapter.setCategories(categories[0].getSubCategoryList());
            }
        }
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    /**
     * The host activity must be a MainActivity, or the cast throws.
     */
    @Override
    public void showLoading() {
        ((MainActivity)getActivity()).showLoadingDialog();
    }

    /**
     * Dismisses the same host dialog that showLoading opened.
     */
    @Override
    public void hideLoading() {
        ((MainActivity)getActivity()).dismissLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(getActivity(), msg);
    }
}
