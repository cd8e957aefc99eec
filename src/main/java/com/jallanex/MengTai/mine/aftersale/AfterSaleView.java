/*
 * Contract for the after-sale list screen. It keeps the first page apart from later pages so an
 * implementer can replace its list or append to it. It also has separate calls for the error, tip,
 * message and empty states.
 */
package com.jallanex.MengTai.mine.aftersale;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.AfterSaleListResponse;

public interface AfterSaleView extends BaseView {
    void showAfterSaleList(AfterSaleListResponse afterSaleListResponse);
    void showMoreAfterSaleList(AfterSaleListResponse afterSaleListResponse);
    void showAfterSaleError(String errorStr);
    void showAfterSaleTip(String tipInfo);
    void showAfterSaleMessage(String message);
    void showAfterSaleEmpty();
}
