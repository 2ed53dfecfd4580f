/*
 * An RxJava Consumer that keeps the CPVFirstStaticViewOptions it was created with and hands each
 * received error, with that instance, to CPVFirstStaticViewOptions.recordGetAppBtnTextError.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstStaticViewThrowableConsumer implements Consumer {

    private final CPVFirstStaticViewOptions options;

    private FirstStaticViewThrowableConsumer(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new FirstStaticViewThrowableConsumer(options);
    }

    @Override
    public void accept(Object object) throws Exception {
        // The item is cast to Throwable; any other type throws ClassCastException.
        CPVFirstStaticViewOptions.recordGetAppBtnTextError(options, (Throwable) object);
    }
}
