/*
 * Presenter for the second settings screen that holds only the model and view given to
 * BasePresenter. It issues no requests of its own.
 */
package com.car.videoclaim.mvp.presenter;

import android.app.Application;

import app.mvp.contract.ISettings2Model;
import app.mvp.contract.Settings2View;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class Settings2Presenter extends BasePresenter<ISettings2Model, Settings2View> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public Settings2Presenter(ISettings2Model model, Settings2View rootView) {
        super(model, rootView);
    }


    /**
     * Adds nothing beyond the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
