/*
 * Extends IView with two callbacks that hand the view a list of UserPermissionResp entries and a
 * NotCarInsuranceNumberResp.
 */
package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import com.car.videoclaim.entity.http.resp.UserPermissionResp;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface NewMainView extends IView {
    void loadBottomTab(List<UserPermissionResp> data);

    void setNotCarInsuranceNumber(NotCarInsuranceNumberResp data);
}
