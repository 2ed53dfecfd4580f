/*
 * Stateless RxJava Consumer kept as one shared instance. accept casts each item to Integer and
 * passes it to CPVSecondStaticViewOptions.logTextColorOfGetAppBtn, returning nothing.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogTextColorOfGetAppBtnConsumer implements Consumer {
    private static final LogTextColorOfGetAppBtnConsumer instance = new LogTextColorOfGetAppBtnConsumer();

    private LogTextColorOfGetAppBtnConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions.logTextColorOfGetAppBtn((Integer) obj);
    }
}
