/*
 * Routes each error to CPVSecondStaticViewOptions.recordBackgroundColorError together with the
 * options instance bound when lambdaFactory$ built this consumer; every factory call makes a new
 * consumer, so each one targets its own options.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class RecordBackgroundColorErrorConsumer implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private RecordBackgroundColorErrorConsumer(CPVSecondStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions options) {
        return new RecordBackgroundColorErrorConsumer(options);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Anything accepted must be a Throwable, or the cast throws ClassCastException.
        CPVSecondStaticViewOptions.recordBackgroundColorError(this.options, (Throwable) obj);
    }
}
