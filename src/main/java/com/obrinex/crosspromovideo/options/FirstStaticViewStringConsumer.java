/*
 * A stateless RxJava Consumer that hands each received String to
 * CPVFirstStaticViewOptions.logGetAppBtnText.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstStaticViewStringConsumer implements Consumer {

    private static final FirstStaticViewStringConsumer instance = new FirstStaticViewStringConsumer();

    private FirstStaticViewStringConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object object) throws Exception {
        // A non-String item throws ClassCastException here.
        CPVFirstStaticViewOptions.logGetAppBtnText((String) object);
    }
}
