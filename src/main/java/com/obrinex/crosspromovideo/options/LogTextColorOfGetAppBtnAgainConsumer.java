/*
 * Stateless RxJava Consumer kept as one shared instance. accept casts each item to Integer and
 * passes it to CPVSecondStaticViewOptions.logTextColorOfGetAppBtnAgain, and a non-Integer item
 * throws ClassCastException.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogTextColorOfGetAppBtnAgainConsumer implements Consumer {
    private static final LogTextColorOfGetAppBtnAgainConsumer instance = new LogTextColorOfGetAppBtnAgainConsumer();

    private LogTextColorOfGetAppBtnAgainConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions.logTextColorOfGetAppBtnAgain((Integer) obj);
    }
}
