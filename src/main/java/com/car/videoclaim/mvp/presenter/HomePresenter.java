/*
 * Loads one page of the report list for a ReportListView and passes the outcome back to it.
 * getData picks one of four request types depending on which filters are set, sends it through
 * ObserverUtil.transform, and gives the response or the failure to the view along with the refresh
 * flag, so the view can tell a reload from a load-more. The request is not bound to the view's
 * lifecycle, which is why every callback checks that the view still exists.
 */
package com.car.videoclaim.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.car.videoclaim.entity.http.req.ListReportReq;
import com.car.videoclaim.entity.http.req.ListReportByPlateReq;
import com.car.videoclaim.entity.http.req.ListReportByStatusReq;
import com.car.videoclaim.entity.http.req.ListReportByInsuranceReq;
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

    /**
     * refresh true means the list is being reloaded and false means a further page is being
     * appended. pageNo and insuranceCode are sent exactly as given, and a null or empty plateNo or
     * status counts as not set.
     */
    public void getData(final boolean refresh, String status, String plateNo, String insuranceCode, int pageNo) {

        // TextUtils.isEmpty treats both null and "" as empty. For example, plateNo "A123" with
        // status "" selects ListReportByPlateReq, and empty values for both select
        // ListReportByInsuranceReq, which carries only pageNo and insuranceCode.
        ApiService mService = ServiceFactory.getInstance().createService(ApiService.class);
        // the request shape depends on which of plate and status are set
        ObserverUtil.transform(!TextUtils.isEmpty(plateNo) && !TextUtils.isEmpty(status)
                ? mService.listReport(new ListReportReq(pageNo, plateNo, status, insuranceCode))
                : !TextUtils.isEmpty(plateNo) ? mService.listReport(new ListReportByPlateReq(pageNo, plateNo, insuranceCode))
                : !TextUtils.isEmpty(status) ? mService.listReport(new ListReportByStatusReq(pageNo, status, insuranceCode))
                : mService.listReport(new ListReportByInsuranceReq(pageNo, insuranceCode)))
                .subscribe(new HttpResultSubscriber<BaseResponse<ListReportResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<ListReportResp> baseResponse) {
                        // Nothing ties this call to the view's lifecycle, so the view may be gone
                        // when the reply arrives, and a null view ends the callback.
                        if (mRootView == null) return;
                        mRootView.getDataSuccess(baseResponse.getData(), refresh);
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mRootView == null) return;
                        // The no-network state is shown only for a refresh whose message contains
                        // this connection-failure text; during load-more, the rows already on
                        // screen stay.
                        if (refresh && message.contains("网络连接失败")) {
                            mRootView.showNoNetStatus();
                        }
                        ToastUtils.showShort(message);
                        // finishRefresh runs for both kinds of load so the refresh indicator stops
                        // either way, and loadMoreFailed is added only when paging.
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
