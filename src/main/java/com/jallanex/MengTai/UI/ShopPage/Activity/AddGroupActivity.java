/*
 * Shows a group-buy detail screen. It reads a SKU, a group number and a promotion id from the
 * launching intent, and asks AddGroupPresenter for the group detail and for pages of suggested
 * products. Both results go to GroupBuyAdapter, which sits inside a header/footer-wrapping
 * RecyclerView. Presenter callbacks through AddGroupView store the detail, add product pages and
 * confirm cart additions. The share icon builds a payload from the stored detail and opens a
 * dialog with share targets, a copy-link button and a QR code of the share link that is rendered
 * off the UI thread.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.jallanex.MengTai.Adapter.GroupBuy.AddGroupLikeProductAdapter;
import com.jallanex.MengTai.Adapter.GroupBuy.GroupBuyAdapter;
import com.jallanex.MengTai.Base.BaseActivity;
import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Category.AddGroupLikeProductModel;
import com.jallanex.MengTai.Model.Category.AddGroupProductListResponse;
import com.jallanex.MengTai.Model.Category.AddGroupProductModel;
import com.jallanex.MengTai.Model.Category.AddGroupResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Service.ShareService;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.Utils.PopupwindowCustomized;
import com.jallanex.MengTai.presenter.shop.AddGroupPresenter;
import com.jallanex.MengTai.view.shop.AddGroupView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Model.ShareDataModel;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Utils.ToastUtil;
import com.jallanex.SDK.Event.RefreshCartEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团详情页
 */


public class AddGroupActivity extends BaseActivity implements AddGroupView {

