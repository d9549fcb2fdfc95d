/*
 * Posts one notification that opens HomeActivity when tapped, creating its channel first on
 * Android 8.0 and later. The channel id "1000" and the notification id 1000 are fixed, so each
 * call replaces the notification left by the previous call rather than adding another.
 */
package com.melvetro.cloud.electwaybill.utils;

import com.melvetro.cloud.electwaybill.R;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.melvetro.cloud.electwaybill.ui.HomeActivity;

import java.io.File;

public class NotificationHelper {
    public static void showNotification(Context context, NotificationManager
            notificationManager,String title,String content) {
        //区分版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //设置渠道ID
            NotificationChannel mChannel = new NotificationChannel(String.valueOf(1000),"通知", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(true); //开启指示灯
            mChannel.setLightColor(ContextCompat.getColor(context,R.color.colorPrimary)); //指示灯颜色
            mChannel.setShowBadge(true); //是否在桌面图标上显示角标
//        设置渠道描述
            mChannel.setDescription("互救吧");
            notificationManager.createNotificationChannel(mChannel);
        }
        Intent intent=new Intent(context,HomeActivity.class);

        // The builder must use the same id string as the channel, or the notification is not shown
        // on 8.0 and later.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, String.valueOf(1000));

        mBuilder.setContentTitle(title)
                .setContentText(content)
                .setSound(Uri.fromFile(new File("/system/media/audio/ringtones/Luna.ogg")))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher))
                .setOnlyAlertOnce(true) //仅第一次提醒
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)//必须要设置
                .setColor(ContextCompat.getColor(context,R.color.colorPrimary));

        // NEW_TASK lets the activity start even when the context passed in is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_CANCEL_CURRENT with request code 0 cancels the PendingIntent from the previous call
        // and creates a new one each time.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setAutoCancel(true);
        notificationManager.notify(1000, mBuilder.build());
    }
}
