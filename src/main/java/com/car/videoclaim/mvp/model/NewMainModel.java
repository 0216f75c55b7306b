/*
 * Offers two network calls that each wrap a UserPermissionReq, create an ApiService through
 * ServiceFactory and return the endpoint's Observable after ObserverUtil.transform.
 * getNotCarInsuranceNumber takes no argument, while getUserPermission forwards the caller's code.
 */
package com.car.videoclaim.mvp.model;

import android.app.Application;

import app.mvp.contract.INewMainModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import com.car.videoclaim.entity.http.req.UserPermissionReq;
import com.car.videoclaim.entity.http.resp.NotCarInsuranceNumberResp;
import com.car.videoclaim.entity.http.resp.UserPermissionResp;
import com.car.videoclaim.server.ApiService;
import com.car.videoclaim.server.retrofit.BaseResponse;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.utils.ObserverUtil;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class NewMainModel extends BaseModel implements INewMainModel {
    public Gson mGson;
    public Application application;

    public NewMainModel(IRepositoryManager appRepository) {
        super(appRepository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<NotCarInsuranceNumberResp>> getNotCarInsuranceNumber() {
        // With no parameter to forward, the request is built from an empty string through the
        // one-argument constructor. The NotCarInsurance models instead set an insurance code on a
        // no-argument request for the same endpoint.
        UserPermissionReq req = new UserPermissionReq("");

        return ObserverUtil.transform(
                ServiceFactory.getInstance().createService(ApiService.class).getNotCarInsuranceNumber(req));
    }

    @Override
    public Observable<BaseResponse<List<UserPermissionResp>>> getUserPermission(String code) {
        // The caller's code goes unchanged into the request, and the reply is a list of
        // UserPermissionResp.
        UserPermissionReq req = new UserPermissionReq(code);
        return ObserverUtil.transform(
                ServiceFactory.getInstance().createService(ApiService.class).getUserPermission(req));
    }
}
