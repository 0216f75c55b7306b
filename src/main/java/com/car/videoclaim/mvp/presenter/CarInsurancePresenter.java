package com.car.videoclaim.mvp.presenter;

import android.app.Application;

import b.l.a.b.e.c_2;
import b.l.a.c.f_2;

import app.mvp.contract.CarInsurancePresenter2;
import app.mvp.contract.CarInsuranceView;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CarInsurancePresenter extends BasePresenter<CarInsurancePresenter2, CarInsuranceView> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public c_2 mImageLoader;
    public f_2 mAppManager;

    public CarInsurancePresenter(CarInsurancePresenter2 model, CarInsuranceView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
