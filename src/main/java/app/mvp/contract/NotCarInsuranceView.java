package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.UserPermissionResp;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface NotCarInsuranceView extends IView {
    /**
     * msg arrives together with isLoad, so the page can show text for its state.
     */
    void showPage(boolean isLoad, String msg);

    void loadNotCarInsuranceType(List<UserPermissionResp> data);
}
