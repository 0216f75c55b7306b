package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import com.car.videoclaim.entity.http.resp.UserPermissionResp;
import com.car.videoclaim.server.retrofit.BaseResponse;

import b.l.a.d.a_2;

import io.reactivex.Observable;

import java.util.List;

public interface NewMainPresenter2 extends a_2 {
    Observable<BaseResponse<List<UserPermissionResp>>> getUserPermission(String userId);

    /**
     * Unlike the version in the NotCarInsurance presenters, this one takes no user id.
     */
    Observable<BaseResponse<NotCarInsuranceNumberResp>> getNotCarInsuranceNumber();
}