    /**
     * These package-visible fields are filled from the layout by AddGroupActivity_ViewBinding and
     * set back to null when it unbinds.
     */
    @BindView(R.id.fl_add_group_message)
    FrameLayout flMessage;
    @BindView(R.id.ptr_add_group)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.rv_add_group_guess)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_add_group_back)
    ImageView ivBack;
    @BindView(R.id.iv_add_group_share)
    ImageView ivShare;

    /**
     * Holds both the group detail and the suggested products; the RecyclerView only sees it
     * through the RecyclerAdapterWithHF wrapper.
     */
    private GroupBuyAdapter adapter;

    // intent params
    private String skuNo;
    /**
     * All three come from intent extras in readIntentParams and are null when an extra is absent;
     * skuNo and promotionUuid are also handed to the adapter, and promotionUuid goes into the
     * share link.
     */
    private String grouponNo;
    private String promotionUuid;

    /**
     * pageNo is the last page requested. totalPage starts at 2, so one load-more gets through
     * before any response; showProductList then overwrites it with the server's count.
     */
    private int pageNo = 1;
    private int totalPage = 2;
    private final String pageSize = "10";
    /**
     * A new Dialog is built on each share tap; the dialog's listeners dismiss whichever one was
     * built last.
     */
    private Dialog shareDialog;
    private AddGroupResponse addGroupResponse;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group;
    }

    @Override
    public void readIntentParams() {
        skuNo = getIntent().getStringExtra("skuNo");
        grouponNo = getIntent().getStringExtra("grouponNo");
        promotionUuid = getIntent().getStringExtra("promotionUuid");
    }

    /**
     * Sends two separate requests, one for the group detail and one for the first page of
     * suggestions. The casts rely on createPresenter returning newPresenter's AddGroupPresenter.
     */
    @Override
    public void loadData() {
        ((AddGroupPresenter) presenter).loadGroupDetail(skuNo, grouponNo, promotionUuid);
        ((AddGroupPresenter) presenter).loadProductList(String.valueOf(pageNo), pageSize);
    }


    @Override
    public void initViews() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Orientation 1 is DividerItemDecoration.VERTICAL, so the 1dp drawable is drawn between
        // stacked rows.
        DividerItemDecoration divider = new DividerItemDecoration(this, 1);
        divider.setDrawable(this.getResources().getDrawable(R.drawable.divider_1dp_default_color));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Cart taps from suggested-product rows arrive here. A logged-in user gets addToCart with
        // the item's SKU; anyone else is sent to UserLoginActivity and nothing is added.
        adapter = new GroupBuyAdapter(this, promotionUuid, skuNo, new AddGroupLikeProductAdapter.OnCartClickListener() {
            @Override
            public void onCartClick(AddGroupLikeProductModel item) {
                if (SettingsStore.isLoggedIn()) {
                    ((AddGroupPresenter) presenter).addToCart(item.getSkuNo(), "", "1", "");
                } else {
                    startActivity(new Intent(AddGroupActivity.this, UserLoginActivity.class));
                }
            }
        });

        // The wrapper lets the pull-to-refresh layout attach its load-more footer around
        // GroupBuyAdapter's rows.
        RecyclerAdapterWithHF wrapperAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);

        /*
        下拉刷新，上拉加载更多设置
         */
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // Load-more stays off until the first page arrives; showProductList enables it only when
        // more pages exist.
        mPtrClassicFrameLayout.setLoadMoreEnable(false);
        // checkCanDoRefresh always returns false, so pulling down never starts a refresh and the
        // layout serves only for load-more.
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // nothing
            }
        });
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // pageNo advances before the check. With totalPage 3, the triggers request pages 2
                // and then 3, and showProductList compares against this same pageNo.
                ++pageNo;
                if (pageNo <= totalPage) ((AddGroupPresenter) presenter).loadProductList(String.valueOf(pageNo), pageSize);
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        flMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupwindowCustomized.showPopupWindow(AddGroupActivity.this, flMessage);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads addGroupResponse, so a tap on the share icon does nothing until showAddGroupInfo has
     * delivered the group detail.
     */
    private void showShareDialog() {
        if (addGroupResponse == null) {
            return;
        }
        // The payload fields come from the detail's skuInfo, with fixed share and product type
        // strings.
        final ShareDataModel shareDataModel = new ShareDataModel();
        shareDataModel.setShareType("1");
        shareDataModel.setProductType("0");
        AddGroupProductModel addGroupProductModel = addGroupResponse.getSkuInfo();
        shareDataModel.setSkuNo(addGroupProductModel.getSkuNo());
        shareDataModel.setTitle(addGroupProductModel.getProductName());
        shareDataModel.setDesc(addGroupProductModel.getAttrName());
        // The image URL is the editor file base joined directly to the image key.
        shareDataModel.setImageUrl(ApiEndpoints.EDITOR_FILE_URL + addGroupProductModel.getImgKey());
        // The link opens the H5 group-buy detail page and carries the SKU, this screen's
        // promotionUuid and the current customerUuid from the common request params. The copy
        // button and the QR code both use this same string.
        shareDataModel.setUrl(String.format(ApiEndpoints.BASE_URL + "/h5/CustomerH5/WebContent/h5/templet/detail/fight_groupsdetails.html?groupBuySkuNo=%s&groupBuyPomotionUuid=%s&shareDistributorUuid=%s", addGroupProductModel.getSkuNo(), promotionUuid, RequestParams.getCommonParams().get("customerUuid")));
        shareDialog = new Dialog(this, R.style.dialog_alert);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_makemoney, null);
        shareDialog.setContentView(view);
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
        ImageView iv_close = (ImageView) shareDialog.findViewById(R.id.iv_dialog_delete);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        LinearLayout lineQQ = (LinearLayout) shareDialog.findViewById(R.id.ll_share_qq);
        // Codes 1 to 4 select QQ, WeChat friend, WeChat moments and Sina Weibo in
        // ShareClickListener.
        lineQQ.setOnClickListener(new ShareClickListener(1, shareDataModel));
        LinearLayout lineWeixin = (LinearLayout) shareDialog.findViewById(R.id.ll_share_weixin);
        lineWeixin.setOnClickListener(new ShareClickListener(2, shareDataModel));
        LinearLayout lineFriends = (LinearLayout) shareDialog.findViewById(R.id.ll_share_friends);
        lineFriends.setOnClickListener(new ShareClickListener(3, shareDataModel));
        LinearLayout lineWeibo = (LinearLayout) shareDialog.findViewById(R.id.ll_share_weibo);
        lineWeibo.setOnClickListener(new ShareClickListener(4, shareDataModel));
        final ImageView codeView = (ImageView) shareDialog.findViewById(R.id.dialog_share_code_pic);
        LinearLayout share_code = (LinearLayout) shareDialog.findViewById(R.id.ll_share_copy_text);
        share_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(shareDataModel.getUrl());
                ToastUtil.show(AddGroupActivity.this, "链接已复制成功");
            }
        });
        // Encoding an 800x800 code walks 640,000 pixels, so it runs on a worker thread and only
        // setImageBitmap is posted to the UI thread. The dialog shows at once, the image appears
        // when ready, and it stays empty if encoding returned null.
        new Thread (new Runnable() {
            @Override
            public void run() {
                final Bitmap qcode = createQrCode(shareDataModel.getUrl(), 800, 800);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        codeView.setImageBitmap(qcode);
                    }
                });
            }
        }).start();
        shareDialog.show();
    }

    /**
     * Dismisses the dialog first. It then shares through ShareService only when UMShareAPI reports
     * the target app installed, and otherwise shows an install-prompt toast. Codes outside 1 to 4
     * just close the dialog.
     */
    private class ShareClickListener implements View.OnClickListener {
        private int shareType;
        private ShareDataModel shareData;

        public ShareClickListener(int type, ShareDataModel data) {
            this.shareType = type;
            this.shareData = data;
        }

        @Override
        public void onClick(View v) {
            shareDialog.dismiss();
            if (1 == shareType) {
                //QQ好友
                if (UMShareAPI.get(AddGroupActivity.this).isInstall(AddGroupActivity.this, SHARE_MEDIA.QQ)) {
                    ShareService.share(AddGroupActivity.this, ShareService.Type.QQ, shareData);
                } else {
                    ToastUtil.show(AddGroupActivity.this, "请安装QQ客户端");
                }
            } else if (2 == shareType) {
                //微信好友
                if (UMShareAPI.get(AddGroupActivity.this).isInstall(AddGroupActivity.this, SHARE_MEDIA.WEIXIN)) {
                    ShareService.share(AddGroupActivity.this, ShareService.Type.WEIXIN, shareData);
                } else {
                    ToastUtil.show(AddGroupActivity.this, "请安装微信客户端");
                }
            } else if (3 == shareType) {
                //微信朋友圈
                if (UMShareAPI.get(AddGroupActivity.this).isInstall(AddGroupActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    ShareService.share(AddGroupActivity.this, ShareService.Type.WXMOMENT, shareData);
                } else {
                    ToastUtil.show(AddGroupActivity.this, "请安装微信客户端");
                }
            } else if (4 == shareType) {
                //新浪
                if (UMShareAPI.get(AddGroupActivity.this).isInstall(AddGroupActivity.this, SHARE_MEDIA.SINA)) {
                    ShareService.share(AddGroupActivity.this, ShareService.Type.SINA, shareData);
                } else {
                    ToastUtil.show(AddGroupActivity.this, "请安装新浪客户端");
                }
            }
        }
    }

    /**
     * createPresenter delegates here, so a subclass can override this to supply its own
     * AddGroupPresenter.
     */
    protected AddGroupPresenter newPresenter() {
        return new AddGroupPresenter();
    }

    @Override
    public void showAddGroupInfo(AddGroupResponse data) {
        // The detail is kept so the share dialog can be built from it, and also passed to the
        // adapter for display.
        addGroupResponse = data;
        adapter.setResponse(data);
    }

    @Override
    public void showProductList(AddGroupProductListResponse data) {
        // totalPage is replaced on every response. Example: with pageNo 1 and totalPage 3, the
        // list is replaced and load-more is enabled; with pageNo 3, the page is appended and
        // loadMoreComplete gets false, which ends load-more.
        totalPage = data.getData().getTotalPage();
        AddGroupLikeProductModel[] mLikeModels = data.getData().getResults();
        if (pageNo <= 1) {
            mPtrClassicFrameLayout.refreshComplete();
            adapter.setLikeProducts(mLikeModels);
            mPtrClassicFrameLayout.setLoadMoreEnable(totalPage <= pageNo ? false : true);
        } else {
            mPtrClassicFrameLayout.loadMoreComplete(totalPage <= pageNo ? false : true);
            adapter.appendLikeProducts(mLikeModels);
        }
    }


    @Override
    public void showAddCartSuccess() {
        ToastUtil.show(this, "加入购物车成功");
        // Posted on EventBus's default bus so subscribers outside this screen can reload the cart.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshCartEvent("刷新购物车"));
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showLoading() {
        // Loading and hiding use the progress dialog helpers inherited from BaseActivity.
        getProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the adapter's countdown when the activity is destroyed.
        adapter.cancelCountDown();
    }

    /*
        创建一张二维码
        content : 二维码的网址内容
        width   : 图片的宽
        height  : 图片的高
     */
    private Bitmap createQrCode(String content, int width, int height) {
        com.google.zxing.qrcode.QRCodeWriter qrCodeWriter = new com.google.zxing.qrcode.QRCodeWriter();
        // The UTF-8 hint makes non-ASCII characters in the content encode as UTF-8 bytes.
        Map hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        Bitmap bitmap = null;
        try {
            com.google.zxing.common.BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row-major with stride width, so module (x, y) goes to y*width+x;
            // in an 800-wide image, (5, 2) lands at index 1605.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set modules get 0x00000000 and clear ones opaque white; RGB_565 drops
                        // alpha, so set modules render black.
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }
            bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
