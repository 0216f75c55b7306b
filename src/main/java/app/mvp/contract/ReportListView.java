package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.ListReportResp;

import com.jess.arms.mvp.IView;

public interface ReportListView extends IView {

    /**
     * isRefresh tells the view which kind of load produced this page of data.
     */
    void getDataSuccess(ListReportResp data, boolean isRefresh);

    void finishRefresh();

    /**
     * A load-more failed, so the view asks for the same page again next time.
     */
    void loadMoreFailed();

    void showNoNetStatus();
}
