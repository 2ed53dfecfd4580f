/*
 * Delivers each accepted Throwable to CPVSecondStaticViewOptions.recordTextOfGetAppBtnError along
 * with the options captured at construction; lambdaFactory$ builds a new consumer on every call,
 * so each one targets the options it was given.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class RecordTextOfGetAppBtnErrorConsumer implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private RecordTextOfGetAppBtnErrorConsumer(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new RecordTextOfGetAppBtnErrorConsumer(cPVSecondStaticViewOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value that is not a Throwable fails this cast with ClassCastException.
        CPVSecondStaticViewOptions.recordTextOfGetAppBtnError(this.options, (Throwable) obj);
    }
}
