/*
 * Changes the user's password. modifyPassword checks the three inputs locally, sends MD5 digests
 * of the old and new passwords to the server, and on success closes the ModifyPasswordView and
 * then posts a MODIFY_PWD event over EventBus. The loading text is read through mApplication, so
 * that field must be set before the call; onDestroy clears it.
 */
package com.car.videoclaim.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.car.videoclaim.entity.http.req.UpdatePwdReq;
import com.car.videoclaim.message.Event;
import com.car.videoclaim.message.EventCode;
import app.mvp.contract.IModifyPasswordModel;
import app.mvp.contract.ModifyPasswordView;
import com.car.videoclaim.release.R;
import com.car.videoclaim.server.ApiService;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.car.videoclaim.utils.MD5Encoder;
import com.car.videoclaim.utils.ObserverUtil;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

public class ModifyPasswordPresenter extends BasePresenter<IModifyPasswordModel, ModifyPasswordView> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public ModifyPasswordPresenter(IModifyPasswordModel model, ModifyPasswordView rootView) {
        super(model, rootView);
    }

    /**
     * The checks run in order and the first one that fails shows its toast and returns, so only
     * one message appears. For example, old "a", new "b", confirm "c" stops at the mismatch check.
     * All comparisons are made on the plain text, before hashing.
     */
    public void modifyPassword(String oldPwd, String newPwd, String confirmPwd) {
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showShort("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showShort("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showShort("请确认新密码");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showShort("两次输入密码不一致！");
            return;
        }
        if (newPwd.equals(oldPwd)) {
            ToastUtils.showShort("新密码与旧密码不能一致！");
            return;
        }
        // Requires mApplication to be non-null at this point; onDestroy sets it to null.
        mRootView.showLoading(mApplication.getString(R.string.submiting));
        ApiService mService = ServiceFactory.getInstance().createService(ApiService.class);
        // UpdatePwdReq receives only the MD5Encoder digests of the old and new passwords.
        ObserverUtil.transform(mService.updatePwd(new UpdatePwdReq(
                MD5Encoder.encode(oldPwd),
                MD5Encoder.encode(newPwd))))
                .subscribe(new HttpResultSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mRootView.hideLoading();
                        SmartToast.success(R.string.mofidy_pwd_success);
                        // close the page after a short delay, then notify listeners
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // The one-second sleep lets the success toast be seen before the
                                // page closes, and killMyself runs before the MODIFY_PWD event is
                                // posted. If the sleep is interrupted, the stack trace is printed
                                // and neither the close nor the event happens.
                                try {
                                    Thread.sleep(1000);
                                    mRootView.killMyself();
                                    EventBus.getDefault().post(new Event<>(EventCode.MODIFY_PWD));
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }

                    @Override
                    public void onFailure(String message) {
                        // On failure the page stays open with its inputs, and only the server
                        // message is shown.
                        mRootView.hideLoading();
                        ToastUtils.showShort(message);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Application reference after the base cleanup, so modifyPassword cannot run on
        // this instance afterwards.
        this.mApplication = null;
    }
}
