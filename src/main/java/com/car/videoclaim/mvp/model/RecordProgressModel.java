/*
 * Implements IRecordProgressModel with no data calls; the repository manager is handed to
 * BaseModel at construction, and onDestroy does nothing beyond the base class's onDestroy.
 */
package com.car.videoclaim.mvp.model;

import android.app.Application;

import app.mvp.contract.IRecordProgressModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import com.jess.arms.mvp.BaseModel;

public class RecordProgressModel extends BaseModel implements IRecordProgressModel {
    public Gson mGson;
    public Application application;

    public RecordProgressModel(IRepositoryManager appRepository) {
        super(appRepository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
