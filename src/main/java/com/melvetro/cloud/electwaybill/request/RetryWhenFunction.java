/*
 * Retry policy for retryWhen: errors are zipped with the numbers 1 to maxRetries+1 and each pair
 * goes to RetryDelayFunction, which waits or fails.
 */
package com.melvetro.cloud.electwaybill.request;

public class RetryWhenFunction implements io.reactivex.functions.Function<io.reactivex.Observable<? extends Throwable>, io.reactivex.ObservableSource<?>> {
    int maxRetries=3;
    long retryDelayMs = 3000;
    long retryIncreaseMs = 3000;

    @Override
    public io.reactivex.Observable<?> apply(io.reactivex.Observable<? extends Throwable> attempts) {
        // The range has one more number than maxRetries, so the last error still gets a pair and
        // can be passed on.
        return attempts.zipWith(
                io.reactivex.Observable.range(1, maxRetries+1),
                new RetryErrorMapper(this)
        ).flatMap(new RetryDelayFunction(this));
    }


    class RetryAttempt{
        int attempt;
        Throwable error;

        RetryAttempt(Throwable throwable,int attempt){
            this.attempt=attempt;
            this.error=throwable;
        }
    }
}
