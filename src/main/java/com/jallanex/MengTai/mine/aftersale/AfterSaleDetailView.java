package com.jallanex.MengTai.mine.aftersale;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.AfterSaleDetailResponse;
import com.jallanex.MengTai.Model.Mine.ComplaintDetailResponse;

/**
 * The detail of an after-sale application, or of a complaint.
 */
public interface AfterSaleDetailView extends BaseView {

    void showAfterSaleDetail(AfterSaleDetailResponse response);

    void showComplaintDetail(ComplaintDetailResponse response);
}
