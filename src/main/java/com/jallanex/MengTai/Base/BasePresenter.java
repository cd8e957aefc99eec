package com.jallanex.MengTai.Base;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * Presenter base: holds the view between attachView and detachView and receives the lifecycle
 * calls of the activity or fragment that created it. Callbacks that arrive after detachView see a
 * null view.
 */
public class BasePresenter<V extends BaseView> {

    protected V view;

    /**
     * Takes any BaseView, since NoButterKnifeBaseFragment passes itself uncast.
     */
    public void attachView(BaseView view) {
        this.view = (V) view;
        init();
    }

    public void detachView() {
        view = null;
    }

    /**
     * Runs once the view is attached.
     */
    public void init() {
    }

    public void onCreate() {
    }

    public void onViewCreated() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onStateChanged() {
    }

    public void onDestroy() {
    }
}
