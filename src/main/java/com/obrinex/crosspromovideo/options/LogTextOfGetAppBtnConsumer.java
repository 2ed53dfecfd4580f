/*
 * Stateless RxJava Consumer kept as one shared instance. accept casts each item to String and
 * passes it to CPVSecondStaticViewOptions.logTextOfGetAppBtn, returning nothing.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogTextOfGetAppBtnConsumer implements Consumer {
    private static final LogTextOfGetAppBtnConsumer instance = new LogTextOfGetAppBtnConsumer();

    private LogTextOfGetAppBtnConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions.logTextOfGetAppBtn((String) obj);
    }
}
