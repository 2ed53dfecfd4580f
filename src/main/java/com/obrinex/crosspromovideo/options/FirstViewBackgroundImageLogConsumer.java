/*
 * Wraps CPVFirstStaticViewOptions.logBackgroundImage as an RxJava Consumer that takes each item as
 * a byte array.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewBackgroundImageLogConsumer implements Consumer {
    /**
     * Holds no state, so one instance serves all callers.
     */
    private static final FirstViewBackgroundImageLogConsumer instance = new FirstViewBackgroundImageLogConsumer();

    private FirstViewBackgroundImageLogConsumer() {}

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions.logBackgroundImage((byte[]) o);
    }
}
