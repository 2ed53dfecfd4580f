/*
 * RxJava Consumer that reports each Throwable, together with the options instance bound at
 * creation, to CPVFirstStaticViewOptions.recordDurationTimeError.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewDurationTimeErrorConsumer implements Consumer {
    /**
     * Captured per factory call, so wrappers built for different options instances stay
     * independent.
     */
    private final CPVFirstStaticViewOptions options;

    private FirstViewDurationTimeErrorConsumer(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new FirstViewDurationTimeErrorConsumer(options);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions.recordDurationTimeError(options, (Throwable) o);
    }
}
