package com.jallanex.MengTai.Presenter.MyPage;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Views.MyPage.StewardView;

/**
 * The travel steward screen's presenter. The screen's two entries open the travel web page
 * themselves, so it makes no calls.
 */
public class StewardPresenter extends BasePresenter<StewardView> {
}
