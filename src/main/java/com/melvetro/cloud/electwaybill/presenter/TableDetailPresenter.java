/*
 * Presenter tying the TableApi model to a TableView, with no request methods of its own.
 * releaseDisposables cancels its three private subscription handles when the view detaches.
 */
package com.melvetro.cloud.electwaybill.presenter;

import com.melvetro.cloud.electwaybill.marker.TableApi;
import com.melvetro.cloud.electwaybill.listener.TableView;

import io.reactivex.disposables.Disposable;

public class TableDetailPresenter extends BasePresenter<TableApi, TableView> {

    private Disposable queryDisposable, orderDisposable, printDisposable;

    @Override
    public void releaseDisposables() {
        // Null or already disposed handles are skipped, so repeated calls do nothing.
        if (queryDisposable != null && !queryDisposable.isDisposed()) {
            queryDisposable.dispose();
        }
        if (orderDisposable != null && !orderDisposable.isDisposed()) {
            orderDisposable.dispose();
        }
        if (printDisposable != null && !printDisposable.isDisposed()) {
            printDisposable.dispose();
        }
    }
}
