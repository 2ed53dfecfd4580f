/*
 * Wraps CPVFirstStaticViewOptions.logDurationTime as an RxJava Consumer over Integer items.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewDurationTimeLogConsumer implements Consumer {
    /**
     * No fields, so lambdaFactory$ returns this same instance every time.
     */
    private static final FirstViewDurationTimeLogConsumer instance = new FirstViewDurationTimeLogConsumer();

    private FirstViewDurationTimeLogConsumer() {}

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions.logDurationTime((Integer) o);
    }
}
