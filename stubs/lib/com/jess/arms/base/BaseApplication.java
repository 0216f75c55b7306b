// Stand-in for MVPArms' BaseApplication: builds the one AppComponent in onCreate, which the base
// activities and fragments hand to their setup*Component hooks.
package com.jess.arms.base;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BaseApplication extends Application {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        final AppManager appManager = new AppManager(this);
        // An empty implementation, since this interface declares no members; MVPArms' repository
        // manager hands out Retrofit and cache services.
        final IRepositoryManager repositoryManager = new IRepositoryManager() {
        };
        final RxErrorHandler rxErrorHandler = new RxErrorHandler();
        final ImageLoader imageLoader = new ImageLoader();
        final Gson gson = new Gson();
        appComponent = new AppComponent() {
            @Override
            public Application application() {
                return BaseApplication.this;
            }

            @Override
            public AppManager appManager() {
                return appManager;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public Gson gson() {
                return gson;
            }
        };
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
