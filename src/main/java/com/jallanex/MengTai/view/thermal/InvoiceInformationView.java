package com.jallanex.MengTai.view.thermal;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * The InvoiceInformation screen as its presenter drives it.
 */
public interface InvoiceInformationView extends BaseView {

    void onLoadComplete();

    void onLoadError();
}
