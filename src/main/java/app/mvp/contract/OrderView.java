/*
 * Two success callbacks on IView: one gets a long id, the other two strings and a
 * CreateVideoReportResp.
 */
package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.CreateVideoReportResp;

import com.jess.arms.mvp.IView;

public interface OrderView extends IView {

    void createCameraOrderSuccess(long orderId);

    void createVideoOrderSuccess(String orderNo, String OrderEnd, CreateVideoReportResp resp);
}
