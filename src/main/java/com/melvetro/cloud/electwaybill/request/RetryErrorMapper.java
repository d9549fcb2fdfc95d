/*
 * Pairs each error with its 1-based attempt number from the zipped range, making a RetryAttempt
 * bound to the given RetryWhenFunction instance.
 */
package com.melvetro.cloud.electwaybill.request;

class RetryErrorMapper implements io.reactivex.functions.BiFunction<Throwable, Integer, RetryWhenFunction.RetryAttempt> {
    final RetryWhenFunction function;

    RetryErrorMapper(RetryWhenFunction function) {
        this.function = function;
    }


    @Override
    public RetryWhenFunction.RetryAttempt apply(Throwable throwable, Integer attempt) {
        return function.new RetryAttempt(throwable, attempt);
    }
}
