package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.ListReportResp;

import b.l.a.d.d_2;

public interface ReportListView extends d_2 {

    /**
     * isRefresh tells the view which kind of load produced this page of data.
     */
    void getDataSuccess(ListReportResp data, boolean isRefresh);

    void finishRefresh();

    void showNoNetStatus();
}
