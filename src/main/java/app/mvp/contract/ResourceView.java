/*
 * Extends IView to receive a ListResourceResp with a refresh flag, plus a finishRefresh signal.
 */
package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.ListResourceResp;

import com.jess.arms.mvp.IView;

public interface ResourceView extends IView {

    void getData(ListResourceResp data, boolean isRefresh);

    void finishRefresh();
}
