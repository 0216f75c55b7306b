package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.ListReportResp;

import b.l.a.d.d_2;

public interface ReportView extends d_2 {

    void getDataSuccess(ListReportResp data, boolean isRefresh);

    /**
     * A failure carries only isRefresh, so the view learns no error detail.
     */
    void getDataFailure(boolean isRefresh);
}
