/*
 * Implements ISettings2Model with no methods of its own beyond onDestroy, which just calls
 * BaseModel's version; the constructor forwards the repository manager.
 */
package com.car.videoclaim.mvp.model;

import android.app.Application;

import app.mvp.contract.ISettings2Model;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import com.jess.arms.mvp.BaseModel;

public class Settings2Model extends BaseModel implements ISettings2Model {
    public Gson mGson;
    public Application application;

    public Settings2Model(IRepositoryManager appRepository) {
        super(appRepository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
