/*
 * init and setDebugMode do nothing here, unlike the SDK, whose init starts its push service.
 * setAliasAndTags reports code 0 for every alias and tag set, whereas the service can answer with
 * an error code.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Stand-in for the JPush push service: there is no push server. It keeps the alias last set (read
 * back with getAlias), answers every setting with success on the main thread,
 * and deliverCustomMessage broadcasts a custom message to the app the way the service does.
 */
public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";

    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static String getAlias() {
        return alias;
    }

    /**
     * Sends the broadcast the service sends when a custom message arrives: action
     * ACTION_MESSAGE_RECEIVED, category and package the app's, the message and its title under
     * EXTRA_MESSAGE and EXTRA_TITLE.
     */
    public static void deliverCustomMessage(Context context, String title, String message) {
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
