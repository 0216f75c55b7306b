/*
 * Foreground service that keeps a WebSocket connection to the server alive. onCreate builds the
 * socket URI from a system property and session data in ServiceManager, then connects. It also
 * starts a 10-second RxTimerUtil interval, goes foreground, and starts CancelNoticeService. On
 * each tick, doNext reconnects a closed socket or sends "ping" on an open one, but only while the
 * network is connected. onDestroy cancels the timer and closes the socket.
 */
package com.car.videoclaim.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.mvp.ui.activity.NewMainActivity;
import com.car.videoclaim.server.MyWSClient;
import com.car.videoclaim.server.retrofit.factory.ServiceFactory;
import com.car.videoclaim.utils.KLog;
import com.car.videoclaim.utils.NetworkUtil;
import com.car.videoclaim.utils.RxTimerUtil;
import com.zhy.autolayout.R;

public class SocketService extends Service implements RxTimerUtil.IRxNext {

    /**
     * True from onCreate until onDestroy. Being static, it can be checked without a binding or an
     * instance.
     */
    public static boolean running;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Stopping the service leads to onDestroy, which cancels the timer and closes the socket.
     */
    public static void stopSocketService(Context context) {
        Intent intent = new Intent(context, SocketService.class);
        context.stopService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        initWebSocket();
        Notification notification = getNotification();
        // Plain assignment first replaces any flags the builder set, then the ongoing, auto-cancel
        // and foreground flags are added.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_AUTO_CANCEL; // 清除通知
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE; // 前台服务
        startForeground(10000, notification);
        // CancelNoticeService posts and then cancels the same notification id 10000 a second
        // later.
        startService(new Intent(this, CancelNoticeService.class));
    }

    private void initWebSocket() {
        String server = System.getProperty(ServiceFactory.SERVER_PROPERTY);
        MyWSClient.setUri((server == null ? "wss://video.example/" : server.replaceFirst("^http", "ws")) + "video_mobile/websocket/" + ServiceManager.getToken() + "/" + ServiceManager.getUserInfo().staffUserId + "/" + ServiceManager.getMacAddress());
        MyWSClient.getInstance().onConnect();
        // Make sure we're pinging for liveness
        RxTimerUtil.interval(10 * 1000L, this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. onCreate then
        // runs again and builds a fresh connection.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        KLog.i("onDestroy");
        running = false;
        // Cancelling the timer before closing the socket stops a tick from reconnecting it during
        // shutdown.
        RxTimerUtil.cancel();
        MyWSClient.getInstance().onCloseWebSocket();
        stopForeground(true);
        super.onDestroy();
    }


    private Notification getNotification() {
        Intent notificationIntent = new Intent(this, NewMainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        NotificationManager notificationManager = (NotificationManager) getApplication().getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
            AudioAttributes audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;

            String CHANNEL_ONE_ID = "com.car.videoclaim.channel";
            String CHANNEL_ONE_NAME = "driver";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription("description");
            notificationChannel.setSound(soundUri, audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(this, CHANNEL_ONE_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(com.car.videoclaim.release.R.mipmap.notifycation_icon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), com.car.videoclaim.release.R.mipmap.notifycation_icon))
                .setContentTitle(getString(com.zhy.autolayout.R.string.app_name))
                .setContentText("正在与服务器通信")
                .setContentIntent(pendingIntent).build();
        return builder.build();
    }

    @Override
    public void doNext(long number) {
        // Without a network the tick only logs, and the next attempt comes 10 seconds later.
        if (NetworkUtil.isNetworkConnected(SocketService.this)) {
            // A socket that is neither closed nor open gets neither a reconnect nor a ping on this
            // tick.
            if (MyWSClient.getInstance().isClosed()) {
                KLog.i("MyWSClient","开始重新连接...");
                MyWSClient.getInstance().onReconnect();
            } else if (MyWSClient.getInstance().isOpen()) {
                MyWSClient.getInstance().sendMsg("ping");
            }
        } else {
            KLog.w("MyWSClient","网络不可用，稍后尝试重新连接...");
        }
    }

}
