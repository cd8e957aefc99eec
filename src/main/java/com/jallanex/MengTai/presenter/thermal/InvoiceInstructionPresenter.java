package com.jallanex.MengTai.presenter.thermal;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.view.thermal.InvoiceInstructionView;

/**
 * Presenter of the InvoiceInstruction screen; the screen asks it for nothing yet.
 */
public class InvoiceInstructionPresenter extends BasePresenter<InvoiceInstructionView> {
}
