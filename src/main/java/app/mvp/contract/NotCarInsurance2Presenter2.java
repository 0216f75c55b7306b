package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import com.car.videoclaim.server.retrofit.BaseResponse;

import b.l.a.d.a_2;

import io.reactivex.Observable;

public interface NotCarInsurance2Presenter2 extends a_2 {
    /**
     * Needs a user id, unlike the version in NewMainPresenter2, which takes no arguments.
     */
    Observable<BaseResponse<NotCarInsuranceNumberResp>> getNotCarInsuranceNumber(String userId);
}
