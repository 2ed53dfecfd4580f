/*
 * Delivers each accepted Throwable to CPVSecondStaticViewOptions.recordIsHiddenCountOfRatingError
 * along with the options held since lambdaFactory$ created this consumer; every factory call
 * returns a new consumer bound to its argument.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class RecordIsHiddenCountOfRatingErrorConsumer implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private RecordIsHiddenCountOfRatingErrorConsumer(CPVSecondStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions options) {
        return new RecordIsHiddenCountOfRatingErrorConsumer(options);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Casting a non-Throwable value throws ClassCastException before the record call.
        CPVSecondStaticViewOptions.recordIsHiddenCountOfRatingError(this.options, (Throwable) obj);
    }
}
