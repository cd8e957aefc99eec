package com.jallanex.MengTai.presenter.thermal;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.view.thermal.ElectronicInvoiceView;

/**
 * Presenter of the ElectronicInvoice screen; the screen asks it for nothing yet.
 */
public class ElectronicInvoicePresenter extends BasePresenter<ElectronicInvoiceView> {
}
