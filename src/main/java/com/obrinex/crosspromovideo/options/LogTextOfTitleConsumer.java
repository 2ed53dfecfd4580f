/*
 * Stateless RxJava Consumer kept as one shared instance. accept casts each item to String and
 * passes it to CPVSecondStaticViewOptions.logTextOfTitle.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogTextOfTitleConsumer implements Consumer {
    private static final LogTextOfTitleConsumer instance = new LogTextOfTitleConsumer();

    private LogTextOfTitleConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions.logTextOfTitle((String) obj);
    }
}
