/*
 * Base for activities. onCreate sets the layout, registers the activity, creates and attaches an
 * optional presenter, and binds views with ButterKnife. It then opens the greenDAO session and
 * calls a fixed sequence of empty hooks that subclasses override. Lifecycle callbacks are
 * forwarded to the presenter when one exists, and onPause and onResume also report to
 * MobclickAgent. A progress indicator is added lazily over the content and reused; the show, hide
 * and dismiss variants all route to showProgressDialog or dismissProgressDialog. onDestroy
 * detaches the presenter, unregisters the activity and closes the database.
 */
package com.jallanex.MengTai.Base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Base.view.ProgressDialogView;
import com.jallanex.MengTai.Base.view.ProgressView;
import com.jallanex.MengTai.Utils.ProgressDialog;
import com.jallanex.SDK.Utils.ActivityRegistry;
import com.jallanex.gen.BaiDuMapModelDaoMaster;
import com.jallanex.gen.BaiDuMapModelDaoSession;

public abstract class BaseActivity<T extends com.jallanex.MengTai.Base.BasePresenter> extends AppCompatActivity implements ProgressView, ProgressDialogView {

    /**
     * Opened in onCreate before any hook runs, so subclasses can query it from initView, initData
     * and the other hooks.
     */
    protected BaiDuMapModelDaoSession daoSession;
    protected T presenter;
    private BaiDuMapModelDaoMaster.UpgradeOpenHelper devOpenHelper;
    private SQLiteDatabase database;
    private BaiDuMapModelDaoMaster daoMaster;
    private ProgressDialog progressDialog;
    private LinearLayout progressContainer;
    /**
     * Set in onCreate after initData(Bundle) and before the no-argument hooks. Until then
     * showProgressDialog returns null and dismissProgressDialog does nothing, so loading calls
     * made from initData(Bundle) have no effect.
     */
    private boolean contentReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A layout id of 0 skips setContentView; ButterKnife.bind below still runs, so a subclass
        // that sets no layout has nothing to bind.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        ActivityRegistry.getInstance().add(this);
        // Created before ButterKnife.bind and the hooks, so any hook can call into the presenter.
        presenter = createPresenter();
        if (presenter != null) {
            // The subclass itself must implement the presenter's view interface.
            presenter.attachView((BaseView) this);
        }
        ButterKnife.bind(this);
        initDatabase();

        initData(savedInstanceState);

        // The hooks below run in this exact order, once each per onCreate.
        contentReady = true;
        // Subclasses name their hooks differently; each runs once: extras, views, listeners, data.
        getIntentData();
        readIntentExtras();
        readIntentParams();
        initExtra();
        initTitleBar();
        initView();
        initViews();
        initRecyclerView();
        registerEventBus();
        initListener();
        initListeners();
        setListeners();
        bindListeners();
        initData();
        loadData();
        fetchData();
        reloadData();
        initDataAndRefresh();
        initOthers();
        // presenter.onCreate runs last, after every hook, so views and listeners already exist
        // when it starts.
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initData(Bundle savedInstanceState) {

    }

    public void getIntentData() {}
    public void readIntentExtras() {}
    public void readIntentParams() {}
    public void initExtra() {}
    public void initTitleBar() {}
    public void initView() {}
    public void initViews() {}
    public void initRecyclerView() {}
    public void registerEventBus() {}
    public void initListener() {}
    public void initListeners() {}
    public void setListeners() {}
    public void bindListeners() {}
    public void initData() {}
    public void loadData() {}
    public void fetchData() {}
    public void reloadData() {}
    public void initDataAndRefresh() {}
    public void initOthers() {}

    /**
     * getContext and its variants below all return this activity.
     */
    public Context getContext() {
        return this;
    }

    public Context getContext2() {
        return getContext();
    }

    /**
     * BaseView's message for the screens whose presenters report through it without their own.
     */
    public void showToast(String message) {
        com.jallanex.SDK.Utils.ToastUtil.show(this, message);
    }

    public Context getViewContext() {
        return getContext();
    }

    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public android.app.ProgressDialog getProgressDialog() {
        showProgressDialog();
        return null;
    }

    @Override
    public android.app.ProgressDialog createProgressDialog(int stringResource) {
        return createProgressDialogWithMessage(getString(stringResource));
    }

    protected T getPresenter() {
        return presenter;
    }

    protected T getCurrentPresenter() {
        return presenter;
    }

    @Override
    public android.app.ProgressDialog createProgressDialogWithMessage(String message) {
        return null;
    }

    /**
     * Builds the indicator once and layers it over the content in a full-size, centered container.
     * Later calls only refocus and show the same instance. Returns null while contentReady is
     * false.
     */
    public ProgressDialog showProgressDialog() {
        if (contentReady) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressContainer = new LinearLayout(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                // consume touches so the content below can't be used while loading
                progressDialog.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });

                // Returning false leaves the back key unconsumed, so it still reaches the activity
                // while the indicator is showing.
                progressDialog.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (contentReady && progressDialog != null) {
                                progressDialog.getV();
                            }
                        }
                        return false;
                    }
                });

                progressContainer.requestFocus();
                progressContainer.setFocusable(true);
                progressContainer.setFocusableInTouchMode(true);

                progressDialog.requestFocus();
                progressDialog.setFocusable(true);
                progressDialog.setFocusableInTouchMode(true);
                progressContainer.setGravity(Gravity.CENTER);
                progressContainer.addView(progressDialog);
                // addContentView stacks the container above the existing layout. This is why it
                // happens only on the first call: repeating it would add another layer.
                addContentView(progressContainer, layoutParams);
            }
            // Focus is requested on every show so that key events go to the indicator while it is
            // visible.
            progressContainer.requestFocus();
            progressContainer.setFocusable(true);
            progressContainer.setFocusableInTouchMode(true);

            progressDialog.requestFocus();
            progressDialog.setFocusable(true);
            progressDialog.setFocusableInTouchMode(true);
            progressDialog.show();
            return progressDialog;
        } else {
            return null;
        }
    }

    private void initDatabase() {
        // Opens notes.db through the generated upgrade helper. The writable database is kept in a
        // field so onDestroy can close it.
        devOpenHelper = new BaiDuMapModelDaoMaster.UpgradeOpenHelper(this, "notes.db", null);
        database = devOpenHelper.getWritableDatabase();
        daoMaster = new BaiDuMapModelDaoMaster(database);
        daoSession = daoMaster.createSession();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    @Override
    public void hideLoadingDialog() {
        dismissProgressDialog();
    }

    @Override
    public void dismissProgressDialog() {
        // Does nothing before the first showProgressDialog has created the indicator, or while
        // contentReady is false.
        if (contentReady && progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detachView();
        }
        // Cleared even when no presenter existed, so any call after destroy sees null.
        presenter = null;
        ActivityRegistry.getInstance().remove(this);
        // Closes the database opened in onCreate; daoSession must not be used after this.
        if (database != null) {
            database.close();
        }
    }

    /**
     * Defaults to newPresenter, which returns null. A subclass that overrides neither gets no
     * presenter, and every presenter call is skipped.
     */
    protected T createPresenter() {
        return newPresenter();
    }

    protected T newPresenter() {
        return null;
    }

    protected T initPresenter() {
        return createPresenter();
    }
}
