/*
 * Presenter tying the ConfigApi model to a TableSendView, with no request methods of its own. Its
 * part is to cancel up to three subscription handles when BasePresenter.detachView calls
 * releaseDisposables after dropping the view.
 */
package com.melvetro.cloud.electwaybill.presenter;

import com.melvetro.cloud.electwaybill.marker.ConfigApi;
import com.melvetro.cloud.electwaybill.listener.TableSendView;

import io.reactivex.disposables.Disposable;

public class AccountPresenter extends BasePresenter<ConfigApi, TableSendView> {

    private Disposable firstDisposable, secondDisposable, thirdDisposable;

    @Override
    public void releaseDisposables() {
        // Each handle is skipped when null or already disposed, so calling this before any request
        // or a second time does nothing.
        if (firstDisposable != null && !firstDisposable.isDisposed()) {
            firstDisposable.dispose();
        }
        if (secondDisposable != null && !secondDisposable.isDisposed()) {
            secondDisposable.dispose();
        }
        if (thirdDisposable != null && !thirdDisposable.isDisposed()) {
            thirdDisposable.dispose();
        }
    }
}
