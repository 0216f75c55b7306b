/*
 * Model contract with a single query: given an insurance code, it returns an Observable that emits
 * a BaseResponse wrapping a NotCarInsuranceNumberResp.
 */
package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import com.car.videoclaim.server.retrofit.BaseResponse;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface INotCarInsurance2Model extends IModel {
    /**
     * Needs an insurance code, unlike the version in INewMainModel, which takes no arguments.
     */
    Observable<BaseResponse<NotCarInsuranceNumberResp>> getNotCarInsuranceNumber(String insuranceCode);
}
