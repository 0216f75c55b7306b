/*
 * Pairs an ICarInsuranceModel with a CarInsuranceView and hands both to BasePresenter, adding no
 * requests of its own. The four public fields are not read anywhere in this class, so whatever
 * uses them must assign them from outside.
 */
package com.car.videoclaim.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.mvp.contract.ICarInsuranceModel;
import app.mvp.contract.CarInsuranceView;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CarInsurancePresenter extends BasePresenter<ICarInsuranceModel, CarInsuranceView> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public CarInsurancePresenter(ICarInsuranceModel model, CarInsuranceView rootView) {
        super(model, rootView);
    }


    /**
     * Only delegates, so releasing the model and view is left to BasePresenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
