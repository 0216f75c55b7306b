package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import com.car.videoclaim.entity.http.resp.UserPermissionResp;

import b.l.a.d.d_2;

import java.util.List;

public interface NewMainView extends d_2 {
    /**
     * Tabs are built from the permission list that getUserPermission returns.
     */
    void loadBottomTab(List<UserPermissionResp> data);

    void setNotCarInsuranceNumber(NotCarInsuranceNumberResp data);
}
