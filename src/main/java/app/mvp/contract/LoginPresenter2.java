package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.LoginResp;
import com.car.videoclaim.server.retrofit.BaseResponse;

import b.l.a.d.a_2;

import io.reactivex.Observable;

public interface LoginPresenter2 extends a_2 {

    /**
     * The result comes back only through the returned Observable, wrapped in BaseResponse.
     */
    Observable<BaseResponse<LoginResp>> login(String userName, String password, String captchaBase64);
}
