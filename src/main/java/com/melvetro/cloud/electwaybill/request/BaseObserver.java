/*
 * Subclasses supply only onSucceed and onFailed. Everything else stays with ModelSubscriber.
 */
package com.melvetro.cloud.electwaybill.request;

import android.app.Activity;

/**
 * ModelSubscriber with its result hooks named onSucceed and onFailed: result 1 goes to onSucceed,
 * any other result to onFailed.
 */
public abstract class BaseObserver<T extends BaseModel> extends ModelSubscriber<T> {

    public BaseObserver(Activity activity) {
        super(activity);
    }

    @Override
    public void onSuccessResult(T model) {
        onSucceed(model);
    }

    @Override
    public void onFailure(T model) {
        onFailed(model);
    }

    public abstract void onSucceed(T model);

    public abstract void onFailed(T model);
}
