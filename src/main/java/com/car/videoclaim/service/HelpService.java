/*
 * Bound service that gives clients a LocalBinder whose getService returns this instance, and logs
 * when it is bound and destroyed.
 */
package com.car.videoclaim.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.car.videoclaim.utils.KLog;

public class HelpService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        KLog.d("HelpService: onBind()");
        return new LocalBinder();
    }

    /**
     * As an inner class, each binder holds its service, so in-process clients can cast the IBinder
     * and call getService.
     */
    public class LocalBinder extends Binder {
        public HelpService getService() {
            return HelpService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.d("HelpService: onDestroy()");
    }
}
