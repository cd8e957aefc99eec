/*
 * Shows second-level categories, each as a bold title above a three-column grid of its third-level
 * children, with an optional banner image at position 0. The banner exists only while bannerUrl is
 * non-empty, and that one check drives getItemCount, getItemViewType and the index shift in
 * onBindViewHolder, so the three have to stay in step. Tapping the banner opens GoodListActivity
 * with the uuid passed to setBanner, and child taps are handled by CategoryThirdAdapter. setBanner
 * only stores its values, so the list shows them on the next refresh, such as a later
 * setCategories call.
 */
package com.jallanex.MengTai.Adapter.GroupBuy;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Category.CategoryModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.CategoryPage.Activity.GoodListActivity;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.DensityUtils;

/**
 * <p>
 * 分类页二级适配器
 */
public class CategorySecondAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * 10dp in pixels, used as the margin and part of the padding of each child grid.
     */
    private int padding;
    private CategoryModel[] categories;

    private String bannerUrl;
    private String categoryUuid;

    /**
     * View types: the banner row and a category row with title and grid.
     */
    private final int TYPE_BANNER = 0;
    private final int TYPE_TITLE = 1;

    public CategorySecondAdapter(Context context) {
        this.context = context;

        padding = DensityUtils.dp2px(10, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only these two view types are produced by getItemViewType, so one of the branches always
        // assigns the holder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false);
            holder = new BannerViewHolder(view);
        } else if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_title, parent, false);
            holder = new SubCategoryViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BannerViewHolder){
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            if (TextUtils.isEmpty(bannerUrl)) {
                // An empty URL collapses the row through setBannerVisible instead of leaving an
                // empty gap.
                bannerViewHolder.setBannerVisible(false);
            } else {
                bannerViewHolder.setBannerVisible(true);
                Glide.with(context)
                        .load(ApiEndpoints.EDITOR_FILE_URL + bannerUrl)
                        .into(bannerViewHolder.bannerImage);

                bannerViewHolder.bannerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        /* ========== 点击进入商品列表页 =========== */

                        Intent intent = new Intent(context,GoodListActivity.class);
                        // The uuid stored by setBanner picks which category the product list opens
                        // on.
                        intent.putExtra("categoryUuid",categoryUuid);
                        context.startActivity(intent);
                    }
                });

            }
        } else if (holder instanceof SubCategoryViewHolder) {
            SubCategoryViewHolder viewHolder = (SubCategoryViewHolder) holder;
            CategoryModel category;
            // With a banner at position 0, category rows move down by one: position 3 shows
            // categories[2]; without a banner, position 3 shows categories[3].
            if (TextUtils.isEmpty(bannerUrl)) {
                category = categories[position];
            } else {
                category = categories[position - 1];
            }

            /* ========== 初始化标题 =========== */

            viewHolder.titleText.setText(category.getCategoryName());
            // Draws a thicker stroke without needing a bold typeface.
            viewHolder.titleText.getPaint().setFakeBoldText(true);
            viewHolder.titleText.setTextColor(0xFF333333);

            /* ========== 初始化子品类 =========== */

            viewHolder.subCategoryList.setLayoutManager(new GridLayoutManager(context, 3));
            CategoryThirdAdapter adapter = new CategoryThirdAdapter(context);
            CategoryModel[] subCategoryList = category.getSubCategoryList();
            if (subCategoryList != null) {
                adapter.setCategories(subCategoryList);
                viewHolder.subCategoryList.setAdapter(adapter);
                viewHolder.subCategoryList.setVisibility(View.VISIBLE);
            } else {
                viewHolder.subCategoryList.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Example: a banner URL and 4 categories give 5 rows; no URL and a null or empty array
        // give 0.
        int bannerCount = 0;
        if (!TextUtils.isEmpty(bannerUrl)) {
            bannerCount++;
        }
        if (categories == null || categories.length <= 0) {
            return bannerCount;
        }
        return bannerCount + categories.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the banner, and only while the URL is non-empty.
        return position == 0 && !TextUtils.isEmpty(bannerUrl) ? TYPE_BANNER : TYPE_TITLE;
    }

    public void setCategories(CategoryModel[] categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    /**
     * Stores the banner image key and its category uuid without redrawing the list; call it before
     * setCategories for that refresh to include the banner.
     */
    public void setBanner(String bannerUrl, String uuid) {
        this.bannerUrl = bannerUrl;
        this.categoryUuid = uuid;
    }

    private class BannerViewHolder extends RecyclerView.ViewHolder {

        private ImageView bannerImage;

        public BannerViewHolder(View itemView) {
            super(itemView);

            /* ========== 初始化界面 =========== */

            bannerImage = itemView.findViewById(R.id.banner_category);
        }

        /**
         * Hiding sets both the visibility and a 0×0 size so that the list gives the row no space;
         * showing restores wrap-content height and full width.
         */
        public void setBannerVisible(boolean isVisible) {

            /* ========== 获取布局params =========== */

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
            if (isVisible) {
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                this.itemView.setVisibility(View.VISIBLE);
            } else {
                this.itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            itemView.setLayoutParams(layoutParams);
        }

    }

    private class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private RecyclerView subCategoryList;

        SubCategoryViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_take_out_home_condition_title);
            subCategoryList = itemView.findViewById(R.id.rv_take_out_home_condition);

            /* ========== 处理间距 =========== */

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subCategoryList.getLayoutParams();
            // The cast above requires the grid's parent in item_recycler_title to be a
            // LinearLayout; margins are 10dp on each side, and the padding adds 10dp at the top
            // and right.
            layoutParams.setMargins(padding, padding, padding, padding);
            subCategoryList.setLayoutParams(layoutParams);
            subCategoryList.setPadding(0, padding, padding, 0);

            // Turning off nested scrolling makes the inner grid move with the outer list instead
            // of scrolling by itself.
            subCategoryList.setNestedScrollingEnabled(false);
        }
    }
}
