/*
 * Implements IRecordDetailModel without any requests; all it does is pass the repository manager
 * to BaseModel and forward onDestroy to the base class.
 */
package com.car.videoclaim.mvp.model;

import android.app.Application;

import app.mvp.contract.IRecordDetailModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import com.jess.arms.mvp.BaseModel;

public class RecordDetailModel extends BaseModel implements IRecordDetailModel {
    public Gson mGson;
    public Application application;

    public RecordDetailModel(IRepositoryManager appRepository) {
        super(appRepository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
