/*
 * Base fragment for the presenter pattern: it inflates getLayoutId() once, caches the root view,
 * and runs subclass hooks in a fixed order, initViews(View), createPresenter() with
 * attachView(this), handleBundle(), initViews(), afterViews(), fetchData(), then
 * presenter.onViewCreated(). Lifecycle callbacks from onStart to onStop are forwarded to the
 * presenter, and onDestroy detaches and clears it. Helpers find views in the cached root, set text
 * or visibility, and load images through a lazily created Glide RequestManager.
 */
package com.jallanex.MengTai.Base;

import android.app.Activity;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.SDK.Utils.ImageLoader;

import java.io.Serializable;

public abstract class NoButterKnifeBaseFragment<V extends BaseView, T extends BasePresenter<V>>
        extends Fragment implements BaseView {
    /**
     * Set in onAttach and cleared in onDetach, so both context and mActivity are null outside the
     * attached period.
     */
    protected Context context;
    protected Activity mActivity;
    protected LayoutInflater inflater;
    protected T presenter;
    /**
     * Kept across onCreateView calls and never cleared here, so a recreated view reuses this
     * instance instead of inflating again.
     */
    protected View rootView;

    protected Bundle arguments;         //获取参数
    private RequestManager glideManager;         //Glide管理器

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
        this.mActivity = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per onCreate, so initArguments runs before any view hook, and the bundle is
        // null when no arguments were set.
        arguments = getArguments();
        initArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            // Reuse the cached root view: detach it from its old parent, or set it up again
            ViewGroup parents = (ViewGroup) rootView.getParent();
            // A parent means the cached view is still attached to an earlier container; it is only
            // removed, and no hook or presenter step runs again.
            if (parents != null) {
                parents.removeView(rootView);
            } else {
                this.inflater = inflater;
                initViews(rootView);
                if (presenter != null) {
                    // The previous presenter is detached before a new one is created, so at most
                    // one presenter stays attached to this view.
                    presenter.detachView();
                }
                presenter = createPresenter();
                if (presenter != null) {
                    presenter.attachView(this);
                }
                if (savedInstanceState != null) {
                    handleBundle(savedInstanceState);
                }
                initViews();
                afterViews(rootView);
                fetchData();
                if (presenter != null) {
                    presenter.onViewCreated();
                }
            }
        } else {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself; container only supplies layout params.
            rootView = inflater.inflate(getLayoutId(), container, false);
            this.inflater = inflater;
            initViews(rootView);      //Init views, 该方法永远在 createPresenter() 方法之前
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
            if (savedInstanceState != null) {
                handleBundle(savedInstanceState);
            }
            initViews();
            afterViews(rootView);       //跟 Activity 不同，用 onCreateView 替代 onCreate, 因此该方法在 onCreateView() 中调用
            fetchData();
            if (presenter != null) {
                presenter.onViewCreated();
            }
        }
        return rootView;
    }

    /**
     * Call in {@code onCreateView()} method.
     */
    protected void initViews(View rootView) {
    }

    /**
     * Runs once the presenter is attached, before {@code afterViews()}.
     */
    protected void initViews() {
    }

    /**
     * Returns null when createPresenter() returned null or after onDestroy; getCurrentPresenter
     * returns the same field.
     */
    protected T getPresenter() {
        return presenter;
    }

    protected T getCurrentPresenter() {
        return presenter;
    }

    /**
     * Returns the host activity rather than the onAttach context, null before onAttach and after
     * onDetach; getViewContext and getHostContext return the same.
     */
    public Context getContext2() {
        return mActivity;
    }

    public Context getViewContext() {
        return getContext2();
    }

    public Context getHostContext() {
        return getContext2();
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //销毁 Presenter
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;

        //销毁 Glide
        if (this.glideManager != null) {
            this.glideManager.onDestroy();
        }
        this.arguments = null;
    }

    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    protected void initArguments(Bundle bundle) {
    }

    /**
     * Call after {@code initViews()} in {@code onCreateView()} method.
     */
    protected void afterViews(View rootView) {

    }

    protected void fetchData() {
    }

    /**
     * Unchecked cast: the caller's expected type decides T, so a mismatch fails with
     * ClassCastException at the call site; rootView must already be inflated.
     */
    protected <T extends View> T findView(int viewId) {
        return (T) rootView.findViewById(viewId);
    }

    /**
     * Returns null when the fragment has no arguments or the key is absent; the cast is unchecked
     * like findView.
     */
    protected <T extends Serializable> T getSerializableArg(String argsKey) {
        if (this.arguments == null) {
            return null;
        }

        return (T) this.arguments.getSerializable(argsKey);
    }

    /**
     * Lazily built and synchronized so concurrent first calls share one manager; Glide.with(this)
     * ties its requests to this fragment's lifecycle.
     */
    public synchronized RequestManager getGlideManager() {
        if (this.glideManager == null) {
            this.glideManager = Glide.with(this);
        }
        return this.glideManager;
    }

    /**
     * All image helpers end in loadImageWithHolder; the id-based ones look the ImageView up in
     * rootView first, and those without a holder pass 0.
     */
    protected void loadImageById(int imageViewId, String url) {
        loadImageByIdWithHolder(imageViewId, url, 0);
    }

    protected void loadImageByIdWithHolder(int imageViewId, String url, int placeholderResId) {
        loadImageWithHolder(this.<ImageView>findView(imageViewId), url, placeholderResId);
    }

    protected void loadImage(ImageView view, String url) {
        loadImageWithHolder(view, url, 0);
    }

    protected void loadImageWithHolder(ImageView view, String url, int placeholderResId) {
        ImageLoader.loadImage(getGlideManager(), view, url, placeholderResId);
    }

    protected void setTextIfNotEmpty(int textViewId, String text) {
        TextView textView = this.findView(textViewId);
        // Null or empty text leaves whatever the view already shows, unlike setTextOrDefault,
        // which always overwrites.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    /**
     * If source text is empty, set the default text instead.
     */
    protected void setTextOrDefault(int textViewId, String sourceText, String defaultText) {
        TextView textView = this.findView(textViewId);
        if (TextUtils.isEmpty(sourceText)) {
            textView.setText(defaultText);
        } else {
            textView.setText(sourceText);
        }
    }

    /**
     * If source text is empty, hide the TextView instead.
     */
    protected void setTextOrHide(int textViewId, String sourceText) {
        TextView textView = this.findView(textViewId);
        if (TextUtils.isEmpty(sourceText)) {
            // The view is only ever hidden here; a later non-empty call sets text but does not
            // restore visibility, so call showView first.
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(sourceText);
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

    /**
     * Called from onCreateView only when savedInstanceState is non-null, after the presenter is
     * attached and before initViews().
     */
    protected void handleBundle(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            // onStart is forwarded as itself, while onResume, onPause and onStop all call
            // onStateChanged, so the presenter is not told which of those three happened.
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onStateChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onStateChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStateChanged();
        }
    }
}
