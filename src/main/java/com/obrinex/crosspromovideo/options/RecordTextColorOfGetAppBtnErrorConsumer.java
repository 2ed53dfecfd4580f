/*
 * Forwards every accepted Throwable to CPVSecondStaticViewOptions.recordTextColorOfGetAppBtnError
 * with the options held since lambdaFactory$ created it; each factory call yields a new consumer
 * tied to its argument.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class RecordTextColorOfGetAppBtnErrorConsumer implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private RecordTextColorOfGetAppBtnErrorConsumer(CPVSecondStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions options) {
        return new RecordTextColorOfGetAppBtnErrorConsumer(options);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value that is not a Throwable fails the cast with ClassCastException.
        CPVSecondStaticViewOptions.recordTextColorOfGetAppBtnError(this.options, (Throwable) obj);
    }
}
