/*
 * Shows a store's navigation entries as RecyclerView rows of title and icon, each row opening a
 * link when tapped. Callers hand in the array through setNavigationItems, which refreshes the
 * whole list; until then the list is empty. Binding sets the name, loads the image with Glide from
 * EDITOR_FILE_URL plus the item's image path, and installs a click listener. That listener picks a
 * destination from the row's displayed title and the item's action URL. Some destinations require
 * a login and open UserLoginActivity instead.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.NavigationInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;

/**
 * 门店导航列表适配器
 */
public class ShopPageCategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setNavigationItems runs; getItemCount and bindItemViewHolder both treat null as
     * no rows.
     */
    private NavigationInteractiveModel[] navigationItems;

    public ShopPageCategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置分类数据
     */
    public void setNavigationItems(NavigationInteractiveModel[] navigationItems) {
        this.navigationItems = navigationItems;
        // The array is replaced wholesale, so a full refresh is used rather than per-item
        // notifications.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder handle, int position) {
        bindItemViewHolder((ShopPageNavViewHolder) handle, position);
    }

    @Override
    public int getItemCount() {
        return navigationItems != null ? navigationItems.length : 0;
    }

    /**
     * 创建 ItemViewHolder
     */
    public ShopPageNavViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 通过解析xml创建View对象
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_page_nav_list, parent, false);
        return new ShopPageNavViewHolder(view);
    }

    /**
     * 绑定数据
     */
    public void bindItemViewHolder(ShopPageNavViewHolder handle, int position) {
        if (navigationItems != null) {
            final NavigationInteractiveModel navigationItem = navigationItems[position];
            handle.getTvNavListItem().setText(navigationItem.getNavName());
            // The image URL is a plain concatenation, so getImgUrl must be a path relative to
            // EDITOR_FILE_URL.
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + navigationItem.getImgUrl()).into(handle.getIvNavListItem());

            // The branch key is read back from the TextView after trimming rather than taken from
            // getNavName, so surrounding whitespace in the name does not change which branch runs.
            // It is captured as final for use inside the listener.
            final String navName = handle.getTvNavListItem().getText().toString().trim();

            // Setting the listener on every bind replaces the one left from the holder's previous
            // position, so a recycled row never acts for an old item.
            handle.getLlNavListItem().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去分销
                    if ("去分销".equals(navName)) {
                        //判断是否登录
                        if (SettingsStore.isLoggedIn()) {
                            // For the "去分销" entry the item's own action URL is ignored. The page
                            // URL is built from BASE_URL, the customerUuid from the common request
                            // parameters, and type=1.
                            String distributedUrl = ApiEndpoints.BASE_URL + "/h5/DistributorH5/WebContent/h5/templet/order/distribution-order.html?customerUuid=" + RequestParams.getCommonParams().get("customerUuid") + "&type=1";
                            ActionClickUtil.handleActionUrl(context, distributedUrl);
                        } else {
                            NavigationUtil.startActivity(context, UserLoginActivity.class);
                        }
                    }else if ("去赚钱".equals(navName)) {
                    if (SettingsStore.isLoggedIn()) {
                        // Unlike "去分销", this entry opens the item's own action URL once the user
                        // is logged in.
                        ActionClickUtil.handleActionUrl(context, navigationItem.getActionType());
                    } else {
                        NavigationUtil.startActivity(context, UserLoginActivity.class);
                    }
                } else {
                        //判断是否是 gongre 页面链接
                        if (navigationItem.getActionType().contains("/personal/gongre/gongre.html")) {
                            if (SettingsStore.isLoggedIn()) {
                                ActionClickUtil.handleActionUrl(context, navigationItem.getActionType());
                            } else {
                                NavigationUtil.startActivity(context, UserLoginActivity.class);
                            }
                        } else {
                            ActionClickUtil.handleActionUrl(context, navigationItem.getActionType());
                        }
                    }


                }
            });
        }
    }

    /**
     * 内部类,ViewHolder
     */
    public class ShopPageNavViewHolder extends RecyclerView.ViewHolder {

        /**
         * 标题
         */
        @BindView(R.id.tv_nav_list_item)
        TextView tv_nav_list_item;

        @BindView(R.id.ll_nav_list_item)
        LinearLayout ll_nav_list_item;

        @BindView(R.id.iv_nav_list_item)
        ImageView iv_nav_list_item;

        public LinearLayout getLlNavListItem() {
            return ll_nav_list_item;
        }

        public ImageView getIvNavListItem() {
            return iv_nav_list_item;
        }

        public ShopPageNavViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public TextView getTvNavListItem() {
            return tv_nav_list_item;
        }
    }
}
