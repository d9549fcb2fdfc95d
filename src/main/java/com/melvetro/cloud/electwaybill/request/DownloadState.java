/*
 * Lifecycle states of a download. ProgressNotifier drops progress while in PAUSE or STOP, and the
 * observers move the state to DOWN, FINISH or ERROR.
 */
package com.melvetro.cloud.electwaybill.request;

public enum DownloadState {
    START,
    DOWN,
    PAUSE,
    STOP,
    ERROR,
    FINISH
}
