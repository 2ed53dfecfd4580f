/*
 * RxJava Function passing each Integer item and the captured CPVFirstStaticViewOptions to
 * storeDurationTime, and emitting whatever that method returns.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewDurationTimeStoreFunction implements Function {
    /**
     * Set once in the constructor; every lambdaFactory$ call makes a fresh wrapper for its
     * argument.
     */
    private final CPVFirstStaticViewOptions options;

    private FirstViewDurationTimeStoreFunction(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Function lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new FirstViewDurationTimeStoreFunction(options);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions.storeDurationTime(options, (Integer) o);
    }
}
