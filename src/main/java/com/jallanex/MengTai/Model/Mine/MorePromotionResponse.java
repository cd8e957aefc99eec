/*
 * Pairs one page of promotions, timed_hot, with its paging state, wm; both read null when the
 * answer leaves them unset.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.MengTai.Model.ShopPage.StorePromotionModel;
import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A page of a shop's timed promotions.
 */
public class MorePromotionResponse extends BaseResponseObject {

    private Wm wm;
    private StorePromotionModel[] timed_hot;

    public Wm getWm() {
        return wm;
    }

    public StorePromotionModel[] getTimed_hot() {
        return timed_hot;
    }

    /**
     * Static, holding only the current page and the page count; as ints, each reads 0 when unset.
     */
    public static class Wm {

        private int nowPage;
        private int totalPage;

        public int getNowPage() {
            return nowPage;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
