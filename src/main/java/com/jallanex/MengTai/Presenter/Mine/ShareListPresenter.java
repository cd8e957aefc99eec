/*
 * Requests one page of goods to share, ten per page, and passes the parsed answer to
 * showShareGoods unchanged. Nothing here overrides refusal handling.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Model.Mine.ShareGoodsResponse;
import com.jallanex.MengTai.View.Mine.ShareListView;

/**
 * The goods to share, page by page.
 */
public class ShareListPresenter extends CallPresenter<ShareListView> {

    public void loadShareGoods(int page) {
        call("getShareGoods", ShareGoodsResponse.class, new Answer<ShareGoodsResponse>() {
            @Override
            public void onAnswer(ShareGoodsResponse response) {
                view.showShareGoods(response);
            }
        }, "page", String.valueOf(page), "pageShow", "10");
    }
}
