/*
 * Drives the order confirmation screen. It fetches order previews for cart, buy-now, pre-order,
 * seckill and group-buy sources, refreshes them when the count or the small change use changes,
 * checks the pay password and saves orders. Every request starts from the common parameters, with
 * cartParams and productParams adding the address, small change, item and promotion keys, and goes
 * through a private call helper. That helper parses the JSON, routes a SUCCESS return code to
 * Answer.onAnswer and anything else to Answer.onError, and drops replies once the view is
 * detached. Each caller's callbacks pick the view method that shows the result or the error, often
 * by a type code.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.CheckPassWordResponse;
import com.jallanex.MengTai.Model.ShopCartPage.CartCreateOrderResponse;
import com.jallanex.MengTai.Model.ShopCartPage.GetCustomerProductModel;
import com.jallanex.MengTai.Model.ShopCartPage.GetSecKillOrderResponse;
import com.jallanex.MengTai.Model.ShopCartPage.GroupBuyParamModel;
import com.jallanex.MengTai.Model.ShopCartPage.SaveOrderResponse;
import com.jallanex.MengTai.Model.ShopCartPage.SaveOrderSecondModel;
import com.jallanex.MengTai.Model.ShopCartPage.SecKillOrderResponse;
import com.jallanex.MengTai.Model.ShopCartPage.SecKillParamsModel;
import com.jallanex.MengTai.view.shop.CreateOrderView;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Confirming an order: loads its preview from the server for each source, changes counts and the
 * small change used, checks the pay password, and saves the order. A small change flag of "1"
 * uses the cash part (smallChange) or the balance part (wealSmallChange).
 */
public class CreateOrderPresenter extends BasePresenter<CreateOrderView> {

    /**
     * The message given to onError when the request itself fails, as opposed to a server error,
     * whose own message is used.
     */
    private static final String NO_ANSWER = "网络异常，请稍后再试";

    /**
     * Unlike AddressPresenter's Answer, errors reach the caller too, so each request decides which
     * view method reports them.
     */
    interface Answer<T> {
        void onAnswer(T response);

        void onError(String message);
    }

    /**
     * The view asks for the first preview once the screen is set up.
     */
    @Override
    public void onCreate() {
        view.requestOrderData();
    }

    /**
     * Loads the first cart preview. Errors go to onCreateOrderFailed, as they do for a failed
     * save.
     */
    public void loadCartOrder(String addressUuid, String smallChange, String wealSmallChange) {
        call("getCartOrder", cartParams(addressUuid, smallChange, wealSmallChange), CartCreateOrderResponse.class, new Answer<CartCreateOrderResponse>() {
            @Override
            public void onAnswer(CartCreateOrderResponse response) {
                view.showCartOrder(response);
            }

            @Override
            public void onError(String message) {
                view.onCreateOrderFailed(message);
            }
        });
    }

    /**
     * Sends the same getCartOrder request as loadCartOrder, but the result only updates the
     * remaining pay price and errors are reported as pay failures.
     */
    public void changeCartSmallChange(String addressUuid, String smallChange, String wealSmallChange) {
        call("getCartOrder", cartParams(addressUuid, smallChange, wealSmallChange), CartCreateOrderResponse.class, new Answer<CartCreateOrderResponse>() {
            @Override
            public void onAnswer(CartCreateOrderResponse response) {
                view.updateRemainPayPrice(response);
            }

            @Override
            public void onError(String message) {
                view.onPayFailed(message);
            }
        });
    }

    /**
     * Adds the store, the sku and the new count to the cart keys, with the count under buyNum. The
     * buy-now and pre-order requests send their count under number instead.
     */
    public void changeCartNumber(String addressUuid, String storeUuid, String skuNo, String number, String smallChange,
                                 String wealSmallChange) {
        HashMap<String, String> params = cartParams(addressUuid, smallChange, wealSmallChange);
        params.put("storeUuid", storeUuid);
        params.put("skuNo", skuNo);
        params.put("buyNum", number);
        call("changeCartOrderNum", params, CartCreateOrderResponse.class, new Answer<CartCreateOrderResponse>() {
            @Override
            public void onAnswer(CartCreateOrderResponse response) {
                view.updateOrderPrices(response);
            }

            @Override
            public void onError(String message) {
                view.onCartUpdateFailed(message);
            }
        });
    }

    /**
     * type only chooses how an error is reported: 1 as a pay failure, 2 as a cart update failure,
     * and anything else, such as 0, as a failed order creation. A success always shows the cart
     * order.
     */
    public void loadCustomerOrder(GetCustomerProductModel model, String addressUuid, final int type) {
        // The model's count is turned to text with String.valueOf, and nowPromotionUuid is sent as
        // an empty string.
        HashMap<String, String> params = productParams(model.getSkuNo(), String.valueOf(model.getNumber()), model.getStoreUuid(),
                "", model.getSmallChange(), model.getWealSmallChange(), addressUuid);
        call("getBuyNowOrder", params, CartCreateOrderResponse.class, new Answer<CartCreateOrderResponse>() {
            @Override
            public void onAnswer(CartCreateOrderResponse response) {
                view.showCartOrder(response);
            }

            @Override
            public void onError(String message) {
                if (type == 1) {
                    view.onPayFailed(message);
                } else if (type == 2) {
                    view.onCartUpdateFailed(message);
                } else {
                    view.onCreateOrderFailed(message);
                }
            }
        });
    }

