package com.jallanex.MengTai.view.thermal;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * The InvoiceInstruction screen as its presenter drives it.
 */
public interface InvoiceInstructionView extends BaseView {

    void onLoadComplete();

    void onLoadError();
}
