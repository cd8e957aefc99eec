package com.jallanex.MengTai.view.thermal;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.thermal.ElectronicInvoice;

import java.util.List;

/**
 * The ElectronicInvoice screen as its presenter drives it.
 */
public interface ElectronicInvoiceView extends BaseView {

    void showInvoices(List<ElectronicInvoice.FpsllistBean> data);

    void onLoadComplete();

    void onLoadError();
}
