/*
 * Reads the active connection from ConnectivityManager and reports it three ways: a connected
 * flag, a NONE/MOBILE/WIFI code, and a display string. The 2G and no-network values of that string
 * also decide whether a video call may start. Every method takes the caller's Context, except
 * checkNetQualityEnable, which uses the application context.
 */
package com.car.videoclaim.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.car.videoclaim.app.AppApplication;

public class NetworkUtil {

    /** Connection states passed to NetBroadcastReceiver's listener. */
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    private static NetworkInfo activeNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, so every caller
        // then reports "disconnected".
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * NETWORK_NONE, NETWORK_MOBILE, or NETWORK_WIFI for the active connection; any other connected
     * transport (ethernet...) counts as NETWORK_WIFI.
     */
    public static int getNetWorkState(Context context) {
        NetworkInfo info = activeNetworkInfo(context);
        if (info == null || !info.isConnected()) return NETWORK_NONE;
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NETWORK_MOBILE : NETWORK_WIFI;
    }

    /**
     * "WIFI", "2G网络", "3G网络", "4G网络", "5G网络", "未知网络" or "没有网络".
     */
    public static String getNetWorkTypeStr(Context context) {
        NetworkInfo info = activeNetworkInfo(context);
        if (info == null || !info.isConnected()) return "没有网络";
        // Any connected transport that is not mobile, for example ethernet, is reported as "WIFI",
        // the same way getNetWorkState reports it.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return "WIFI";
        // Only mobile connections reach this switch. The subtype is the radio technology, grouped
        // here by generation, and IWLAN is counted with LTE as 4G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G网络";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G网络";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G网络";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G网络";
            // Subtypes not listed above, including NETWORK_TYPE_UNKNOWN, land here, and
            // checkNetQualityEnable treats this result as usable.
            default:
                return "未知网络";
        }
    }

    /**
     * Whether the current network is good enough for a video call: connected, and not 2G.
     */
    public static boolean checkNetQualityEnable() {
        String type = getNetWorkTypeStr(AppApplication.getContext());
        // Matches the exact strings returned by getNetWorkTypeStr, so changing their text there
        // also changes this check. WIFI, 3G, 4G, 5G and unknown networks all pass.
        return !"没有网络".equals(type) && !"2G网络".equals(type);
    }
}
