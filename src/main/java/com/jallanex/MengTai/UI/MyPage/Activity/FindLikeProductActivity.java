/*
 * Shows a titled list whose rows come entirely from FindLikeAdapter; the screen reads no extras
 * and builds no presenter.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallanex.MengTai.Adapter.MyPage.FindLikeAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

/**
 * 找相似: the products alike a favourite, as FindLikeAdapter lays them out. Opened from a favourite
 * product's find-alike button, with no extras.
 */
public class FindLikeProductActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_like_product;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Nothing on this screen requests data, so no presenter is made.
        return null;
    }

    @Override
    public void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_find_like);
        titleBar.setTitle("找相似");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_find_like);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets only the context, so whatever it lists is produced inside it.
        recyclerView.setAdapter(new FindLikeAdapter(this));
    }
}
