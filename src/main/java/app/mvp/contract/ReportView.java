/*
 * Adds IView callbacks for a ListReportResp success and for a failure, each given the isRefresh
 * flag.
 */
package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.ListReportResp;

import com.jess.arms.mvp.IView;

public interface ReportView extends IView {

    void getDataSuccess(ListReportResp data, boolean isRefresh);

    void getDataFailure(boolean isRefresh);
}
