/*
 * Model contract for login: login takes the user name, password and deviceNo and returns an
 * Observable. Nothing else is declared beyond IModel.
 */
package app.mvp.contract;

import com.car.videoclaim.entity.http.resp.LoginResp;
import com.car.videoclaim.server.retrofit.BaseResponse;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ILoginModel extends IModel {

    /**
     * The result comes back only through the returned Observable, wrapped in BaseResponse.
     */
    Observable<BaseResponse<LoginResp>> login(String userName, String password, String deviceNo);
}
