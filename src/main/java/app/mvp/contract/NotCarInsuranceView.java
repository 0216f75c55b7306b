package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.UserPermissionResp;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface NotCarInsuranceView extends IView {
    /**
     * insuranceCode names the tab whose count came back, so the page can open it when isRedMsg.
     */
    void showPage(boolean isRedMsg, String insuranceCode);

    void loadNotCarInsuranceType(List<UserPermissionResp> data);
}
