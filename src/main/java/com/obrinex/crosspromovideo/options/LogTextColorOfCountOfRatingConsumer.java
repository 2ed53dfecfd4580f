/*
 * Stateless RxJava Consumer kept as one shared instance. accept casts each item to Integer and
 * passes it to CPVSecondStaticViewOptions.logTextColorOfCountOfRating, returning nothing.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogTextColorOfCountOfRatingConsumer implements Consumer {
    private static final LogTextColorOfCountOfRatingConsumer instance = new LogTextColorOfCountOfRatingConsumer();

    private LogTextColorOfCountOfRatingConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions.logTextColorOfCountOfRating((Integer) obj);
    }
}
