/*
 * Extends IView to receive a ListReportChangeResp with a refresh flag, plus a finishRefresh
 * signal.
 */
package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.ListReportChangeResp;

import com.jess.arms.mvp.IView;

public interface ReportChangeView extends IView {

    void getData(ListReportChangeResp data, boolean isRefresh);

    void finishRefresh();
}
