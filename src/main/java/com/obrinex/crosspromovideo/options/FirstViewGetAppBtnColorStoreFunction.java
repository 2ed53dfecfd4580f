/*
 * RxJava Function handing each Integer item and the captured CPVFirstStaticViewOptions to
 * storeGetAppBtnColor, passing that method's result on.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewGetAppBtnColorStoreFunction implements Function {
    /**
     * Set once; each factory call binds a new wrapper to its argument.
     */
    private final CPVFirstStaticViewOptions options;

    private FirstViewGetAppBtnColorStoreFunction(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Function lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new FirstViewGetAppBtnColorStoreFunction(options);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions.storeGetAppBtnColor(options, (Integer) o);
    }
}
