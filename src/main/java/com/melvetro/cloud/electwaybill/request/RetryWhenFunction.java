package com.melvetro.cloud.electwaybill.request;

/**
 * With maxRetries 3, RetryDelayFunction retries attempts 1 to 3 and passes the error on at attempt
 * 4. retryDelayMs and retryIncreaseMs set the delay.
 */
public class RetryWhenFunction implements d.a.d.e_2<d.a.j<? extends Throwable>, d.a.k<?>> {
    int maxRetries=3;
    long retryDelayMs = 3000;
    long retryIncreaseMs = 3000;

    @Override
    public d.a.j<?> apply(d.a.j<? extends Throwable> attempts) {
        return attempts.a(
                d.a.j.a(1, maxRetries+1),
                new RetryErrorMapper(this)
        ).a(new RetryDelayFunction(this));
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
