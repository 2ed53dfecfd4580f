/*
 * RxJava Consumer that forwards each Throwable, with the CPVFirstStaticViewOptions bound at
 * creation, to recordIconError.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewIconErrorConsumer implements Consumer {
    /**
     * Each lambdaFactory$ call makes a new wrapper bound to its argument.
     */
    private final CPVFirstStaticViewOptions options;

    private FirstViewIconErrorConsumer(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new FirstViewIconErrorConsumer(options);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions.recordIconError(options, (Throwable) o);
    }
}
