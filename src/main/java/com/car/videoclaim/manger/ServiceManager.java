/*
 * Caches app-wide data behind static methods that all read through one lazily created
 * LocalDataManager: location, device identifier, token and user info. init runs the manager's own
 * init once and uses isInit to skip repeat calls. isLogin treats any non-empty stored token as
 * logged in, and logout passes straight to the manager.
 */
package com.car.videoclaim.manger;

import android.app.Application;
import android.text.TextUtils;

import com.car.videoclaim.entity.LocationBean;
import com.car.videoclaim.entity.UserInfoBean;
import com.car.videoclaim.localdb.LocalDataManager;
import com.car.videoclaim.utils.UUIDUtil;

/**
 * 缓存数据, 供app全局获取使用
 */

public class ServiceManager {
    public static LocalDataManager mLocalDataManager;
    public static boolean isInit;

    /**
     * Synchronized so that two threads arriving first still share a single instance; every other
     * method here reaches the manager through this call.
     */
    public synchronized static LocalDataManager getLocalDataManager() {
        if(mLocalDataManager == null){
            mLocalDataManager = new LocalDataManager();
        }

        return mLocalDataManager;
    }

    public synchronized static LocationBean getLocation() {
        return getLocalDataManager().getLocationBean();
    }

    public synchronized static String getMacAddress(){
        String macAddress = getLocalDataManager().getMacAddress();
        // On the first call nothing is stored, so a value from UUIDUtil is saved; later calls
        // return that saved value.
        if(TextUtils.isEmpty(macAddress)){
            macAddress = UUIDUtil.getMacAddress();
            getLocalDataManager().saveMacAddress(macAddress);
        }

        return macAddress;
    }

    public synchronized static String getToken() {
        return getLocalDataManager().getToken();
    }

    public synchronized static UserInfoBean getUserInfo() {
        return getLocalDataManager().getUserInfoBean();
    }

    public static boolean init(Application application){
        if(isInit) {
            return true;
        }

        getLocalDataManager().init();

        isInit = true;

        return true;
    }

    public static boolean isInit(){
        return isInit;
    }

    public static boolean isLogin(){
        return !TextUtils.isEmpty(getLocalDataManager().getToken());
    }

    public static void logout(){
        getLocalDataManager().logout();
    }
}
