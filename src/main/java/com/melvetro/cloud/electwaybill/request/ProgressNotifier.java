/*
 * Main-thread consumer that turns one progress value into a callback call, marking the download
 * DOWN unless it is paused or stopped.
 */
package com.melvetro.cloud.electwaybill.request;

class ProgressNotifier implements io.reactivex.functions.Consumer<Long> {
    final ProgressObserver observer;

    ProgressNotifier(ProgressObserver observer) {
        this.observer = observer;
    }

    @Override
    public void accept(Long readLength) {
        // While paused or stopped, updates are dropped and the state is left unchanged.
        if (observer.info.getState() == DownloadState.PAUSE ||
                observer.info.getState() == DownloadState.STOP) {
            return;
        }
        observer.info.setState(DownloadState.DOWN);
        // The callback is held weakly and may already be collected, so it is called only if still
        // present.
        ProgressCallback callback = (ProgressCallback) observer.listenerRef.get();
        if (callback != null) {
            callback.onProgress(readLength, observer.info.getCountLength());
        }
    }
}
