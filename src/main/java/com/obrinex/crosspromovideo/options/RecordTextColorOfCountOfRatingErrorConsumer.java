/*
 * Passes every accepted Throwable to
 * CPVSecondStaticViewOptions.recordTextColorOfCountOfRatingError with the options captured by
 * lambdaFactory$; since the factory builds a new consumer per call, each one reports against its
 * own options.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class RecordTextColorOfCountOfRatingErrorConsumer implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private RecordTextColorOfCountOfRatingErrorConsumer(CPVSecondStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions options) {
        return new RecordTextColorOfCountOfRatingErrorConsumer(options);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value that is not a Throwable fails this cast with ClassCastException.
        CPVSecondStaticViewOptions.recordTextColorOfCountOfRatingError(this.options, (Throwable) obj);
    }
}
