/*
 * Model contract with two queries, both returning an Observable of a BaseResponse. One gives the
 * list for a type and insurance id; the other gives the NotCarInsuranceNumberResp for an insurance
 * code.
 */
package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import com.car.videoclaim.entity.http.resp.UserPermissionResp;
import com.car.videoclaim.server.retrofit.BaseResponse;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface INotCarInsuranceModel extends IModel {
    /**
     * Insurance types come back as UserPermissionResp lists, the same type INewMainModel
     * returns for permissions.
     */
    Observable<BaseResponse<List<UserPermissionResp>>> getNotCarInsuranceType(String type, String insuranceId);

    /**
     * Same signature as the method in INotCarInsurance2Model.
     */
    Observable<BaseResponse<NotCarInsuranceNumberResp>> getNotCarInsuranceNumber(String insuranceCode);
}
