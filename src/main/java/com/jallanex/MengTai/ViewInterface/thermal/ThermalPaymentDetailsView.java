/*
 * Callbacks a presenter calls as each request about a bill answers: account, return ratio, user
 * detail, bill detail and invoices. Two of them show a reminder or move on to paying, and the
 * others report an error.
 */
package com.jallanex.MengTai.ViewInterface.thermal;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.thermal.ElectronicInvoice;
import com.jallanex.MengTai.Model.thermal.ThermalAccount;
import com.jallanex.MengTai.Model.thermal.ThermalDetail;
import com.jallanex.MengTai.Model.thermal.ThermalReturnRatio;
import com.jallanex.MengTai.Model.thermal.ThermalUserDetail;

import java.util.List;

/**
 * A heating bill (or a past heating order) as ThermalPaymentDetailsPresenter drives it.
 */
public interface ThermalPaymentDetailsView extends BaseView {

    void onAccountLoaded(ThermalAccount.AccountBean account);

    /**
     * Takes the account object, not a message, unlike onError.
     */
    void onAccountError(ThermalAccount.AccountBean account);

    void onReturnRatioLoaded(ThermalReturnRatio ratio);

    /**
     * Only the message text is given; building and showing the dialog is up to the screen.
     */
    void showRemindDialog(String msg);

    void goToPayment();

    void onUserDetailLoaded(ThermalUserDetail userDetail);

    void onDetailLoaded(ThermalDetail thermalDetail);

    void onInvoiceListLoaded(List<ElectronicInvoice.FpsllistBean> data);

    void onInvoiceLoaded(ElectronicInvoice data);

    void onError(String message);
}
