/*
 * Sets up process-wide state when the Android process starts. A static block installs default
 * pull-to-refresh header and footer factories. attachBaseContext installs MultiDex. onCreate
 * publishes this instance as the static context, then initialises toasts, ServiceManager, logging
 * and Bugly crash reporting with hot-fix and automatic upgrade checks turned off. Other code
 * reaches the application through the static getters. startSocketService uses the login state in
 * ServiceManager and the running flag of SocketService to choose one of three actions: start the
 * socket service, ask the existing WebSocket client to reconnect, or do nothing.
 */
package com.car.videoclaim.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.mvp.ui.activity.NewMainActivity;
import com.car.videoclaim.release.R;
import com.car.videoclaim.server.MyWSClient;
import com.car.videoclaim.service.SocketService;
import com.car.videoclaim.utils.AppUtils;
import com.car.videoclaim.utils.KLog;
import com.car.videoclaim.utils.LogFileUtils;
import com.coder.zzq.smartshow.core.SmartShow;
import com.jess.arms.base.BaseApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

public class AppApplication extends BaseApplication {
    public static AppApplication appInstance;

    public static Context appContext;
    /**
     * Handler() with no arguments binds to the Looper of the thread that loads this class, so
     * posted work runs on that thread.
     */
    public static Handler mainHandler = new Handler();

    static {
        // Runs once when the class loads, before any SmartRefreshLayout is built, so every refresh
        // layout in the app gets these header and footer defaults unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.transparent, R.color.colorRefreshText);
                return new ClassicsHeader(context);
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Assigned in onCreate; reading it before that returns null.
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * 获取 mainHandler
     */
    public static Handler getHandler() {
        return mainHandler;
    }

    /**
     * Like getContext, this returns null until onCreate assigns it.
     */
    public static AppApplication getInstance() {
        return appInstance;
    }

    private void initBugly() {
        // 关闭热更新能力
        Beta.enableHotfix = false;
        //不自动检查更新
        Beta.autoCheckUpgrade = false;

        // Downloaded upgrade packages are stored in the public Downloads directory.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        Beta.showInterruptedStrategy = true;
        // Upgrade dialogs may be shown only while NewMainActivity is on screen.
        Beta.canShowUpgradeActs.add(NewMainActivity.class);
        Beta.initDelay = 1000;
        // The Beta settings above must be in place before this call, because Bugly reads them
        // during init; the last argument false turns off its debug mode.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can load on Android versions without native multidex.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other init calls, so any of them that use getInstance or getContext
        // see this application rather than null.
        appInstance = this;
        appContext = this;
        SmartShow.init(this);
        ServiceManager.init(this);

        KLog.init(false);
        LogFileUtils.mangerLogFile();

        //崩溃上报
        initBugly(); //初始化bugly SDK
    }

    /**
     * 开启Socket 连接
     */
    public void startSocketService(Activity context) {
        // Without stored user info or a non-empty token, the method returns without starting or
        // reconnecting anything.
        if (ServiceManager.getUserInfo() == null || TextUtils.isEmpty(ServiceManager.getToken())) {
            return;
        }

        //1.不处于运行中 && (长连接没有初始化 || 长连接被关闭)
        if (!SocketService.running && (MyWSClient.sUri == null || MyWSClient.getInstance().isClosed())) {
            //不处于运行中
            if (AppUtils.isAppForeground(getContext())) {
                // The service is started only while the app is in the foreground. From the
                // background nothing happens, and the connection stays down until this method is
                // called again.
                context.startService(new Intent(context, SocketService.class));
            }
        } else if (SocketService.running && MyWSClient.getInstance().isClosed()) {
            //2.已经运行，但是长连接被关闭
            MyWSClient.getInstance().onReconnect();
        }
    }
}