    /**
     * The three public pre-order entry points differ only in the type they pass: 0 for the first
     * load, 2 after a count change and 1 after a change in small change.
     */
    public void loadPreOrder(String skuNo, String number, String storeUuid, String nowPromotionUuid, String smallChange,
                             String wealSmallChange, String addressUuid) {
        loadPreOrder(productParams(skuNo, number, storeUuid, nowPromotionUuid, smallChange, wealSmallChange, addressUuid), 0);
    }

    /**
     * Takes its arguments in a different order from loadPreOrder, and productParams puts them back
     * under the same keys.
     */
    public void changePreOrderNumber(String addressUuid, String storeUuid, String skuNo, String number, String smallChange,
                                     String wealSmallChange, String nowPromotionUuid) {
        loadPreOrder(productParams(skuNo, number, storeUuid, nowPromotionUuid, smallChange, wealSmallChange, addressUuid), 2);
    }

    public void changePreOrderSmallChange(String skuNo, String number, String storeUuid, String nowPromotionUuid,
                                          String smallChange, String wealSmallChange, String addressUuid) {
        loadPreOrder(productParams(skuNo, number, storeUuid, nowPromotionUuid, smallChange, wealSmallChange, addressUuid), 1);
    }

    /**
     * type 0 shows a fresh pre-order and any other type shows a refreshed one. Errors carry the
     * type on so the view can tell which step failed.
     */
    private void loadPreOrder(HashMap<String, String> params, final int type) {
        call("getPreOrder", params, CartCreateOrderResponse.class, new Answer<CartCreateOrderResponse>() {
            @Override
            public void onAnswer(CartCreateOrderResponse response) {
                if (type == 0) {
                    view.showPreOrderCart(response);
                } else {
                    view.showRefreshedCart(response);
                }
            }

            @Override
            public void onError(String message) {
                view.onPreOrderError(message, type);
            }
        });
    }

    /**
     * type is not sent to the server; it only comes back with an error, to onSmallChangeError.
     */
    public void loadSecKillOrder(SecKillParamsModel model, String addressUuid, final int type) {
        // The count is turned to text here with String.valueOf, while GroupBuyParamModel's count
        // is passed to productParams unchanged.
        HashMap<String, String> params = productParams(model.getSkuNo(), String.valueOf(model.getNumber()), model.getStoreUuid(),
                model.getNowPromotionUuid(), model.getSmallChange(), model.getWealSmallChange(), addressUuid);
        call("getSecKillOrder", params, SecKillOrderResponse.class, new Answer<SecKillOrderResponse>() {
            @Override
            public void onAnswer(SecKillOrderResponse response) {
                view.showSecKillOrder(response);
            }

            @Override
            public void onError(String message) {
                view.onSmallChangeError(message, type);
            }
        });
    }

    /**
     * Works like the seckill preview with groupCode added, and the reply is parsed as the same
     * SecKillOrderResponse type.
     */
    public void loadGroupBuyOrder(String addressUuid, GroupBuyParamModel model, final int type) {
        HashMap<String, String> params = productParams(model.getSkuNo(), model.getNumber(), model.getStoreUuid(),
                model.getNowPromotionUuid(), model.getSmallChange(), model.getWealSmallChange(), addressUuid);
        params.put("groupCode", model.getGroupCode());
        call("getGroupBuyOrder", params, SecKillOrderResponse.class, new Answer<SecKillOrderResponse>() {
            @Override
            public void onAnswer(SecKillOrderResponse response) {
                view.showGroupBuyOrder(response);
            }

            @Override
            public void onError(String message) {
                view.onGroupBuyError(message, type);
            }
        });
    }

    /**
     * Asks whether a pay password has been set. A failure is reported as a pay failure.
     */
    public void checkPayPasswordSet() {
        call("checkPayPasswordSet", RequestParams.getCommonParams(), CheckPassWordResponse.class, new Answer<CheckPassWordResponse>() {
            @Override
            public void onAnswer(CheckPassWordResponse response) {
                view.onCheckPassWordResult(response);
            }

            @Override
            public void onError(String message) {
                view.onPayFailed(message);
            }
        });
    }

