/*
 * Password-change screen: the back icon closes it, and the submit button sends the old, new and
 * confirmation passwords to the presenter as typed. Dagger builds the presenter with this activity
 * as its view. The presenter shows and hides a loading dialog through showLoading and hideLoading
 * and closes the screen through killMyself.
 */
package com.car.videoclaim.mvp.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.car.videoclaim.mvp.presenter.ModifyPasswordPresenter;
import com.car.videoclaim.release.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import app.di.component.DaggerModifyPasswordComponent;
import app.mvp.contract.ModifyPasswordView;
import butterknife.BindView;

/**
 * 修改密码页面. The presenter checks the fields; after a change the app asks for a new login.
 */
public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements ModifyPasswordView {

    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tool_bar_title)
    public TextView mToolBarTitle;
    @BindView(R.id.et_old_pwd)
    public EditText mEtOldPwd;
    @BindView(R.id.et_new_pwd)
    public EditText mEtNewPwd;
    @BindView(R.id.et_confirm_pwd)
    public EditText mEtConfirmPwd;
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The inject call sets mPresenter, which the submit handler below depends on.
        DaggerModifyPasswordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mToolBarTitle.setText("修改密码");
        mIvBack.setOnClickListener(v -> killMyself());
        // Text is read when the button is tapped and is not trimmed, so spaces reach the presenter
        // as typed, and empty fields arrive as empty strings.
        mBtnSubmit.setOnClickListener(v -> mPresenter.modifyPassword(mEtOldPwd.getText().toString(),
                mEtNewPwd.getText().toString(), mEtConfirmPwd.getText().toString()));
    }

    @Override
    public void showLoading(String message) {
        showDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * runOnUiThread calls finish at once when already on the UI thread, as it is for the back
     * icon, and posts it otherwise.
     */
    @Override
    public void killMyself() {
        // The presenter calls this from a worker thread after a successful change.
        runOnUiThread(this::finish);
    }
}
