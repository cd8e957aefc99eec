/*
 * View contract a presenter can call for toasts, loading state and context.
 */
package com.jallanex.MengTai.Base.view;

import android.content.Context;

public interface BaseView {

    void showToast(String message);

    void showLoading();

    Context getContext2();

    void hideLoading();
}
