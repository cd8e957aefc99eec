/*
 * Shows a product's description, rendered from HTML, and an optional ad image. The description and
 * the ad model can arrive before or after the views exist. Each setter and initViews calls show,
 * which does nothing until the views have been found, so whichever call comes last draws both.
 */
package com.jallanex.MengTai.UI.ShopPage.Fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Base.BaseFragment;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.ShopPage.BannerInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.ToastUtil;

/**
 * The detail tab of the product page: the page's ad and the product's description.
 */
public class GoodDetailFragment extends BaseFragment {

    private String desc;
    private BannerInteractiveModel bannerModel;
    private TextView descText;
    private ImageView adView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; data reaches this fragment only through the two setters.
        return null;
    }

    @Override
    protected void initViews(View rootView) {
        descText = (TextView) rootView.findViewById(R.id.tv_good_detail_desc);
        adView = (ImageView) rootView.findViewById(R.id.iv_good_detail_ad);
        show();
    }

    public void setDesc(String desc) {
        this.desc = desc;
        show();
    }

    public void setBannerModel(BannerInteractiveModel bannerModel) {
        this.bannerModel = bannerModel;
        show();
    }

    private void show() {
        if (descText == null) {
            return;
        }
        // A null description clears the text; any other value is parsed as HTML.
        descText.setText(desc == null ? "" : Html.fromHtml(desc));
        // The ad view is only ever made visible here, never hidden. A later model without an image
        // leaves the view as it was.
        if (bannerModel != null && !TextUtils.isEmpty(bannerModel.getImageUrl())) {
            adView.setVisibility(View.VISIBLE);
            // The model's image path is appended to EDITOR_FILE_URL to form the full address.
            Glide.with(this).load(ApiEndpoints.EDITOR_FILE_URL + bannerModel.getImageUrl()).into(adView);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
