package com.jallanex.MengTai.Adapter.StorePage;

import android.content.Context;

import com.jallanex.MengTai.Model.StorePage.StorePageHomeCateModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One page of the store tab's category grid: the page's eight categories (page 0 the first
 * eight, page 1 the rest), shown and opened as the category adapter does.
 */
public class StorePageNavAdapter extends StoreCategoryRecyclerViewAdapter {

    private static final int PAGE_SIZE = 8;

    public StorePageNavAdapter(Context context, int page, StorePageHomeCateModel[] cateModels) {
        super(context);
        List<StorePageHomeCateModel> models = new ArrayList<>();
        if (cateModels != null && page * PAGE_SIZE < cateModels.length) {
            models.addAll(Arrays.asList(cateModels).subList(page * PAGE_SIZE, Math.min(cateModels.length, (page + 1) * PAGE_SIZE)));
        }
        setCategories(models);
    }
}
