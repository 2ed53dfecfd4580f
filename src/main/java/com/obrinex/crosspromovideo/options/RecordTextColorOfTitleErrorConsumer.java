/*
 * Hands each accepted Throwable to CPVSecondStaticViewOptions.recordTextColorOfTitleError together
 * with the options stored when lambdaFactory$ built this consumer; every factory call makes a
 * fresh consumer, so each keeps its own options reference.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class RecordTextColorOfTitleErrorConsumer implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private RecordTextColorOfTitleErrorConsumer(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new RecordTextColorOfTitleErrorConsumer(cPVSecondStaticViewOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Casting a non-Throwable value throws ClassCastException before the record call.
        CPVSecondStaticViewOptions.recordTextColorOfTitleError(this.options, (Throwable) obj);
    }
}
