/*
 * RxJava Function passing each byte-array item and the captured CPVFirstStaticViewOptions to
 * storeGetAppBtnImage, and emitting that method's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewGetAppBtnImageStoreFunction implements Function {
    /**
     * Fixed per wrapper; lambdaFactory$ creates a fresh one on each call.
     */
    private final CPVFirstStaticViewOptions options;

    private FirstViewGetAppBtnImageStoreFunction(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Function lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new FirstViewGetAppBtnImageStoreFunction(options);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions.storeGetAppBtnImage(options, (byte[]) o);
    }
}
