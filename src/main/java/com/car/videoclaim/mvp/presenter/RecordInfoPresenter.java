/*
 * Presenter for the order screens that creates photo orders and notify-owner video orders and
 * reads plate numbers from images. Both order requests need a location from ServiceManager and
 * stop with a toast when it is missing. On success each one records the order locally through
 * saveLocal, which stamps it with the current time, and then tells the view. Plate recognition
 * sends the base64 image and writes the result straight into the two EditTexts it was given, not
 * through the view interface. Every request shows a loading dialog, is bound to the view's
 * lifecycle, and hides the dialog in both callbacks.
 */
package com.car.videoclaim.mvp.presenter;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;

import app.mvp.contract.IRecordInfoModel;
import app.mvp.contract.OrderView;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.car.videoclaim.app.AppApplication;
import com.car.videoclaim.entity.http.req.CreateCameraReportReq;
import com.car.videoclaim.entity.http.req.CreateVideoReportReq;
import com.car.videoclaim.entity.http.req.GetLicenseplateReq;
import com.car.videoclaim.entity.http.resp.CreateCameraReportResp;
import com.car.videoclaim.entity.http.resp.CreateVideoReportResp;
import com.car.videoclaim.entity.http.resp.GetLicenseplateResp;
import com.car.videoclaim.greendao.entity.local_report.LocalReportEntity;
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

/**
 * 进行下单时的 拍照 通知车主 发起视频 页面的 服务请求类
 */
