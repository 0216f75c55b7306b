/*
 * Presenter that runs two insurance lookups through the model and hands their results to the view.
 * Each method shows a loading dialog, ties the request to the view's lifecycle, and hides the
 * dialog in both the success and the failure callback. A failure only shows a long toast, and the
 * view is not called with any result. Success goes to showPage for the count query and to
 * loadNotCarInsuranceType for the list query.
 */
package com.car.videoclaim.mvp.presenter;

import android.app.Application;

import app.mvp.contract.INotCarInsuranceModel;
import app.mvp.contract.NotCarInsuranceView;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import com.car.videoclaim.entity.http.resp.UserPermissionResp;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class NotCarInsurancePresenter extends BasePresenter<INotCarInsuranceModel, NotCarInsuranceView> {

    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public NotCarInsurancePresenter(INotCarInsuranceModel model, NotCarInsuranceView rootView) {
        super(model, rootView);
    }


    /**
     * 查询是否有非允分析保险公司
     */
    public void getNotCarInsuranceNumber(String insuranceCode, String tabCode) {
        // The dialog goes up before the request starts, and each callback below takes it down
        // again, so a request always ends the loading state once it completes either way.
        mRootView.showLoading("loading");
        // bindToLifecycle ends the subscription when the view's lifecycle ends, so these callbacks
        // don't run against a view that has already been destroyed.
        mModel.getNotCarInsuranceNumber(insuranceCode).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new HttpResultSubscriber<BaseResponse<NotCarInsuranceNumberResp>>() {
            @Override
            public void onFailure(String errorMsg) {
                // On failure the view gets no showPage call, so the page it shows stays as it was
                // and the user sees only the server's error text.
                mRootView.hideLoading();
                ToastUtils.showLong(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<NotCarInsuranceNumberResp> response) {
                mRootView.hideLoading();
                // A count of zero or less passes false; tabCode is never sent to the server, only
                // passed through to showPage.
                mRootView.showPage(response.getData().getNumber() > 0, tabCode);
            }
        });
    }

    /**
     * 查询有哪些非允分析保险公司
     */
    public void getNotCarInsuranceType(String type, String insuranceId) {
        mRootView.showLoading("loading");
        // Both type and insuranceId go to the model unchanged, and the call follows the same
        // loading, lifecycle and toast pattern as getNotCarInsuranceNumber.
        mModel.getNotCarInsuranceType(type, insuranceId).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new HttpResultSubscriber<BaseResponse<List<UserPermissionResp>>>() {
            @Override
            public void onFailure(String errorMsg) {
                mRootView.hideLoading();
                ToastUtils.showLong(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<UserPermissionResp>> response) {
                mRootView.hideLoading();
                // The list from the response is handed over as-is, so an empty result arrives at
                // the view as an empty list, with no message.
                mRootView.loadNotCarInsuranceType(response.getData());
            }
        });
    }


    /**
     * Only delegates to BasePresenter, which handles the teardown of the model and view it holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
