/*
 * RxJava Consumer for Throwables that forwards each error, with the CPVFirstStaticViewOptions
 * captured at creation, to recordBackgroundImageError.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewBackgroundImageErrorConsumer implements Consumer {
    /**
     * Bound once per factory call; lambdaFactory$ creates a new wrapper each time rather than
     * sharing one.
     */
    private final CPVFirstStaticViewOptions options;

    private FirstViewBackgroundImageErrorConsumer(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new FirstViewBackgroundImageErrorConsumer(options);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions.recordBackgroundImageError(options, (Throwable) o);
    }
}
