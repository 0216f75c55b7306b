/*
 * Foreground service that shows a notification briefly and then removes it. onStartCommand goes
 * foreground with id 10000 on the channel that SocketService also uses. A background thread then
 * waits one second, stops foreground with removal, cancels id 10000 and stops the service.
 * SocketService starts this service right after it goes foreground itself, using the same id.
 */
package com.car.videoclaim.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.car.videoclaim.mvp.ui.activity.NewMainActivity;
import com.zhy.autolayout.R;

/**
 * 取消通知
 */
public class CancelNoticeService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Going foreground happens before the thread starts, on the calling thread, so the
        // notification exists before the delayed teardown runs.
        startForeground(10000, getNotification());
        // Sleeping on a separate thread keeps onStartCommand from blocking the main thread for the
        // one-second delay.
        new Thread(() -> {
            SystemClock.sleep(1000);
            stopForeground(true);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancelling the id after stopForeground(true) also clears any notification still
            // posted under 10000.
            manager.cancel(10000);
            stopSelf();
        }).start();

        // Returns the start mode that Service provides by default.
        return super.onStartCommand(intent, flags, startId);
    }

    private Notification getNotification() {
        Intent notificationIntent = new Intent(this, NewMainActivity.class);
        // Tapping the notification opens NewMainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        NotificationManager notificationManager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Channels exist only from API 26. Recreating a channel with an existing id keeps the
        // importance and sound the user already has.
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
            builder = new Notification.Builder(this, CHANNEL_ONE_ID)
                    .setChannelId(CHANNEL_ONE_ID);
        } else {
            builder = new Notification.Builder(this);
        }

        return builder
                .setSmallIcon(com.car.videoclaim.release.R.mipmap.app_logo)
                .setContentTitle(getString(com.zhy.autolayout.R.string.app_name))
                .setContentText("保持与服务器通信")
                .setContentIntent(pendingIntent)
                .build();
    }
}
