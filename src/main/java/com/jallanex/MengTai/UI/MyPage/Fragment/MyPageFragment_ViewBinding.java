/*
 * Connects MyPageFragment's fields to the views of its layout. The constructor looks up each ID in
 * the source view, checks its class and stores the view in the fragment field. unbind sets each of
 * those fields back to null and may run only once per binding. Each target field gets one lookup
 * and one matching clear.
 */
package com.jallanex.MengTai.UI.MyPage.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.FixRequestDisallowTouchEventPtrFrameLayout;
import com.jallanex.SDK.UIKit.CollapsingAvatarToolbar.CollapsingAvatarToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of MyPageFragment (fragment_my); every one is required.
 */
public class MyPageFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is non-null from the constructor until unbind, which treats a null
     * here as the sign that the bindings were already cleared.
     */
    private MyPageFragment target;

    @UiThread
    public MyPageFragment_ViewBinding(MyPageFragment target, View source) {
        this.target = target;

        // The first three are the page frame: the app bar, the CollapsingAvatarToolbar and the
        // pull-to-refresh layout, each cast to the exact class its field declares.
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.stuff_container = Utils.findRequiredViewAsType(source, R.id.stuff_container, "field 'stuff_container'", CollapsingAvatarToolbar.class);
        target.ptrMypage = Utils.findRequiredViewAsType(source, R.id.ptr_my_page, "field 'ptrMypage'", FixRequestDisallowTouchEventPtrFrameLayout.class);
        // Goods order rows: the all-orders bar, then badge and row pairs for the ID suffixes
        // unpay, unreceived, unsend and uncomment, then the after-sale count and its bar.
        target.allOrderBar = Utils.findRequiredViewAsType(source, R.id.ll_mine_all_order, "field 'allOrderBar'", LinearLayout.class);
        target.unpaidBadge = Utils.findRequiredViewAsType(source, R.id.badge_order_unpay, "field 'unpaidBadge'", TextView.class);
        target.unpayOrder = Utils.findRequiredViewAsType(source, R.id.ll_order_unpay, "field 'unpayOrder'", LinearLayout.class);
        target.unreceivedBadge = Utils.findRequiredViewAsType(source, R.id.badge_order_unreceived, "field 'unreceivedBadge'", TextView.class);
        target.unreceivedOrder = Utils.findRequiredViewAsType(source, R.id.ll_order_unreceived, "field 'unreceivedOrder'", LinearLayout.class);
        target.unsendBadge = Utils.findRequiredViewAsType(source, R.id.badge_order_unsend, "field 'unsendBadge'", TextView.class);
        target.unsendOrder = Utils.findRequiredViewAsType(source, R.id.ll_order_unsend, "field 'unsendOrder'", LinearLayout.class);
        target.unevaluationBadge = Utils.findRequiredViewAsType(source, R.id.badge_order_unevaluation, "field 'unevaluationBadge'", TextView.class);
        target.uncommentOrder = Utils.findRequiredViewAsType(source, R.id.ll_order_uncomment, "field 'uncommentOrder'", LinearLayout.class);
        target.afterSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_value, "field 'afterSaleCount'", TextView.class);
        target.afterSaleBar = Utils.findRequiredViewAsType(source, R.id.ll_mine_after_sale, "field 'afterSaleBar'", LinearLayout.class);
        // ll_mine_collection and ll_mine_evaluate are bound as TextView, not LinearLayout, so the
        // views under those IDs must be TextViews or subclasses despite their ll_ prefix.
        target.collectionBar = Utils.findRequiredViewAsType(source, R.id.ll_mine_collection, "field 'collectionBar'", TextView.class);
        target.evaluateBar = Utils.findRequiredViewAsType(source, R.id.ll_mine_evaluate, "field 'evaluateBar'", TextView.class);
        // Store order rows follow the same pattern: all orders, then badge and row pairs for
        // unpay, unused and uncomment, and finally the refund badge and row.
        target.ll_store_all_order = Utils.findRequiredViewAsType(source, R.id.ll_store_all_order, "field 'll_store_all_order'", LinearLayout.class);
        target.badge_store_order_unpay = Utils.findRequiredViewAsType(source, R.id.badge_store_order_unpay, "field 'badge_store_order_unpay'", TextView.class);
        target.ll_store_order_unpay = Utils.findRequiredViewAsType(source, R.id.ll_store_order_unpay, "field 'll_store_order_unpay'", LinearLayout.class);
        target.badge_store_order_unused = Utils.findRequiredViewAsType(source, R.id.badge_store_order_unused, "field 'badge_store_order_unused'", TextView.class);
        target.ll_store_order_unused = Utils.findRequiredViewAsType(source, R.id.ll_store_order_unused, "field 'll_store_order_unused'", LinearLayout.class);
        target.badge_store_order_uncomment = Utils.findRequiredViewAsType(source, R.id.badge_store_order_uncomment, "field 'badge_store_order_uncomment'", TextView.class);
        target.ll_store_order_uncomment = Utils.findRequiredViewAsType(source, R.id.ll_store_order_uncomment, "field 'll_store_order_uncomment'", LinearLayout.class);
        target.badge_order_refund = Utils.findRequiredViewAsType(source, R.id.badge_order_refund, "field 'badge_order_refund'", TextView.class);
        target.ll_order_refund = Utils.findRequiredViewAsType(source, R.id.ll_order_refund, "field 'll_order_refund'", LinearLayout.class);
        // The message and setting icons are bound twice, one set under IDs ending in _out and one
        // without, each set with its own message indicator, so both sets must exist in the layout.
        target.message = Utils.findRequiredViewAsType(source, R.id.iv_mine_message, "field 'message'", ImageView.class);
        target.setting = Utils.findRequiredViewAsType(source, R.id.iv_mine_setting, "field 'setting'", ImageView.class);
        target.messageOut = Utils.findRequiredViewAsType(source, R.id.iv_mine_message_out, "field 'messageOut'", ImageView.class);
        target.iv_mine_message_indicator_out = Utils.findRequiredViewAsType(source, R.id.iv_mine_message_indicator_out, "field 'iv_mine_message_indicator_out'", ImageView.class);
        target.iv_mine_message_indicator = Utils.findRequiredViewAsType(source, R.id.iv_mine_message_indicator, "field 'iv_mine_message_indicator'", ImageView.class);
        target.settingOut = Utils.findRequiredViewAsType(source, R.id.iv_mine_setting_out, "field 'settingOut'", ImageView.class);
        // The avatar must be a CircleImageView under cat_avatar, and the name a TextView under
        // cat_title.
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.cat_avatar, "field 'userAvatar'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.cat_title, "field 'userName'", TextView.class);
        target.iv_mine_customer = Utils.findRequiredViewAsType(source, R.id.iv_mine_customer, "field 'iv_mine_customer'", ImageView.class);
        // rcv_mine_recommend is the only RecyclerView bound here.
        target.rcv_mine_recommend = Utils.findRequiredViewAsType(source, R.id.rcv_mine_recommend, "field 'rcv_mine_recommend'", RecyclerView.class);
        // From here on the feature entries are plain TextViews, among them
        // ll_mine_collection_service, again a TextView despite its prefix.
        target.ll_mine_collection_service = Utils.findRequiredViewAsType(source, R.id.ll_mine_collection_service, "field 'll_mine_collection_service'", TextView.class);
        target.tv_mine_distribution = Utils.findRequiredViewAsType(source, R.id.tv_mine_distribution, "field 'tv_mine_distribution'", TextView.class);
        target.tv_mine_make_money = Utils.findRequiredViewAsType(source, R.id.tv_mine_make_money, "field 'tv_mine_make_money'", TextView.class);
        target.tv_mine_coupon = Utils.findRequiredViewAsType(source, R.id.tv_mine_coupon, "field 'tv_mine_coupon'", TextView.class);
        target.tv_mine_heating_payment = Utils.findRequiredViewAsType(source, R.id.tv_mine_heating_payment, "field 'tv_mine_heating_payment'", TextView.class);
        target.tv_mine_browse = Utils.findRequiredViewAsType(source, R.id.tv_mine_browse, "field 'tv_mine_browse'", TextView.class);
        target.tv_mine_cooperation = Utils.findRequiredViewAsType(source, R.id.tv_mine_cooperation, "field 'tv_mine_cooperation'", TextView.class);
        target.tv_mine_wallet_system = Utils.findRequiredViewAsType(source, R.id.tv_mine_wallet_system, "field 'tv_mine_wallet_system'", TextView.class);
        target.tv_mine_shake = Utils.findRequiredViewAsType(source, R.id.tv_mine_shake, "field 'tv_mine_shake'", TextView.class);
        target.tvMineShop = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop, "field 'tvMineShop'", TextView.class);
        // The red-bag and small-change bars are LinearLayouts, and their TextViews tv_red_bags and
        // tv_small_change are bound right after them.
        target.ll_my_page_red_bags = Utils.findRequiredViewAsType(source, R.id.ll_my_page_red_bags, "field 'll_my_page_red_bags'", LinearLayout.class);
        target.ll_my_page_small_change = Utils.findRequiredViewAsType(source, R.id.ll_my_page_small_change, "field 'll_my_page_small_change'", LinearLayout.class);
        target.tv_red_bags = Utils.findRequiredViewAsType(source, R.id.tv_red_bags, "field 'tv_red_bags'", TextView.class);
        target.tv_small_change = Utils.findRequiredViewAsType(source, R.id.tv_small_change, "field 'tv_small_change'", TextView.class);
        target.tv_my_guess_like = Utils.findRequiredViewAsType(source, R.id.tv_my_guess_like, "field 'tv_my_guess_like'", TextView.class);
        // The top background image is bound last; the order of lookups only decides which missing
        // ID gets reported first.
        target.iv_top_background = Utils.findRequiredViewAsType(source, R.id.iv_top_background, "field 'iv_top_background'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first marks the binding as cleared before any field changes.
        this.target = null;

        // Every field the constructor set is cleared here in the same order, so the fragment keeps
        // no view after unbinding; a field added to the constructor needs its matching line here.
        target.appbar = null;
        target.stuff_container = null;
        target.ptrMypage = null;
        target.allOrderBar = null;
        target.unpaidBadge = null;
        target.unpayOrder = null;
        target.unreceivedBadge = null;
        target.unreceivedOrder = null;
        target.unsendBadge = null;
        target.unsendOrder = null;
        target.unevaluationBadge = null;
        target.uncommentOrder = null;
        target.afterSaleCount = null;
        target.afterSaleBar = null;
        target.collectionBar = null;
        target.evaluateBar = null;
        // The store order block is cleared together, matching its lookups above.
        target.ll_store_all_order = null;
        target.badge_store_order_unpay = null;
        target.ll_store_order_unpay = null;
        target.badge_store_order_unused = null;
        target.ll_store_order_unused = null;
        target.badge_store_order_uncomment = null;
        target.ll_store_order_uncomment = null;
        target.badge_order_refund = null;
        target.ll_order_refund = null;
        // The icon pairs and their two indicators are cleared next, matching their lookups above.
        target.message = null;
        target.setting = null;
        target.messageOut = null;
        target.iv_mine_message_indicator_out = null;
        target.iv_mine_message_indicator = null;
        target.settingOut = null;
        target.userAvatar = null;
        target.userName = null;
        target.iv_mine_customer = null;
        target.rcv_mine_recommend = null;
        target.ll_mine_collection_service = null;
        target.tv_mine_distribution = null;
        target.tv_mine_make_money = null;
        target.tv_mine_coupon = null;
        target.tv_mine_heating_payment = null;
        target.tv_mine_browse = null;
        target.tv_mine_cooperation = null;
        target.tv_mine_wallet_system = null;
        target.tv_mine_shake = null;
        target.tvMineShop = null;
        target.ll_my_page_red_bags = null;
        target.ll_my_page_small_change = null;
        target.tv_red_bags = null;
        target.tv_small_change = null;
        target.tv_my_guess_like = null;
        // After this line every view field of the fragment is null, so code that touches them
        // after unbind finds null.
        target.iv_top_background = null;
    }
}
