package com.car.videoclaim.mvp.model;

import android.app.Application;

import app.mvp.contract.MainPresenter2;
import com.google.gson.Gson;
import b.l.a.c.i_2;

import com.jess.arms.mvp.BaseModel;

/**
 * Has no requests of its own. onDestroy only defers to BaseModel.
 */
public class MainModel extends BaseModel implements MainPresenter2 {
    public Gson repositoryManager;
    public Application application;

    public MainModel(i_2 appRepository) {
        super(appRepository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
