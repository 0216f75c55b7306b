/*
 * Forwards connectivity changes to a listener that is given at construction.
 */
package com.car.videoclaim.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.car.videoclaim.utils.NetworkUtil;

/**
 * Registered at runtime for ConnectivityManager.CONNECTIVITY_ACTION; on each broadcast it tells
 * its listener the connection state: -1 none, 0 mobile, 1 wifi (NetworkUtil.getNetWorkState).
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetworkChangeListener {
        void onChangeListener(int status);
    }

    /**
     * May be null, in which case broadcasts are ignored.
     */
    private final NetworkChangeListener listener;

    public NetBroadcastReceiver(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored; the state is read from the context when the broadcast
        // arrives, not from the intent's extras.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && listener != null) {
            listener.onChangeListener(NetworkUtil.getNetWorkState(context));
        }
    }
}
