/*
 * Asks the model how many items exist for an insurance code and turns the answer into the
 * NotCarInsurance2View's red-marker visibility. The request is bound to the view's lifecycle and
 * shows a loading indicator until either callback hides it.
 */
package com.car.videoclaim.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import app.mvp.contract.INotCarInsurance2Model;
import app.mvp.contract.NotCarInsurance2View;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class NotCarInsurance2Presenter extends BasePresenter<INotCarInsurance2Model, NotCarInsurance2View> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public NotCarInsurance2Presenter(INotCarInsurance2Model model, NotCarInsurance2View rootView) {
        super(model, rootView);
    }

    /**
     * insuranceCode goes to the model unchanged, and the result only decides whether the red
     * message marker is shown.
     */
    public void getNotCarInsuranceNumber(String insuranceCode) {
        mRootView.showLoading("loading");
        mModel.getNotCarInsuranceNumber(insuranceCode)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResultSubscriber<BaseResponse<NotCarInsuranceNumberResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<NotCarInsuranceNumberResp> baseResponse) {
                        mRootView.hideLoading();
                        // Any positive number shows the marker: 3 gives true, while 0 or a
                        // negative value gives false. The response data must be non-null here
                        // because getNumber is called on it directly.
                        mRootView.setRedMsgVisible(baseResponse.getData().getNumber() > 0);
                    }

                    @Override
                    public void onFailure(String message) {
                        // On failure the marker keeps its previous state and the message is shown
                        // for the long duration.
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
