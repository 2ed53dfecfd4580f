/*
 * Adapts SadManager.standardIdAndOptions to a raw RxJava Function mapping each IContentItem to
 * whatever that call returns; one instance serves every caller.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IContentItem;

import io.reactivex.functions.Function;

final class StandardIdOptionsFunction implements Function {
    private static final StandardIdOptionsFunction instance = new StandardIdOptionsFunction();

    private StandardIdOptionsFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The raw cast fails with ClassCastException on any other type.
        return SadManager.standardIdAndOptions((IContentItem) obj);
    }
}
