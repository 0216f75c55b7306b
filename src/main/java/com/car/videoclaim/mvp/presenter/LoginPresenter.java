/*
 * Signs a user in. login checks the account and password, hashes the password, sends it through
 * the model, and on success stores the returned token and user info locally before telling the
 * LoginView. The request is bound to the view's lifecycle, and a loading indicator stays up until
 * either callback hides it.
 */
package com.car.videoclaim.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.car.videoclaim.entity.http.resp.LoginResp;
import com.car.videoclaim.manger.ServiceManager;
import app.mvp.contract.ILoginModel;
import app.mvp.contract.LoginView;
import com.car.videoclaim.release.R;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.car.videoclaim.utils.MD5Encoder;
import com.car.videoclaim.utils.ResourcesUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LoginPresenter extends BasePresenter<ILoginModel, LoginView> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public LoginPresenter(ILoginModel model, LoginView rootView) {
        super(model, rootView);
    }

    /**
     * An empty account or password shows a toast and returns before any loading indicator or
     * request starts. deviceNo is not checked and is passed on as given.
     */
    public void login(String account, String pwd, String deviceNo) {

        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(ResourcesUtils.getString(R.string.input_account));
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(ResourcesUtils.getString(R.string.input_password));
            return;
        }


        mRootView.showLoading("登录中...");
        // The plain password is replaced by its MD5Encoder digest, so only the digest goes to the
        // model.
        pwd = MD5Encoder.encode(pwd);
        mModel.login(account, pwd, deviceNo)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResultSubscriber<BaseResponse<LoginResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginResp> baseResponse) {
                        // The token and user info are saved before onLoginSuccess runs, so both
                        // are already stored when the view reacts to the login.
                        ServiceManager.getLocalDataManager().saveToken(baseResponse.getData().getUserToken());
                        ServiceManager.getLocalDataManager().saveUserInfoBean(baseResponse.getData().getUserInfo());
                        mRootView.hideLoading();
                        ToastUtils.showLong("登录成功");
                        mRootView.onLoginSuccess();
                    }

                    // Failure stores nothing and leaves the view on the login screen with the
                    // server message shown for the long duration.
                    @Override
                    public void onFailure(String message) {
                        mRootView.hideLoading();
                        ToastUtils.showLong(message);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
