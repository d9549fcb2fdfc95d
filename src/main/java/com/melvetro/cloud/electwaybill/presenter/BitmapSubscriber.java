package com.melvetro.cloud.electwaybill.presenter;

import android.graphics.BitmapFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * A plain Observer, not a ModelSubscriber, so raw bytes arrive with no BaseModel code handling.
 * onSubscribe keeps the Disposable in AvatarPresenter, which releases it when the view detaches.
 */
class BitmapSubscriber implements Observer<ResponseBody> {

    final AvatarPresenter presenter;

    BitmapSubscriber(AvatarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.avatarDisposable = d;
    }

    @Override
    public void onNext(ResponseBody body) {
        try {
            byte[] bytes = body.bytes();
            // decodeByteArray returns null when the bytes are not a decodable image, and that null
            // goes on to showBitmap.
            presenter.avatarBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            presenter.getView().showBitmap(presenter.avatarBitmap);
        } catch (IOException e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        // Errors go to onError before loading is hidden.
        presenter.getView().onError(msg);
        presenter.getView().showLoading(false);
    }

    @Override
    public void onComplete() {

    }
}
