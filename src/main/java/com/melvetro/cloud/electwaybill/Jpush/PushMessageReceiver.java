/*
 * Reads a custom push as a waybill bean and picks its route by the app-wide isForeground flag. In
 * the background, the push title and the bean's route site go to NotificationHelper with the
 * system notification manager. In front, the bean goes to the activities MyApplication tracks, and
 * nothing is posted.
 */
package com.melvetro.cloud.electwaybill.Jpush;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.ui.MyApplication;
import com.melvetro.cloud.electwaybill.utils.NotificationHelper;
import com.melvetro.cloud.electwaybill.utils.WaybillDetailsCallback;

/**
 * 极光推送自定义消息接收器. The message is a waybill (WaybillDetailsBean as JSON). In the
 * background it becomes a notification that opens the home screen; in front it goes to every open
 * screen, and the one in front shows it.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Parsed once before the branch, so both routes use the same bean.
        WaybillDetailsBean bean = JSON.parseObject(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), WaybillDetailsBean.class);
        if (!MyApplication.isForeground) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationHelper.showNotification(context, manager, intent.getStringExtra(JPushInterface.EXTRA_TITLE), bean.getRouteSite());
            return;
        }
        // Every tracked activity with the callback gets the bean. Each one decides whether to show
        // it; AboutActivity, for one, acts only when it is the resumed screen.
        for (Activity activity : MyApplication.getInstance().activities) {
            if (activity instanceof WaybillDetailsCallback) {
                ((WaybillDetailsCallback) activity).onDetailsReceived(bean);
            }
        }
    }
}
