/*
 * Its only call, getNotCarInsuranceNumber, puts the given code into a UserPermissionReq and
 * returns the ApiService observable after ObserverUtil.transform. A service is requested from
 * ServiceFactory on each call.
 */
package com.car.videoclaim.mvp.model;

import android.app.Application;

import app.mvp.contract.INotCarInsurance2Model;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import com.car.videoclaim.entity.http.req.UserPermissionReq;
import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import com.car.videoclaim.server.ApiService;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.utils.ObserverUtil;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class NotCarInsurance2Model extends BaseModel implements INotCarInsurance2Model {
    public Application application;
    public Gson mGson;

    public NotCarInsurance2Model(IRepositoryManager appRepository) {
        super(appRepository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<NotCarInsuranceNumberResp>> getNotCarInsuranceNumber(String code) {
        // The code goes in through setInsuranceCode on a no-argument request, not through the
        // one-argument constructor that NewMainModel uses for the same endpoint.
        UserPermissionReq req = new UserPermissionReq();
        req.setInsuranceCode(code);
        return ObserverUtil.transform(
                ServiceFactory.getInstance().createService(ApiService.class).getNotCarInsuranceNumber(req));
    }
}
