package com.car.videoclaim.mvp.presenter;

import android.app.Application;

import app.mvp.contract.IPictureModel;
import app.mvp.contract.ResourceView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;

import com.car.videoclaim.entity.http.req.ListResourceReq;
import com.car.videoclaim.entity.http.resp.ListResourceResp;
import com.car.videoclaim.server.ApiService;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.car.videoclaim.utils.ObserverUtil;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PicturePresenter extends BasePresenter<IPictureModel, ResourceView> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    /**
     * Page of resources last requested, or the one before a failed load-more; it starts at 1 and
     * is changed before every request.
     */
    public int pageNum = 1;

    public PicturePresenter(IPictureModel model, ResourceView rootView) {
        super(model, rootView);
    }

    /**
     * 获取图片
     */
    public void getData(String reportId, final boolean isRefresh) {
        // A refresh resets to page 1 and anything else asks for the next page, e.g. a refresh then
        // two more loads gives pages 1, 2, 3.
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        ApiService apiService = ServiceFactory.getInstance().createService(ApiService.class);
        ObserverUtil.transform(apiService.listResource(new ListResourceReq(pageNum, reportId)))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpResultSubscriber<BaseResponse<ListResourceResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<ListResourceResp> response) {
                        // isRefresh is passed through so the view knows which kind of load this
                        // result answers.
                        mRootView.getData(response.getData(), isRefresh);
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
