/*
 * Wraps CPVFirstStaticViewOptions.logGetAppBtnColor as an RxJava Consumer over Integer items.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewGetAppBtnColorLogConsumer implements Consumer {
    /**
     * Stateless, so this one instance is returned every time.
     */
    private static final FirstViewGetAppBtnColorLogConsumer instance = new FirstViewGetAppBtnColorLogConsumer();

    private FirstViewGetAppBtnColorLogConsumer() {}

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions.logGetAppBtnColor((Integer) o);
    }
}
