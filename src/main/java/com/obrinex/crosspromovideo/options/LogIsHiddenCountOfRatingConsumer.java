/*
 * Stateless RxJava Consumer kept as one shared instance. accept casts each item to Boolean and
 * passes it to CPVSecondStaticViewOptions.logIsHiddenCountOfRating, returning nothing.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogIsHiddenCountOfRatingConsumer implements Consumer {
    private static final LogIsHiddenCountOfRatingConsumer instance = new LogIsHiddenCountOfRatingConsumer();

    private LogIsHiddenCountOfRatingConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions.logIsHiddenCountOfRating((Boolean) obj);
    }
}
