/*
 * Foreground service that downloads one file whose URL arrives in the "downloadUrl" intent extra.
 * onCreate makes the DownInfo and posts the foreground notification; onStartCommand fills in the
 * URL and a save path in the update directory, then hands both to DownloadHelper with a
 * DownloadCallback built on this service. Progress is shown by updateProgress, which re-posts
 * under the same notification id 1000, so the one notification is replaced in place. The channel
 * id is the same number as a string.
 */
package com.melvetro.cloud.electwaybill.request;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.DownInfo;
import com.melvetro.cloud.electwaybill.utils.UpdateCacheHelper;

import java.io.File;

public class DownloadService extends Service {

    private Notification notification;
    private DownInfo downInfo;
    private DownloadCallback downloadCallback;
    /**
     * Static, so it can be read without a service instance; onDestroy sets it to false.
     */
    public static boolean isRunning;
    String progressText;

    @Override
    public IBinder onBind(Intent intent){
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downInfo = new DownInfo();
        // Foreground with id 1000, the same id createNotification and updateProgress post under,
        // so later progress notifications replace this one.
        startForeground(1000, createNotification());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("downloadUrl");
        downInfo.setUrl(url);
        // 创建下载目标路径
        File saveDir = UpdateCacheHelper.getUpdateDir(this);
        // The file name is the text after the last slash of the URL, e.g. "a/b/update.apk" gives
        // "update.apk"; a URL with no slash is used whole.
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        File saveFile = new File(saveDir, fileName); // 文件名
        downInfo.setSavePath(saveFile.getAbsolutePath());
        // 开始下载
        startDownload();
        // Not sticky: a service killed by the system is not restarted, since a restart would bring
        // a null intent without the download URL.
        return START_NOT_STICKY;
    }

    NotificationManager notificationManager;
    int progress = 0;

    /**
     * Also sets notificationManager, which updateProgress uses; onCreate calls this before any
     * download starts.
     */
    private Notification createNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //判断是否是8.0Android.O
            CharSequence name = "通知";
            String description = "互救吧";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Channels exist only from Android 8.0 on; the id must match the one passed to the
            // builder below.
            NotificationChannel channel = new NotificationChannel(String.valueOf(1000), name, importance);
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(this, R.color.bgColor));
            channel.setShowBadge(true);
            channel.setDescription(description);
            notificationManager.createNotificationChannel(channel);
        }
        builder = new NotificationCompat.Builder(this, String.valueOf(1000));
        builder.setContentTitle("智慧货运")
                .setContentText("正在下载")// 内容
                .setSound(Uri.fromFile(new File("/system/media/audio/ringtones/Luna.ogg")))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon))
                .setOnlyAlertOnce(true)//首次进入时显示效果
                .setDefaults(Notification.DEFAULT_ALL | Notification.FLAG_ONLY_ALERT_ONCE)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.app_icon)
                .setColor(ContextCompat.getColor(this, R.color.bgColor));
        builder.setAutoCancel(true);//点击自动删除
        notification = builder.build();
        // Posts the notification right away as well as returning it for startForeground.
        notificationManager.notify(1000, builder.build());
        return notification;
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // Kept here, as the download observer holds its callback only weakly.
        downloadCallback = new DownloadCallback(this);
        DownloadHelper.getInstance().download(downInfo, downloadCallback);
    }

    /**
     * 更新进度
     */
    final void updateProgress(int max, int progress, String txt) {
        // Builds a fresh notification each time with a determinate bar, e.g. max 100 and progress
        // 40 fills it 40%; setOnlyAlertOnce keeps the repeated posts under id 1000 from alerting
        // again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(1000));
        builder.setContentTitle("智慧货运")
                .setContentText(txt)// 内容
                .setSound(Uri.fromFile(new File("/system/media/audio/ringtones/Luna.ogg")))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon))
                .setOnlyAlertOnce(true)//首次进入时显示效果
                .setDefaults(Notification.DEFAULT_ALL | Notification.FLAG_ONLY_ALERT_ONCE)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.app_icon)
                .setProgress(max, progress, false)
                .setColor(ContextCompat.getColor(this, R.color.bgColor));
        builder.setAutoCancel(true);//点击自动删除
        notification = builder.build();
        notificationManager.notify(1000, builder.build());
    }

}
