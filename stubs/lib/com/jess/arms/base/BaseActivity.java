// Stand-in for MVPArms' BaseActivity in this app's variant: builds the screen's component, sets the
// layout from initView, binds the views and calls initData; carries the app's extras
// (addDisposable, showDialog, dismissDialog, onFirstRefresh). Lifecycle binding comes from
// RxAppCompatActivity.
package com.jess.arms.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity<P extends IPresenter> extends RxAppCompatActivity {
    protected P mPresenter;

    private Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ProgressDialog loadingDialog;
    private boolean hasRefreshed;

    /** Builds this screen's component from the app's one and injects mPresenter. */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /** Returns the layout to show, or 0 to set none. */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(((BaseApplication) getApplication()).getAppComponent());
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            unbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasRefreshed) {
            hasRefreshed = true;
            onFirstRefresh();
        }
    }

    /** Runs once, on the first onResume. */
    public void onFirstRefresh() {
    }

    /** Kept until onDestroy, which disposes it. */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Shows a modal loading dialog with msg, reusing the one already made. */
    public void showDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        disposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
