/*
 * Fetches a remote image for a BitmapView. loadAvatar checks connectivity, turns loading on and
 * subscribes a BitmapSubscriber to model.queryLabel. That subscriber stores its handle in
 * avatarDisposable, which releaseDisposables disposes if still live, and writes the decoded image
 * to avatarBitmap.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.graphics.Bitmap;

import com.melvetro.cloud.electwaybill.listener.BitmapView;
import com.melvetro.cloud.electwaybill.marker.LabelApi;

import io.reactivex.disposables.Disposable;

public class AvatarPresenter extends BasePresenter<LabelApi, BitmapView> {

    Bitmap avatarBitmap;
    Disposable avatarDisposable;

    @Override
    protected void releaseDisposables() {
        if (avatarDisposable != null && !avatarDisposable.isDisposed()) {
            avatarDisposable.dispose();
        }
    }

    public void loadAvatar(boolean networkAvailable) {

        // Offline, a toast is shown, onError is called, and no request is made.
        if (!networkAvailable) {
            getView().showToast("网络中断，请检查网络是否连接");
            getView().onError("");
            return;
        }

        getView().showLoading(true);
        // The host comes from the waybill.server system property, or the built-in default when it
        // is unset, and the fixed path and query are appended to it.
        model.queryLabel(System.getProperty("waybill.server", "https://timgsa.baidu.com") + "/timg?image&quality=80&size=b9999_10000&sec=1572515897051&di=4cbef9cbd22b42b07b17cf88e9142899&imgtype=0&src=http%3A%2F%2Fimg3.cache.netease.com%2Fgame%2F2013%2F11%2F26%2F20131126143638f53f4.png").subscribe(new BitmapSubscriber(this));
    }
}
