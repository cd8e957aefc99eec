/*
 * Builds the home page list from five fixed rows, one per position: a tall banner, a paged
 * category grid, a shorter banner, a horizontal strip of activity tiles and a nearby block.
 * getItemViewType returns the position itself, so the type constants double as row positions and
 * each row gets its own holder kind. Nested adapters (FoodPagerAdapter, FoodActivityAdapter) are
 * created fresh on each bind. Both banners share one image list built in the constructor.
 */
package com.jallanex.MengTai.UI.TakeOutFoodPage.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.CustomPageIndicator;
import com.jallanex.SDK.Utils.DensityUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Type values equal row positions 0 to 4 because getItemViewType returns the position.
     * Reordering rows means changing these constants together with getItemViewType.
     */
    private final int typeBanner = 0;
    private final int typeCategory = 1;
    private final int typeBannerSmall = 2;
    private final int typeRecommend = 3;
    private final int typeNearby = 4;
    /**
     * Boxed copy of bannerResIds, filled in the constructor because the banner takes a list of
     * images. Both banners show these same four images.
     */
    private ArrayList<Integer> bannerImages = new ArrayList<>();
    private int[] bannerResIds = new int[]{
            R.mipmap.bg_points,
            R.mipmap.bg_mine,
            R.mipmap.bg_points,
            R.mipmap.bg_mine
    };

    public HomeAdapter(Context context) {
        this.context = context;
        // Runs once per adapter, so the list holds exactly the four ids in array order.
        for (int id : bannerResIds) {
            bannerImages.add(id);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case typeBanner:
                view = LayoutInflater.from(context).inflate(R.layout.item_take_out_food_top_banner, parent, false);
                viewHolder = new BannerViewHolder(view);
                break;
            case typeCategory:
                view = LayoutInflater.from(context).inflate(R.layout.item_take_out_food_category, parent, false);
                viewHolder = new CategoryPagerViewHolder(view);
                break;
            // Reuses the top banner's layout and holder. Only the height set in onBindViewHolder
            // tells the two banners apart.
            case typeBannerSmall:
                view = LayoutInflater.from(context).inflate(R.layout.item_take_out_food_top_banner, parent, false);
                viewHolder = new BannerViewHolder(view);
                break;
            case typeRecommend:
                view = LayoutInflater.from(context).inflate(R.layout.item_recycler_view, parent, false);
                viewHolder = new HorizontalListViewHolder(view);
                break;
            case typeNearby:
                view = LayoutInflater.from(context).inflate(R.layout.item_take_out_home_nearby, parent, false);
                viewHolder = new NearbyViewHolder(view);
                break;

            // No other type occurs while getItemCount stays 5 and types equal positions.
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // BannerViewHolder serves both position 0 and position 2, so the position check picks the
        // height: 180 dp here and 100 dp in the later branch.
        if (holder instanceof BannerViewHolder && position == 0) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = bannerViewHolder.banner.getLayoutParams();
            // The height is set on each bind because this layout is shared with the small banner
            // at position 2.
            layoutParams.height = DensityUtils.dp2px(180f, context);
            bannerViewHolder.banner.setLayoutParams(layoutParams);
            // The banner is given the shared list, and start is called on the result each time the
            // row is bound.
            bannerViewHolder.banner.setImages(bannerImages).start();
        } else if (holder instanceof CategoryPagerViewHolder) {
            CategoryPagerViewHolder categoryViewHolder = (CategoryPagerViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = categoryViewHolder.viewPager.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(140f, context);
            categoryViewHolder.viewPager.setLayoutParams(layoutParams);
            // A new FoodPagerAdapter is created on every bind, so the pager's two pages are
            // rebuilt.
            categoryViewHolder.viewPager.setAdapter(new FoodPagerAdapter(context));
            // The indicator is handed the pager after the pager's adapter is set.
            categoryViewHolder.pageIndicator.setViewPager(categoryViewHolder.viewPager);
        } else if (holder instanceof BannerViewHolder && position == 2) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = bannerViewHolder.banner.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(100f, context);
            bannerViewHolder.banner.setLayoutParams(layoutParams);
            bannerViewHolder.banner.setImages(bannerImages).start();
        } else if (holder instanceof HorizontalListViewHolder) {
            HorizontalListViewHolder horizontalListViewHolder = (HorizontalListViewHolder) holder;
            // Each bind creates a new three-tile FoodActivityAdapter. The layout manager was
            // already set once in the holder.
            horizontalListViewHolder.horizontalList.setAdapter(new FoodActivityAdapter(context));

        }
    }

    @Override
    public int getItemCount() {
        // Five rows, one for each view type.
        return 5;
    }

    // each position has its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class BannerViewHolder extends RecyclerView.ViewHolder {

        private Banner banner;

        BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner_take_out_banner);

        }
    }

    private class CategoryPagerViewHolder extends RecyclerView.ViewHolder {

        private ViewPager viewPager;
        private CustomPageIndicator pageIndicator;

        CategoryPagerViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.vp_take_out_food_list);
            pageIndicator = itemView.findViewById(R.id.cpi_take_out);
        }
    }

    private class HorizontalListViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView horizontalList;

        HorizontalListViewHolder(View itemView) {
            super(itemView);
            horizontalList = itemView.findViewById(R.id.rv_recyclerView);
            // Set once per holder so the strip scrolls sideways. The adapter is supplied later in
            // onBindViewHolder.
            horizontalList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            horizontalList.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Holds no view references. The nearby row is drawn from its layout alone and is not touched
     * during binding.
     */
    private class NearbyViewHolder extends RecyclerView.ViewHolder {

        public NearbyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
