/*
 * An RxJava Consumer that keeps the CPVFirstStaticViewOptions it was created with and hands each
 * received error, with that instance, to CPVFirstStaticViewOptions.recordBackgroundColorError.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstStaticViewErrorConsumer implements Consumer {

    private final CPVFirstStaticViewOptions options;

    private FirstStaticViewErrorConsumer(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new FirstStaticViewErrorConsumer(options);
    }

    @Override
    public void accept(Object object) throws Exception {
        // The item is cast to Throwable; any other type throws ClassCastException.
        CPVFirstStaticViewOptions.recordBackgroundColorError(options, (Throwable) object);
    }
}
