/*
 * Presenter for report search that builds a query map for the listReport request and reports the
 * outcome to the view, carrying the isRefresh flag through. The caller supplies the page number,
 * and this class keeps no paging state of its own. The search text is sent only when it is
 * non-empty, and the field it goes into depends on insuranceCode.
 */
package com.car.videoclaim.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import app.mvp.contract.ISearchModel;
import app.mvp.contract.ReportView;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.car.videoclaim.entity.http.resp.ListReportResp;
import com.car.videoclaim.server.ApiService;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.server.retrofit.subscriber.HttpResultSubscriber;
import com.car.videoclaim.utils.ObserverUtil;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SearchPresenter extends BasePresenter<ISearchModel, ReportView> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public SearchPresenter(ISearchModel model, ReportView rootView) {
        super(model, rootView);
    }

    /**
     * 获取列表数据
     * @param isRefresh  是否刷新
     * @param page  页数
     * @param insuranceCode  匹配当前公司
     * @param searchValue  搜索内容
     */
    public void getData(final boolean isRefresh, int page, String insuranceCode, String searchValue) {
        ApiService apiService = ServiceFactory.getInstance().createService(ApiService.class);
        // The map is sent as the request body and holds at most three entries.
        HashMap<String, Object> data = new HashMap<>(16);
        data.put("currentPage", page);//页码
        data.put("insuranceCode", insuranceCode);//保险公司
        if (!TextUtils.isEmpty(searchValue)) {
            // When insuranceCode equals "F001" the text is sent as plateNo, and for any other code
            // it is sent as reportNo; empty or null text adds no filter at all.
            data.put("F001".equals(insuranceCode) ? "plateNo" : "reportNo", searchValue);
        }

        ObserverUtil.transform(apiService.listReport(data))
                .subscribe(new HttpResultSubscriber<BaseResponse<ListReportResp>>() {
                    @Override
                    public void onSuccess(BaseResponse<ListReportResp> response) {
                        mRootView.getDataSuccess(response.getData(),isRefresh);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        // isRefresh is passed back so the view can end whichever state started the
                        // call, a refresh or a load-more.
                        mRootView.getDataFailure(isRefresh);
                    }
                });
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
