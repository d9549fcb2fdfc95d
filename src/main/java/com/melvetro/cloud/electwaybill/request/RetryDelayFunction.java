/*
 * Decides for each failed attempt whether to retry and after what delay.
 */
package com.melvetro.cloud.electwaybill.request;

import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class RetryDelayFunction implements io.reactivex.functions.Function<RetryWhenFunction.RetryAttempt, io.reactivex.ObservableSource<?>> {
    final RetryWhenFunction function;

    RetryDelayFunction(RetryWhenFunction function) {
        this.function = function;
    }

    @Override
    public io.reactivex.ObservableSource<?> apply(RetryWhenFunction.RetryAttempt attempt) {
        // Only connection failures and timeouts are retried. Attempts 1 to maxRetries wait
        // retryDelayMs plus retryIncreaseMs per earlier attempt: with the defaults 3, 3000 and
        // 3000 that is 3000, 6000 and 9000 ms; the fourth such error, or any other error, ends the
        // stream with that error.
        if (
                (attempt.error instanceof ConnectException) ||
                        (attempt.error instanceof SocketTimeoutException) ||
                        (attempt.error instanceof TimeoutException)
                ) {
            // 未超出重试次数
            if (attempt.attempt < function.maxRetries + 1) {
                // retry
                Log.e("tag", "retry---->" + attempt.attempt);
                // delay milliseconds
                return io.reactivex.Observable.timer(function.retryDelayMs + (attempt.attempt - 1) * function.retryIncreaseMs, TimeUnit.MILLISECONDS);
            } else {
                // max retry count
                return io.reactivex.Observable.error(attempt.error);
            }
        } else {
            //unexpected error
            return io.reactivex.Observable.error(attempt.error);
        }
    }
}
