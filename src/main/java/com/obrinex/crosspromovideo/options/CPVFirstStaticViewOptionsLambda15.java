package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Consumer with no state, so one instance is shared; each item must be an Integer.
 */
final class CPVFirstStaticViewOptionsLambda15 implements Consumer {
    private static final CPVFirstStaticViewOptionsLambda15 instance = new CPVFirstStaticViewOptionsLambda15();

    private CPVFirstStaticViewOptionsLambda15() {}

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions._lambda$new$14((Integer) o);
    }
}
