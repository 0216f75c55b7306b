/*
 * Two network calls built the same way: fill a UserPermissionReq, get an ApiService from
 * ServiceFactory, and return the call's Observable after ObserverUtil.transform.
 * getNotCarInsuranceNumber matches the one in NotCarInsurance2Model. getNotCarInsuranceType reuses
 * the user permission endpoint with a two-value request.
 */
package com.car.videoclaim.mvp.model;

import android.app.Application;

import app.mvp.contract.INotCarInsuranceModel;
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

public class NotCarInsuranceModel extends BaseModel implements INotCarInsuranceModel {
    public Gson mGson;
    public Application application;

    public NotCarInsuranceModel(IRepositoryManager appRepository) {
        super(appRepository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<NotCarInsuranceNumberResp>> getNotCarInsuranceNumber(String code) {
        // Same steps as NotCarInsurance2Model.getNotCarInsuranceNumber, so a change to how the
        // code is sent belongs in both places.
        UserPermissionReq req = new UserPermissionReq();
        req.setInsuranceCode(code);
        return ObserverUtil.transform(
                ServiceFactory.getInstance().createService(ApiService.class).getNotCarInsuranceNumber(req));
    }

    /**
     * Calls the getUserPermission endpoint, not a dedicated type endpoint. It sends both type and
     * insuranceId and returns a list of UserPermissionResp.
     */
    @Override
    public Observable<BaseResponse<List<UserPermissionResp>>> getNotCarInsuranceType(String type, String insuranceId) {
        // Arguments go to the two-argument constructor in the method's own order, type then
        // insuranceId. Swapping them would still compile because both are Strings.
        UserPermissionReq req = new UserPermissionReq(type, insuranceId);
        return ObserverUtil.transform(
                ServiceFactory.getInstance().createService(ApiService.class).getUserPermission(req));
    }
}
