/*
 * Loads every shareable good, one page after another with no paging by the user. initData asks for
 * page 1, and showShareGoods asks for the next page until totalPage is reached. Two lists grow
 * together in the same order: goods holds the models, and the adapter holds one text row per good.
 * So a tapped row's position indexes goods. A tap opens an action sheet of four platforms. The
 * picked index chooses from PLATFORMS, and ShareService shares the good's name, price, link and
 * sku.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.ShareGoodsResponse;
import com.jallanex.MengTai.Presenter.Mine.ShareListPresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Service.ShareService;
import com.jallanex.MengTai.View.Mine.ShareListView;
import com.jallanex.SDK.Model.ShareDataModel;
import com.jallanex.SDK.UIKit.Alertview.AlertItemListener;
import com.jallanex.SDK.UIKit.Alertview.AlertView;

import java.util.ArrayList;

/**
 * 分享商品: the goods to share, each with what a friend's buy earns; a good is shared to the
 * platform picked, and the share's result comes back from the share SDK.
 */
public class ShareListActivity extends BaseActivity implements ShareListView {

    /**
     * The order must match the labels in share's action sheet: 0 "QQ" is QQ, 1 "微信" is WEIXIN, 2
     * "朋友圈" is WXMOMENT and 3 "微博" is SINA.
     */
    private static final ShareService.Type[] PLATFORMS = {ShareService.Type.QQ, ShareService.Type.WEIXIN,
            ShareService.Type.WXMOMENT, ShareService.Type.SINA};

    /**
     * Models in the same order as the adapter's rows, so a row position is also an index here.
     */
    private ArrayList<ShareGoodsResponse.GoodsModel> goods = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private int currentPage = 1;

    @Override
    protected BasePresenter createPresenter() {
        return new ShareListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    public void initView() {
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView lvShare = (ListView) findViewById(R.id.lv_share_list);
        lvShare.setAdapter(adapter);
        lvShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Works because showShareGoods adds to goods and to the adapter in one step for
                // each good.
                share(goods.get(position));
            }
        });
    }

    @Override
    public void initData() {
        ((ShareListPresenter) presenter).loadShareGoods(currentPage);
    }

    private void share(final ShareGoodsResponse.GoodsModel good) {
        new AlertView(null, null, "取消", null, new String[]{"QQ", "微信", "朋友圈", "微博"}, this,
                AlertView.Style.ActionSheet, new AlertItemListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only positions of 0 and above index PLATFORMS. Anything below is left without a
                // share.
                if (position >= 0) {
                    ShareDataModel shareData = new ShareDataModel();
                    shareData.setTitle(good.getProductName());
                    // The description is the price after a yuan sign, so a price of 9.9 gives
                    // "¥9.9".
                    shareData.setDesc("¥" + good.getPrice());
                    shareData.setUrl(good.getShareUrl());
                    shareData.setSkuNo(good.getSkuNo());
                    ShareService.share(ShareListActivity.this, PLATFORMS[position], shareData);
                }
            }
        }).show();
    }

    /**
     * Pages are added as they come, and the next one is asked for until the last is in.
     */
    @Override
    public void showShareGoods(ShareGoodsResponse response) {
        for (ShareGoodsResponse.GoodsModel good : response.getPager().getResults()) {
            goods.add(good);
            // Two-line row: the name and price, then the reward, e.g. "Tea  ¥9.9" over
            // "好友购买后赚¥0.5".
            adapter.add(good.getProductName() + "  ¥" + good.getPrice() + "\n好友购买后赚¥" + good.getShareReward());
        }
        // With totalPage 3, page 1 asks for page 2, page 2 asks for page 3, and page 3 stops. A
        // totalPage of 0 or 1 stops after the first page.
        if (currentPage < response.getPager().getTotalPage()) {
            currentPage++;
            ((ShareListPresenter) presenter).loadShareGoods(currentPage);
        }
    }

    @Override
    public void showLoading() {
        getProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }
}
