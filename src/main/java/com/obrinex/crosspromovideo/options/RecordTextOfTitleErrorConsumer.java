/*
 * Routes every accepted Throwable to CPVSecondStaticViewOptions.recordTextOfTitleError paired with
 * the options bound when lambdaFactory$ made this consumer; because each factory call returns a
 * new consumer, each keeps its own options reference.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class RecordTextOfTitleErrorConsumer implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private RecordTextOfTitleErrorConsumer(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new RecordTextOfTitleErrorConsumer(cPVSecondStaticViewOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Non-Throwable values throw ClassCastException on this cast.
        CPVSecondStaticViewOptions.recordTextOfTitleError(this.options, (Throwable) obj);
    }
}
