package com.car.videoclaim.mvp.presenter;

import android.app.Application;

import app.mvp.contract.IRecordProgressModel;
import app.mvp.contract.ReportChangeView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;

import com.car.videoclaim.entity.http.req.ListReportChangeReq;
import com.car.videoclaim.entity.http.resp.ListReportChangeResp;
import com.car.videoclaim.server.ApiService;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.car.videoclaim.utils.ObserverUtil;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RecordProgressPresenter extends BasePresenter<IRecordProgressModel, ReportChangeView> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    /**
     * Page of report changes last requested, or the one before a failed load-more; it starts at 1
     * and is changed before every request.
     */
    public int pageNum = 1;

    public RecordProgressPresenter(IRecordProgressModel model, ReportChangeView rootView) {
        super(model, rootView);
    }

    /**
     * 获取数据
     */
    public void getData(String reportId,final boolean isRefresh) {
        // A refresh resets to page 1 and anything else moves to the next page, e.g. a refresh then
        // one more load gives 1, then 2.
        if (isRefresh){
            pageNum = 1;
        }else {
            pageNum++;
        }
        ApiService apiService = ServiceFactory.getInstance().createService(ApiService.class);
        ObserverUtil.transform(apiService.listReportChange(new ListReportChangeReq(pageNum,reportId)))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResultSubscriber<BaseResponse<ListReportChangeResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<ListReportChangeResp> response) {
                        // isRefresh is passed through so the view knows whether this result
                        // answers a refresh or a later page.
                        mRootView.getData(response.getData(),isRefresh);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // No loading indicator is used here, so a failure ends the refresh state. A
                        // failed load-more also steps pageNum back, so the next one asks for the
                        // same page again.
                        if (!isRefresh) pageNum--;
                        mRootView.finishRefresh();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
