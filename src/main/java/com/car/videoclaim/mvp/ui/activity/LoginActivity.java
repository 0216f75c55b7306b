/*
 * Login screen. setupActivityComponent builds the LoginComponent with this activity as the
 * LoginView and injects mPresenter. initData either leaves at once when ServiceManager reports a
 * session, or wires the button so the presenter receives the typed credentials and the device
 * number. showLoading and hideLoading map the LoginView callbacks onto the base activity's dialog,
 * and onLoginSuccess moves on to NewMainActivity.
 */
package com.car.videoclaim.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.mvp.presenter.LoginPresenter;
import com.car.videoclaim.release.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import app.di.component.DaggerLoginComponent;
import app.mvp.contract.LoginView;
import butterknife.BindView;

/**
 * 登录页面, the launcher. With a stored session it goes straight on to the home screen.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.et_account)
    public EditText mEtAccount;
    @BindView(R.id.et_password)
    public EditText mEtPassword;
    @BindView(R.id.btn_login)
    public Button mBtnLogin;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Sets mPresenter, which the login button's listener calls.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Logged-in users skip the form, and no listener is set. Otherwise the listener below
        // trims the account name but sends the password exactly as typed, so leading or trailing
        // spaces in it count.
        if (ServiceManager.isLogin()) {
            onLoginSuccess();
            return;
        }
        // The device number goes into LoginReq, so the server knows which device holds the session.
        mBtnLogin.setOnClickListener(v -> mPresenter.login(mEtAccount.getText().toString().trim(),
                mEtPassword.getText().toString(), ServiceManager.getMacAddress()));
    }

    @Override
    public void showLoading(String message) {
        showDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onLoginSuccess() {
        // finish() after startActivity takes the login screen off the back stack, so Back from the
        // home screen does not return to the login form.
        startActivity(new Intent(this, NewMainActivity.class));
        finish();
    }
}
