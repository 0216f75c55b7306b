package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.ListResourceResp;

import b.l.a.d.d_2;

public interface ResourceView extends d_2 {

    /**
     * isRefresh separates a refresh result from any other load of resource data.
     */
    void getData(ListResourceResp data, boolean isRefresh);

    void finishRefresh();
}
