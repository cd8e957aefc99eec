package com.jallanex.MengTai.View.Mine;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.ShareGoodsResponse;

/**
 * The goods to share, page by page.
 */
public interface ShareListView extends BaseView {

    void showShareGoods(ShareGoodsResponse response);
}
