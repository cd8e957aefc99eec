/*
 * Base for fragments with an optional presenter. onCreate reads the arguments and passes them to
 * initData(Bundle). onCreateView inflates the layout only the first time, then attaches the
 * presenter, binds views with ButterKnife and calls a fixed sequence of hooks. A later
 * onCreateView reuses the same rootView after removing it from its old parent, so the hooks and
 * presenter.onCreate run once per fragment instance. Lifecycle callbacks are forwarded to the
 * presenter, and onDestroy detaches it, unbinds views and stops the lazily created Glide
 * RequestManager.
 */
package com.jallanex.MengTai.Base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.SDK.Utils.ImageLoader;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends BaseView, T extends BasePresenter<V>> extends Fragment implements BaseView {

    protected Context context;
    protected View rootView;
    protected T presenter;
    /**
     * Read in onCreate, so it is available to initData(Bundle) before any view exists; cleared in
     * onDestroy.
     */
    protected Bundle arguments;
    protected LayoutInflater inflater;
    private Unbinder unbinder;

    private RequestManager requestManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        initData(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing rootView keeps the views and their state when the fragment's view is recreated.
        // It must first be removed from its old parent, because a view can have only one parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the framework adds the returned view to the container
            // itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
            this.inflater = inflater;
            initViews(rootView);
            presenter = createPresenter();
            if (presenter != null) {
                // The subclass itself is expected to implement V; the cast is not checked at
                // runtime.
                presenter.attachView((V) this);
            }
            // Bound after initViews, so ButterKnife-injected fields are still unset inside
            // initViews and must be looked up by id there.
            unbinder = ButterKnife.bind(this, rootView);
            if (savedInstanceState != null) {
                // Only called when the system passes saved state, and only on first inflation,
                // since this branch runs once.
                restoreState(savedInstanceState);
            }
            // The hooks run in this order, after binding and before presenter.onCreate.
            initView();
            setupViews(rootView);
            loadData();
            initData();
            requestData();
            lazyLoad();
            if (presenter != null) {
                presenter.onCreate();
            }
        }
        return rootView;
    }

    protected abstract int getLayoutId();

    protected void initViews(View rootView) {
    }

    public T getPresenter() {
        return presenter;
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detachView();
        }
        presenter = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Stops requests started through getRequestManager; it is null if no image was ever
        // loaded.
        if (requestManager != null) {
            requestManager.onDestroy();
        }
        arguments = null;
    }

    /**
     * 初始化数据，View创建之前
     */
    protected void initData(Bundle arguments) {
    }

    /**
     * 视图创建以后,处理一些业务逻辑
     */
    protected void setupViews(View rootView) {
    }

    /**
     * 在onCreateView方法的最后调用
     */
    protected void loadData() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void requestData() {
    }

    /**
     * Also called by subclasses when their visibility changes; they check themselves whether the
     * first load is due.
     */
    protected void lazyLoad() {
    }

    public Context getContext2() {
        return getViewContext();
    }

    public Context getViewContext() {
        return getActivity();
    }

    protected abstract T createPresenter();

    /**
     * The type parameter is not checked, so a wrong type fails with ClassCastException at the
     * caller's assignment. Usable only after onCreateView has set rootView.
     */
    protected <T extends View> T findView(int viewId) {
        return (T) rootView.findViewById(viewId);
    }


    protected <T extends Serializable> T getSerializableArg(String key) {
        // Returns null when the fragment has no arguments or the key is absent.
        return arguments == null ? null : (T) arguments.getSerializable(key);
    }

    /**
     * Returns the request manager used to load images inside this fragment, creating it on first use
     *
     * @return the request manager
     */
    public synchronized RequestManager getRequestManager() {
        // synchronized keeps two threads from each creating a manager. Glide.with(this) ties its
        // requests to this fragment's lifecycle.
        if (requestManager == null) {
            requestManager = Glide.with(this);
        }
        return requestManager;
    }

    protected void loadImageById(int photoViewId, String url) {
        loadImageByIdWithPlaceholder(photoViewId, url, 0);
    }

    protected void loadImageByIdWithPlaceholder(int photoViewId, String url, int placeholderResId) {
        loadImageWithPlaceholder((ImageView) findView(photoViewId), url, placeholderResId);
    }

    protected void loadImage(ImageView photoView, String url) {
        loadImageWithPlaceholder(photoView, url, 0);
    }

    protected void loadImageWithPlaceholder(ImageView photoView, String url, int placeholderResId) {
        ImageLoader.loadImage(getRequestManager(), photoView, url, placeholderResId);
    }

    protected void setTextIfNotEmpty(int viewId, String text) {
        TextView textView = findView(viewId);
        // Leaves the current text in place when text is null or empty.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    protected void setTextOrDefault(int viewId, String text, String defaultText) {
        TextView textView = findView(viewId);
        if (TextUtils.isEmpty(text)) {
            textView.setText(defaultText);
        } else {
            textView.setText(text);
        }
    }

    protected void setTextOrHide(int viewId, String text) {
        TextView textView = findView(viewId);
        // Only hides the view; a view hidden by an earlier call stays hidden when it is later
        // given text.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }

    protected <T extends View> T hideView(int viewId) {
        T view = findView(viewId);
        view.setVisibility(View.GONE);
        return view;
    }

    protected <T extends View> T showView(int viewId) {
        T view = findView(viewId);
        view.setVisibility(View.VISIBLE);
        return view;
    }

    protected void makeInvisible(int viewId) {
        View view = findView(viewId);
        view.setVisibility(View.INVISIBLE);
    }

    protected void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

}
