package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.UserPermissionResp;

import b.l.a.d.d_2;

import java.util.List;

public interface NotCarInsuranceView extends d_2 {
    /**
     * msg arrives together with isLoad, so the page can show text for its state.
     */
    void showPage(boolean isLoad, String msg);

    void loadNotCarInsuranceType(List<UserPermissionResp> data);
}