public class RecordInfoPresenter extends BasePresenter<IRecordInfoModel, OrderView> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public RecordInfoPresenter(IRecordInfoModel model, OrderView rootView) {
        super(model, rootView);
    }

    /**
     * 拍照之后生成订单
     */
    public void createCameraOrder(final String plateNo, final String reportNo, final String remark) {
        // When there is no location the method returns before building the request or showing the
        // loading dialog.
        if (ServiceManager.getLocation() == null) {
            ToastUtils.showShort("获取不到定位信息,无法发起视频");
            return;
        }
        CreateCameraReportReq req = new CreateCameraReportReq();
        req.setPlateNo(plateNo);
        req.setReportNo(reportNo);
        req.setRemark(remark);
        // Each coordinate and the address come from a separate getLocation call on the location
        // held right now.
        req.setLongitude(ServiceManager.getLocation().getLongitude());
        req.setLatitude( ServiceManager.getLocation().getLatitude());
        req.setAddress( ServiceManager.getLocation().getHappenAddress());

        KLog.i(req);
        // The dialog is taken down in both callbacks below.
        mRootView.showLoading("正在生成订单...");
        ApiService apiService = ServiceFactory.getInstance().createService(ApiService.class);
        ObserverUtil.transform(apiService.createCameraReport(req))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResultSubscriber<BaseResponse<CreateCameraReportResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<CreateCameraReportResp> respBaseResponse) {
                        mRootView.hideLoading();
                        CreateCameraReportResp data = respBaseResponse.getData();
                        // The timestamp returned by saveLocal is the same value stored in the
                        // local entity, and the view receives it as the handle to that saved
                        // order.
                        long timestamp = saveLocal(plateNo, reportNo, remark, data.getReportId());
                        mRootView.createCameraOrderSuccess(timestamp);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mRootView.hideLoading();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 通知车主 生成订单
     */
    public void createVideoOrder(final String plateNo, final String reportNo,final String insuranceCode, final String remark) {
        // The same location precondition as createCameraOrder applies, and the method returns
        // before any loading dialog is shown.
        if (ServiceManager.getLocation() == null) {
            ToastUtils.showShort("获取不到定位信息,无法发起视频");
            return;
        }
        CreateVideoReportReq req = new CreateVideoReportReq();
        req.setPlateNo(plateNo);
        req.setReportNo(reportNo);
        req.setRemark(remark);
        // Unlike the photo order, this request also carries device, network and OS details taken
        // from ServiceManager and android.os.Build.
        req.setDeviceNo(ServiceManager.getMacAddress());
        req.setLongitude(ServiceManager.getLocation().getLongitude());
        req.setLatitude(ServiceManager.getLocation().getLatitude());
        req.setHappenAddress(ServiceManager.getLocation().getHappenAddress());
        req.setBrand(Build.BRAND);
        // The network type is read from AppApplication.getContext(), so this method does not
        // depend on the presenter's mApplication field.
        req.setNetwork(NetworkUtil.getNetWorkTypeStr(AppApplication.getContext()));
        req.setSystem("2");
        req.setSysVersion(Build.VERSION.RELEASE);
        req.setModel(Build.MODEL);

        req.setInsuranceCode(insuranceCode);

        KLog.i(req);
        mRootView.showLoading("正在生成订单...");
        ApiService apiService = ServiceFactory.getInstance().createService(ApiService.class);
        ObserverUtil.transform(apiService.createVideoReport(req))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResultSubscriber<BaseResponse<CreateVideoReportResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<CreateVideoReportResp> respBaseResponse) {
                        mRootView.hideLoading();
                        CreateVideoReportResp data = respBaseResponse.getData();
                        // The timestamp from saveLocal is dropped here, and the view gets the
                        // plate, the report number and the full response data instead.
                        saveLocal(plateNo, reportNo, remark, data.getReportId());
                        mRootView.createVideoOrderSuccess(plateNo,reportNo,respBaseResponse.getData());
                    }

                    @Override
                    public void onFailure(String msg) {
                        mRootView.hideLoading();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 保存到本地的 回调的订单数据
     */
    public long saveLocal(String plateNo, String reportNo, String remark, String reportId) {
        // One System.currentTimeMillis value, in milliseconds since the epoch, is both stored on
        // the entity and returned to the caller, so the two always match.
        long timestamp = System.currentTimeMillis();
        LocalReportEntity  localReport = new LocalReportEntity();
        // The record is tagged with the staffUserId of the user ServiceManager holds at save time.
        localReport.setUserId(ServiceManager.getUserInfo().staffUserId);
        localReport.setPlateNo(plateNo);
        localReport.setReportNo(reportNo);
        localReport.setRemark(remark);
        localReport.setReportId(reportId);
        localReport.setTimestamp(timestamp);
        // The entity is handed to the local data manager, and this method returns only the
        // timestamp, not the saved record.
        ServiceManager.getLocalDataManager().saveLocalReport(localReport);
        return timestamp;
    }

    /**
     * 获取车牌号
     */
    public void getLicenseplate(String imageBase64,final EditText numberView,final EditText provinceView){

        // TextUtils.isEmpty covers both null and "", so either case shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(imageBase64)){
            ToastUtils.showShort("未取到车牌照片！");
            return;
        }
        mRootView.showLoading("正在识别车牌...");

        // The data URI header is added here, so callers pass only the raw base64 text without any
        // prefix.
        GetLicenseplateReq req = new GetLicenseplateReq("data:image/jpeg;base64," + imageBase64);
        ApiService apiService = ServiceFactory.getInstance().createService(ApiService.class);
        ObserverUtil.transform(apiService.getLicenseplate(req))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResultSubscriber<BaseResponse<GetLicenseplateResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<GetLicenseplateResp> respBaseResponse) {
                        mRootView.hideLoading();
                        // The first character of the recognised plate goes to provinceView and the
                        // rest to numberView; for example "X12345" splits into "X" and "12345".
                        String province = respBaseResponse.getData().getLicensePlateNumber().substring(0, 1);
                        String number = respBaseResponse.getData().getLicensePlateNumber().substring(1);
                        provinceView.setText(province);
                        numberView.setText(number);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mRootView.hideLoading();
                        ToastUtils.showShort(msg);
                    }
                });
    }


    /**
     * Only delegates to BasePresenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
