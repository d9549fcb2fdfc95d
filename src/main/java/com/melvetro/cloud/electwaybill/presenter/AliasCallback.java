/*
 * Receives JPush's result for an alias request and records in shared preferences, under the key
 * Alias, whether it succeeded: true only for response code 0, false for any other code.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;
import android.os.Handler;

import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasCallback implements TagAliasCallback {

    LoginPresenter presenter;

    Activity activity;

    AliasCallback(LoginPresenter presenter, Activity mActivity) {
        this.presenter = presenter;
        this.activity = mActivity;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        switch (responseCode) {
            case 0:

                SharedPreferencesHelper. putValue(activity,"Alias",true);
                break;
            // Only 6002 schedules a retry; the flag is set false first, so the stored value
            // reflects this failure while the retry is pending.
            case 6002:

                SharedPreferencesHelper. putValue(activity,"Alias",false);

                //延迟60秒来调用 Handler.postDelayed
                new Handler().postDelayed(new AliasRetryTask(this), 1000 * 60);
                break;
            default:

                SharedPreferencesHelper. putValue(activity,"Alias",false);
                break;
        }
    }
}
