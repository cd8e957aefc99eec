package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.presenter.mine.OrderCallPresenter;

/**
 * The store pages' calls, made the way the order screens make theirs: a refusal's message and a
 * failed call show as a toast.
 */
public class StorePageBasePresenter<V extends BaseView> extends OrderCallPresenter<V> {
}
