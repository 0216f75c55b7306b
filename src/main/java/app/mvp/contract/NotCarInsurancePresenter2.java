package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import com.car.videoclaim.entity.http.resp.UserPermissionResp;
import com.car.videoclaim.server.retrofit.BaseResponse;

import b.l.a.d.a_2;

import io.reactivex.Observable;

import java.util.List;

public interface NotCarInsurancePresenter2 extends a_2 {
    /**
     * Insurance types come back as UserPermissionResp lists, the same type NewMainPresenter2
     * returns for permissions.
     */
    Observable<BaseResponse<List<UserPermissionResp>>> getNotCarInsuranceType(String ruleType, String remark);

    Observable<BaseResponse<NotCarInsuranceNumberResp>> getNotCarInsuranceNumber(String userId);
}
