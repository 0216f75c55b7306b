/*
 * Tracks network state for activities: on Android N and later, onCreate registers a
 * NetBroadcastReceiver for connectivity changes. The receiver calls back onChangeListener with a
 * network type, which is stored in netType, and isNetConnect then picks a recovery or failure
 * toast. A static field holds the most recently created instance. onDestroy unregisters under the
 * same SDK check, so registration and removal stay paired.
 */
package com.car.videoclaim.mvp.ui.activity.base;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.mvp.IPresenter;

import com.car.videoclaim.receiver.NetBroadcastReceiver;
import com.car.videoclaim.utils.NetworkUtil;
import com.jess.arms.base.BaseActivity;

public abstract class BaseClaimActivity<P extends IPresenter> extends BaseActivity<P> implements NetBroadcastReceiver.NetworkChangeListener {

    public static NetBroadcastReceiver.NetworkChangeListener currentActivity;
    public NetBroadcastReceiver netReceiver;
    public int netType;

    /**
     * True only for the WiFi and mobile types. Any other value counts as disconnected, including
     * the int default that netType holds before the first callback.
     */
    public boolean isNetConnect() {
        if (netType == NetworkUtil.NETWORK_WIFI) {
            return true;
        } else if (netType == NetworkUtil.NETWORK_MOBILE) {
            return true;
        }
        return false;
    }

    @Override
    public void onChangeListener(int status) {
        this.netType = status;
        Log.i("netType", "netType:" + netType);
        ToastUtils.showShort(isNetConnect() ? "网络恢复正常" : "网络异常，请检查网络，哈哈");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static listener points at the most recently created instance until it is destroyed.
        currentActivity = this;
        // Below N no receiver is registered and netReceiver stays null, so onDestroy must use the
        // identical version check before unregistering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 动态注册广播
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            netReceiver = new NetBroadcastReceiver(this);
            registerReceiver(netReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            unregisterReceiver(netReceiver);
        }
        // The identity check keeps a newer instance's reference in place when an older activity is
        // destroyed after it.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

}
