/*
 * Adapts CPVFirstStaticViewOptions.storeIcon to an RxJava Function. Each lambdaFactory$ call
 * builds a new instance bound to one options object, and apply casts the item to byte[] before
 * forwarding it with that object.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewIconStoreFunction implements Function {
    private final CPVFirstStaticViewOptions options;

    private FirstViewIconStoreFunction(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Function lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new FirstViewIconStoreFunction(options);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions.storeIcon(options, (byte[]) o);
    }
}
