/*
 * Presenter for a report's detail screen that sends two requests, leaving a message and starting a
 * video call, through an ApiService made by ServiceFactory rather than through the model. Both
 * requests show a loading dialog, are bound to the view's lifecycle, and hide the dialog in either
 * callback. callVideo needs a location from ServiceManager and a non-null application, which it
 * reads to describe the network type. onDestroy clears that application after the base teardown,
 * so callVideo must not be called once the presenter is destroyed.
 */
package com.car.videoclaim.mvp.presenter;

import android.app.Application;
import android.os.Build;

import app.mvp.contract.IRecordDetailModel;
import app.mvp.contract.VideoCallView;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.car.videoclaim.entity.http.req.CallVideoReq;
import com.car.videoclaim.entity.http.req.LeaveMessageReq;
import com.car.videoclaim.entity.http.resp.CallVideoResp;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.server.ApiService;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.car.videoclaim.utils.KLog;
import com.car.videoclaim.utils.NetworkUtil;
import com.car.videoclaim.utils.ObserverUtil;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RecordDetailPresenter extends BasePresenter<IRecordDetailModel, VideoCallView> {
    public RxErrorHandler mErrorHandler;
    public Application application;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public RecordDetailPresenter(IRecordDetailModel model, VideoCallView rootView) {
        super(model, rootView);
    }

    /**
     * 留言
     */
    public void leaveMessage(String value,String reportId) {
        // A fresh service proxy is created for each call, and mModel is not used for this request.
        ApiService apiService = ServiceFactory.getInstance().createService(ApiService.class);
        // The request takes reportId first and the message text second, the reverse of this
        // method's parameter order.
        LeaveMessageReq req = new LeaveMessageReq(reportId,value);
        mRootView.showLoading("");
        ObserverUtil.transform(apiService.leaveMessage(req))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResultSubscriber<BaseResponse<CallVideoResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<CallVideoResp> respBaseResponse) {
                        mRootView.hideLoading();
                        // The response body is not read, and the view only learns whether the
                        // message went through.
                        mRootView.leaveMessageResp(true);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mRootView.hideLoading();
                        ToastUtils.showShort(msg);
                        // Failure shows the server message and still reports false, so the view
                        // gets exactly one leaveMessageResp call on either outcome.
                        mRootView.leaveMessageResp(false);
                    }
                });

    }

    /**
     * 发起视频聊天
     */
    public void callVideo(String reportId,String plateNo,String insuranceCode) {
        // Without a location the call stops here before any loading dialog is shown, so no
        // hideLoading is needed on this path.
        if (ServiceManager.getLocation() == null) {
            ToastUtils.showShort("获取不到定位信息,无法发起视频");
            return;
        }
        ApiService apiService = ServiceFactory.getInstance().createService(ApiService.class);
        CallVideoReq req = new CallVideoReq();
        req.setReportId(reportId);
        req.setPlateNo(plateNo);
        //设备信息
        req.setDeviceNo(ServiceManager.getMacAddress());
        // getLocation is read again for each field, so all three values come from whatever
        // location ServiceManager holds at this moment.
        req.setLongitude(ServiceManager.getLocation().getLongitude());
        req.setLatitude(ServiceManager.getLocation().getLatitude());
        req.setHappenAddress(ServiceManager.getLocation().getHappenAddress());
        req.setBrand(Build.BRAND);
        // Uses the application field, which onDestroy sets to null.
        req.setNetwork(NetworkUtil.getNetWorkTypeStr(application));
        req.setSystem("2");
        req.setSysVersion(Build.VERSION.RELEASE);
        req.setModel(Build.MODEL);
        req.setInsuranceCode(insuranceCode);

        // The whole request, including device, network and location fields, is logged before it is
        // sent.
        KLog.i(req);
        mRootView.showLoading("发起视频... ");
        ObserverUtil.transform(apiService.callVideo(req))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResultSubscriber<BaseResponse<CallVideoResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<CallVideoResp> respBaseResponse) {
                        mRootView.hideLoading();
                        // Only success passes the response data on; failure gives the view no
                        // callback, just a toast.
                        mRootView.callVideoCallResp(respBaseResponse.getData());
                    }

                    @Override
                    public void onFailure(String msg) {
                        mRootView.hideLoading();
                        ToastUtils.showShort(msg);
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer holds the Application once it
        // is destroyed.
        this.application = null;
    }
}
