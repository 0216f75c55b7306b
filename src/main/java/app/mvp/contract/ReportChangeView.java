package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.ListReportChangeResp;

import b.l.a.d.d_2;

public interface ReportChangeView extends d_2 {

    /**
     * isRefresh lets the view tell a refresh apart from any other load of change data.
     */
    void getData(ListReportChangeResp data, boolean isRefresh);

    void finishRefresh();
}
