/*
 * Stateless RxJava Consumer kept as one shared instance. accept casts each item to Integer and
 * passes it to CPVSecondStaticViewOptions.logBackgroundColorOfGetAppBtn, returning nothing.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogBackgroundColorOfGetAppBtnConsumer implements Consumer {
    private static final LogBackgroundColorOfGetAppBtnConsumer instance = new LogBackgroundColorOfGetAppBtnConsumer();

    private LogBackgroundColorOfGetAppBtnConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions.logBackgroundColorOfGetAppBtn((Integer) obj);
    }
}
