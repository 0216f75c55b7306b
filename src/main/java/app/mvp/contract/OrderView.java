package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.CreateVideoReportResp;

import b.l.a.d.d_2;

public interface OrderView extends d_2 {

    /**
     * Camera orders report a numeric id; video orders report a string number plus the response.
     */
    void createCameraOrderSuccess(long orderId);

    void createVideoOrderSuccess(String orderNo, String OrderEnd, CreateVideoReportResp resp);
}