    /**
     * A correct password is reported through onPasswordChecked with an empty string. Any server
     * error or network failure becomes onPasswordError, and its message is dropped.
     */
    public void checkPayPassword(String payPassword) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("payPassword", payPassword);
        call("checkPayPassword", params, BaseResponseObject.class, new Answer<BaseResponseObject>() {
            @Override
            public void onAnswer(BaseResponseObject response) {
                view.onPasswordChecked("");
            }

            @Override
            public void onError(String message) {
                view.onPasswordError();
            }
        });
    }

    /**
     * Cart and pre-order saves both parse a SaveOrderResponse, while seckill and group-buy saves
     * go through saveSingleOrder.
     */
    public void saveCartOrder(String stationUuid, String addressUuid, String shareDistributorUuid, SaveOrderSecondModel model) {
        saveOrder("saveCartOrder", saveParams(stationUuid, addressUuid, shareDistributorUuid, model));
    }

    public void savePreOrder(String stationUuid, String addressUuid, String shareDistributorUuid, SaveOrderSecondModel model) {
        saveOrder("savePreOrder", saveParams(stationUuid, addressUuid, shareDistributorUuid, model));
    }

    public void saveSecKillOrder(String stationUuid, String addressUuid, String shareDistributorUuid, SaveOrderSecondModel model) {
        saveSingleOrder("saveSecKillOrder", saveParams(stationUuid, addressUuid, shareDistributorUuid, model));
    }

    /**
     * Unlike the other saves, this also sends groupCode and the two small change flags as separate
     * parameters alongside orderJson.
     */
    public void saveGroupBuyOrder(String stationUuid, String groupCode, SaveOrderSecondModel model, String addressUuid,
                                  String shareDistributorUuid, String smallChange, String wealSmallChange) {
        HashMap<String, String> params = saveParams(stationUuid, addressUuid, shareDistributorUuid, model);
        params.put("groupCode", groupCode);
        params.put("smallChange", smallChange);
        params.put("wealSmallChange", wealSmallChange);
        saveSingleOrder("saveGroupBuyOrder", params);
    }

    /**
     * Shows loading and hides it on both outcomes, because call routes network failures to onError
     * too. Loading stays only if the view has detached, and then there is no view left to update.
     */
    private void saveOrder(String method, HashMap<String, String> params) {
        view.showLoading();
        call(method, params, SaveOrderResponse.class, new Answer<SaveOrderResponse>() {
            @Override
            public void onAnswer(SaveOrderResponse response) {
                view.hideLoading();
                view.onOrderSaved(response);
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.onCreateOrderFailed(message);
            }
        });
    }

    /**
     * Has the same shape as saveOrder, but parses a GetSecKillOrderResponse and reports it through
     * onSecKillOrderCreated, for group-buy saves as well.
     */
    private void saveSingleOrder(String method, HashMap<String, String> params) {
        view.showLoading();
        call(method, params, GetSecKillOrderResponse.class, new Answer<GetSecKillOrderResponse>() {
            @Override
            public void onAnswer(GetSecKillOrderResponse response) {
                view.hideLoading();
                view.onSecKillOrderCreated(response);
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.onCreateOrderFailed(message);
            }
        });
    }

    /**
     * Holds the base keys shared by every preview request. Values go in as given, so a null flag
     * stays null in the map.
     */
    private static HashMap<String, String> cartParams(String addressUuid, String smallChange, String wealSmallChange) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("addressUuid", addressUuid);
        params.put("smallChange", smallChange);
        params.put("wealSmallChange", wealSmallChange);
        return params;
    }

    private static HashMap<String, String> productParams(String skuNo, String number, String storeUuid, String nowPromotionUuid,
                                                         String smallChange, String wealSmallChange, String addressUuid) {
        // Builds on cartParams, so each product preview also carries the address and both small
        // change flags. For example, loadCustomerOrder passes "" as the promotion.
        HashMap<String, String> params = cartParams(addressUuid, smallChange, wealSmallChange);
        params.put("skuNo", skuNo);
        params.put("number", number);
        params.put("storeUuid", storeUuid);
        params.put("nowPromotionUuid", nowPromotionUuid);
        return params;
    }

    /**
     * The order goes as one JSON text, its small change flags within it.
     */
    private static HashMap<String, String> saveParams(String stationUuid, String addressUuid, String shareDistributorUuid,
                                                      SaveOrderSecondModel model) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        // The station, the address and the sharer go beside the order JSON, not inside it.
        params.put("stationUuid", stationUuid);
        params.put("addressUuid", addressUuid);
        params.put("shareDistributorUuid", shareDistributorUuid);
        params.put("orderJson", JsonParser.toJson(model));
        return params;
    }

    private <T extends BaseResponseObject> void call(String method, HashMap<String, String> params, final Class<T> type,
                                                     final Answer<T> answer) {
        HttpClient.getInstance().requestByMethod(method, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Replies that arrive after the view is detached are dropped before parsing, so no
                // callback runs.
                if (view == null) {
                    return;
                }
                T result = JsonParser.parse(response, type);
                // The constant is compared first, so a missing return code goes to onError with
                // the server's message.
                if (ResultCode.SUCCESS.equals(result.getReturn_code())) {
                    answer.onAnswer(result);
                } else {
                    answer.onError(result.getMessage());
                }
            }

            @Override
            public void onFailure() {
                // Failed requests pass NO_ANSWER as the message, so callers handle both kinds of
                // error through the one onError path.
                if (view != null) {
                    answer.onError(NO_ANSWER);
                }
            }
        });
    }
}
