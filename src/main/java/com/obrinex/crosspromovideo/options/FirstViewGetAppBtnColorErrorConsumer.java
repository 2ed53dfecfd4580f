/*
 * RxJava Consumer that forwards each Throwable, with the CPVFirstStaticViewOptions bound at
 * creation, to recordGetAppBtnColorError.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewGetAppBtnColorErrorConsumer implements Consumer {
    /**
     * Bound per wrapper; lambdaFactory$ builds a new one on each call instead of sharing.
     */
    private final CPVFirstStaticViewOptions options;

    private FirstViewGetAppBtnColorErrorConsumer(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new FirstViewGetAppBtnColorErrorConsumer(options);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions.recordGetAppBtnColorError(options, (Throwable) o);
    }
}
