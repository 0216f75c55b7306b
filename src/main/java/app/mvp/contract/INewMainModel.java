/*
 * Model contract with two server queries: a UserPermissionResp list for a given type, and a
 * NotCarInsuranceNumberResp. Each is delivered as an Observable emitting a BaseResponse.
 */
package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import com.car.videoclaim.entity.http.resp.UserPermissionResp;
import com.car.videoclaim.server.retrofit.BaseResponse;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface INewMainModel extends IModel {
    Observable<BaseResponse<List<UserPermissionResp>>> getUserPermission(String type);

    /**
     * Unlike the version in the NotCarInsurance models, this one takes no insurance code.
     */
    Observable<BaseResponse<NotCarInsuranceNumberResp>> getNotCarInsuranceNumber();
}
