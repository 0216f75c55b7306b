package com.car.videoclaim.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.car.videoclaim.entity.http.req.ListReportReq;
import com.car.videoclaim.entity.http.req.ListReportReq2;
import com.car.videoclaim.entity.http.req.ListReportReq3;
import com.car.videoclaim.entity.http.req.ListReportReq4;
import com.car.videoclaim.entity.http.resp.ListReportResp;
import app.mvp.contract.IHomeModel;
import app.mvp.contract.ReportListView;
import com.car.videoclaim.server.ApiService;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.car.videoclaim.utils.ObserverUtil;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HomePresenter extends BasePresenter<IHomeModel, ReportListView> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public HomePresenter(IHomeModel model, ReportListView rootView) {
        super(model, rootView);
    }

    public void getData(final boolean refresh, String startDate, String endDate, String status, int pageNo) {

        ApiService mService = ServiceFactory.getInstance().createService(ApiService.class);
        // the request shape depends on which of the two dates are set
        ObserverUtil.transform(!TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(startDate)
                ? mService.listReport(new ListReportReq(pageNo, endDate, startDate, status))
                : !TextUtils.isEmpty(endDate) ? mService.listReport(new ListReportReq2(pageNo, endDate, status))
                : !TextUtils.isEmpty(startDate) ? mService.listReport(new ListReportReq3(pageNo, startDate, status))
                : mService.listReport(new ListReportReq4(pageNo, status)))
                .subscribe(new HttpResultSubscriber<BaseResponse<ListReportResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<ListReportResp> baseResponse) {
                        if (mRootView == null) return;
                        mRootView.getDataSuccess(baseResponse.getData(), refresh);
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mRootView == null) return;
                        if (refresh && message.contains("网络连接失败")) {
                            mRootView.showNoNetStatus();
                        }
                        ToastUtils.showShort(message);
                        mRootView.finishRefresh();
                        if (!refresh) {
                            mRootView.loadMoreFailed();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
