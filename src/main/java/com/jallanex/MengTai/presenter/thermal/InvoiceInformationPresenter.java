package com.jallanex.MengTai.presenter.thermal;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.view.thermal.InvoiceInformationView;

/**
 * Presenter of the InvoiceInformation screen; the screen asks it for nothing yet.
 */
public class InvoiceInformationPresenter extends BasePresenter<InvoiceInformationView> {
}
