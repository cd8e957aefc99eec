package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.CheckPassWordResponse;
import com.jallanex.MengTai.Model.ShopCartPage.CartCreateOrderResponse;
import com.jallanex.MengTai.Model.ShopCartPage.GetSecKillOrderResponse;
import com.jallanex.MengTai.Model.ShopCartPage.SaveOrderResponse;
import com.jallanex.MengTai.Model.ShopCartPage.SecKillOrderResponse;

/**
 * Confirming an order: its preview for each source (cart, buy now, pre-sale, seckill, group),
 * count and small-change changes, the pay password, and saving it. The int of an error is the
 * load it answers: 0 the first, 1 a small-change change, 2 a count change.
 */
public interface CreateOrderView extends BaseView {

    void requestOrderData();

    void showCartOrder(CartCreateOrderResponse response);

    void updateOrderPrices(CartCreateOrderResponse response);

    void onCartUpdateFailed(String error);

    void updateRemainPayPrice(CartCreateOrderResponse response);

    void onPayFailed(String error);

    void showPreOrderCart(CartCreateOrderResponse response);

    void showRefreshedCart(CartCreateOrderResponse response);

    void onPreOrderError(String error, int type);

    void showSecKillOrder(SecKillOrderResponse response);

    void onSmallChangeError(String error, int type);

    void showGroupBuyOrder(SecKillOrderResponse response);

    void onGroupBuyError(String error, int type);

    void onCheckPassWordResult(CheckPassWordResponse response);

    void onPasswordChecked(String orderType);

    void onPasswordError();

    void onOrderSaved(SaveOrderResponse response);

    void onSecKillOrderCreated(GetSecKillOrderResponse response);

    void onCreateOrderFailed(String error);
}
