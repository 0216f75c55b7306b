/*
 * Implements IMainModel with no requests of its own; construction and onDestroy both pass straight
 * through to BaseModel.
 */
package com.car.videoclaim.mvp.model;

import android.app.Application;

import app.mvp.contract.IMainModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import com.jess.arms.mvp.BaseModel;

public class MainModel extends BaseModel implements IMainModel {
    public Gson mGson;
    public Application application;

    public MainModel(IRepositoryManager appRepository) {
        super(appRepository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
