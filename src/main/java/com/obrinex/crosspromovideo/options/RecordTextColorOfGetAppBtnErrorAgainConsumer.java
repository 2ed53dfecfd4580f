/*
 * Sends each accepted Throwable to CPVSecondStaticViewOptions.recordTextColorOfGetAppBtnErrorAgain
 * together with the options bound when lambdaFactory$ built this consumer; a separate consumer is
 * made on each factory call, so separate options instances never share a consumer.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class RecordTextColorOfGetAppBtnErrorAgainConsumer implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private RecordTextColorOfGetAppBtnErrorAgainConsumer(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new RecordTextColorOfGetAppBtnErrorAgainConsumer(cPVSecondStaticViewOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Non-Throwable values throw ClassCastException here, before the record method is reached.
        CPVSecondStaticViewOptions.recordTextColorOfGetAppBtnErrorAgain(this.options, (Throwable) obj);
    }
}
