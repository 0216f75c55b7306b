/*
 * Supports the newer main screen. It loads the user's permissions to build the bottom tabs,
 * fetches a count for non-car insurance, refreshes the stored user info, and reports a video
 * call's room and session data and its end to the server. Permission and count requests go through
 * the INewMainModel and show a loading indicator; the user-info and video-call requests create an
 * ApiService directly and wrap it with ObserverUtil.transform. Every request is bound to the
 * NewMainView's lifecycle. One exact user-info failure message logs the user out and posts a
 * SocketStatusMessage over EventBus.
 */
package com.car.videoclaim.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.car.videoclaim.entity.http.req.EndVideoCallReq;
import com.car.videoclaim.entity.http.req.SaveVideoInfoReq;
import com.car.videoclaim.entity.http.resp.GetUserInfoResp;
import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import com.car.videoclaim.entity.http.resp.UserPermissionResp;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.message.EndVideoCallMessage;
import com.car.videoclaim.message.EventCode;
import com.car.videoclaim.message.SaveVideoMessage;
import com.car.videoclaim.message.SocketStatusMessage;
import app.mvp.contract.INewMainModel;
import app.mvp.contract.NewMainView;
import com.car.videoclaim.server.ApiService;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.car.videoclaim.utils.ObserverUtil;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

public class NewMainPresenter extends BasePresenter<INewMainModel, NewMainView> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public NewMainPresenter(INewMainModel model, NewMainView rootView) {
        super(model, rootView);
    }

    /**
     * type is passed to the model unchanged, and the returned permission list goes straight to
     * loadBottomTab. On failure the tabs are left as they were and the message is shown for the
     * long duration.
     */
    public void getUserPermission(String type) {
        mRootView.showLoading("loading");
        mModel.getUserPermission(type)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResultSubscriber<BaseResponse<List<UserPermissionResp>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UserPermissionResp>> baseResponse) {
                        // hideLoading comes first in both callbacks, so the indicator comes down
                        // whether the view gets data or a message.
                        mRootView.hideLoading();
                        mRootView.loadBottomTab(baseResponse.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        mRootView.hideLoading();
                        ToastUtils.showLong(message);
                    }
                });
    }

    /**
     * The whole NotCarInsuranceNumberResp is passed to setNotCarInsuranceNumber without being
     * inspected, so the view decides how the number is shown.
     */
    public void getNotCarInsuranceNumber() {
        mRootView.showLoading("loading");
        mModel.getNotCarInsuranceNumber()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResultSubscriber<BaseResponse<NotCarInsuranceNumberResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<NotCarInsuranceNumberResp> baseResponse) {
                        mRootView.hideLoading();
                        mRootView.setNotCarInsuranceNumber(baseResponse.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        mRootView.hideLoading();
                        ToastUtils.showShort(message);

                    }

                });
    }

    /**
     * Runs without a loading indicator. The stored user record is replaced only when the data and
     * its user info are both non-null, and no view method is called after the save.
     */
    public void getUserInfo() {
        ApiService mService = ServiceFactory.getInstance().createService(ApiService.class);
        ObserverUtil.transform(mService.getUserInfo())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResultSubscriber<BaseResponse<GetUserInfoResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<GetUserInfoResp> baseResponse) {
                        if (baseResponse.getData() != null && baseResponse.getData().getUserInfo() != null) {
                            ServiceManager.getLocalDataManager().saveUserInfoBean(baseResponse.getData().getUserInfo());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // An exact match of this message is handled as a forbidden user:
                        // ServiceManager.logout clears the session and a SocketStatusMessage with
                        // false and USER_FORBID_EVENT is posted to EventBus subscribers. Any other
                        // message, an empty one included, is only shown as a toast.
                        if (!TextUtils.isEmpty(message) && message.equals("获取用户信息出错")) {
                            ServiceManager.logout();
                            EventBus.getDefault().post(new SocketStatusMessage(false, EventCode.USER_FORBID_EVENT));
                        } else {
                            ToastUtils.showShort(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the room and session ids from the SaveVideoMessage. Success is ignored and failure
     * only shows a toast, with no retry.
     */
    public void saveVideoInfo(SaveVideoMessage svm) {
        ApiService mService = ServiceFactory.getInstance().createService(ApiService.class);
        SaveVideoInfoReq req = new SaveVideoInfoReq();
        req.setRoomId(svm.getRoomId());
        req.setSessionId(svm.getSessionId());
        ObserverUtil.transform(mService.saveVideoInfo(req))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResultSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {

                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                });
    }

    /**
     * Reports the call's end by session id alone. A successful reply is ignored and a failure
     * shows the server message as a toast, as in saveVideoInfo.
     */
    public void endVideoCall(EndVideoCallMessage message) {
        ApiService mService = ServiceFactory.getInstance().createService(ApiService.class);
        EndVideoCallReq ecReq = new EndVideoCallReq();
        ecReq.setSessionId(message.getSessionId());
        ObserverUtil.transform(mService.endVideoCall(ecReq))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResultSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {

                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }


                });

    }
}
