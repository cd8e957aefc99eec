package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;

import com.jallanex.MengTai.Model.ShopPage.SeckillGoodModel;

import java.util.List;

/**
 * The seckill goods list of the second version of the seckill page: the same rows as
 * SeckillListAdapter.
 */
public class SecondKillAdapter extends SeckillListAdapter {

    public SecondKillAdapter(Context context, String saleStatus) {
        super(context, saleStatus);
    }

    public void setData(List<SeckillGoodModel> goods, String promotionUuid, int currentPage) {
        loadGoods(goods, promotionUuid, currentPage);
    }
}
