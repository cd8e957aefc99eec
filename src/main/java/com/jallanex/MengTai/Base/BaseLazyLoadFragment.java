/*
 * A fragment base like BaseFragment, but with a one-time lazy load. lazyLoadData runs only once
 * both flags are true: viewReady, set when the view is first created, and userVisible, set when
 * setUserVisibleHint reports the fragment visible. These two can happen in either order.
 * onCreateView inflates once and reuses rootView afterwards, attaching the presenter and calling
 * setupViews before the load check. Once the load fires, both flags are reset, so it never fires
 * again for this instance. The remaining helpers and the lifecycle forwarding match BaseFragment.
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

public abstract class BaseLazyLoadFragment<V extends BaseView, T extends BasePresenter<V>> extends Fragment implements BaseView {

    protected Context context;
    protected View rootView;
    protected T presenter;
    protected Bundle arguments;
    protected LayoutInflater inflater;
    /**
     * Set by setUserVisibleHint(true), which can arrive before onCreateView; cleared when the
     * fragment is hidden and after the lazy load.
     */
    private boolean userVisible;
    /**
     * True from the first inflation until the lazy load fires. It is never set again, because
     * later onCreateView calls reuse rootView.
     */
    private boolean viewReady;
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
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            this.inflater = inflater;
            initViews(rootView);
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView((V) this);
            }
            unbinder = ButterKnife.bind(this, rootView);
            // Set only after the presenter is attached and views are bound, so lazyLoadData can
            // use both; setupViews still runs before the load check.
            viewReady = true;
            if (savedInstanceState != null) {
                restoreState(savedInstanceState);
            }
            setupViews(rootView);
            // Handles the case where the visible hint arrived before the view existed.
            tryLazyLoad();
            if (presenter != null) {
                presenter.onCreate();
            }
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            // Handles the case where the view exists first and the fragment becomes visible later.
            // If this arrives before onCreateView, tryLazyLoad does nothing and the stored flag
            // waits for the view.
            tryLazyLoad();
        } else {
            // Hiding the fragment before the view is ready cancels a pending load until it is
            // shown again.
            userVisible = false;
        }
    }

    // loads once, when the view exists and the fragment is visible to the user
    private void tryLazyLoad() {
        if (viewReady && userVisible) {
            lazyLoadData();
            // Resetting both flags makes the load one-shot: a later visible hint finds viewReady
            // false.
            viewReady = false;
            userVisible = false;
        }
    }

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


    protected void lazyLoadData() {
    }


    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    protected <T extends View> T findView(int viewId) {
        // Unchecked cast, as in BaseFragment; valid only after onCreateView has set rootView.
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
        // synchronized keeps two threads from each creating a manager; the manager is tied to this
        // fragment and stopped in onDestroy.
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
        // Only hides the view; a view hidden earlier is not shown again when it is later given
        // text.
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
