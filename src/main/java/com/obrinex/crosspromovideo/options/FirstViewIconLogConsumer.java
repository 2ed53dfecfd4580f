/*
 * Wraps CPVFirstStaticViewOptions.logIcon as an RxJava Consumer over byte-array items.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewIconLogConsumer implements Consumer {
    /**
     * Stateless, so the factory reuses this instance.
     */
    private static final FirstViewIconLogConsumer instance = new FirstViewIconLogConsumer();

    private FirstViewIconLogConsumer() {}

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions.logIcon((byte[]) o);
    }
}
