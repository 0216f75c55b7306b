/*
 * Turns a login attempt into an Observable of BaseResponse<LoginResp>. login builds the request,
 * gets an ApiService from ServiceFactory.getInstance() and returns the observable after
 * ObserverUtil.transform. The constructor and onDestroy only pass through to BaseModel.
 */
package com.car.videoclaim.mvp.model;

import android.app.Application;

import app.mvp.contract.ILoginModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import com.car.videoclaim.entity.http.req.LoginReq;
import com.car.videoclaim.entity.http.resp.LoginResp;
import com.car.videoclaim.server.ApiService;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.utils.ObserverUtil;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements ILoginModel {
    public Gson mGson;
    public Application application;

    public LoginModel(IRepositoryManager appRepository) {
        super(appRepository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wraps the three arguments in a LoginReq and passes the call through ObserverUtil.transform.
     */
    @Override
    public Observable<BaseResponse<LoginResp>> login(String userNo, String userPwd, String deviceId) {
        LoginReq req = new LoginReq(userNo, userPwd, deviceId);
        // createService is called on every login, because this model keeps no service reference of
        // its own.
        return ObserverUtil.transform(
                ServiceFactory.getInstance().createService(ApiService.class).login(req));
    }
}
