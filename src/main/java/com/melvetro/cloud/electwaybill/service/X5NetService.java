/*
 * Foreground service that makes its low-importance channel on Android 8 and later and posts a
 * fixed notification in onCreate. Each start command then launches X5 initialisation on a fresh
 * thread. Both init callbacks are empty, so no caller hears the outcome.
 */
package com.melvetro.cloud.electwaybill.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.melvetro.cloud.electwaybill.R;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Prepares the X5 web engine in the background, started by MyApplication. It is started with
 * startForegroundService, so it goes to the foreground at once with a notification of its own
 * channel. Without an installed X5 core the web views use the system WebView.
 */
public class X5NetService extends Service {

    /**
     * The channel and the notification use this same ID. On Android 8 and later a notification
     * shows only on an existing channel.
     */
    private static final String CHANNEL_ID = "x5_net_service";
    /**
     * Fixed and non-zero, because startForeground does not accept an id of 0.
     */
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public void onCreate() {
        super.onCreate();
        // Channels exist only from API 26. Below that the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "网页服务", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("网页服务运行中")
                .build();
        // Called in onCreate so the service goes to the foreground soon after
        // startForegroundService, as the platform requires.
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // X5 initialisation runs off the main thread. Every start command spawns a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
                    @Override
                    public void onCoreInitFinished() {
                    }

                    @Override
                    public void onViewInitFinished(boolean x5Core) {
                    }
                });
            }
        }).start();
        // If the process is killed, the system does not recreate the service.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind; the service can only be started.
        return null;
    }
}
