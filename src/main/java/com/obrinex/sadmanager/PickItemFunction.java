/*
 * Maps a RandomContentItem to whatever SadManager.pickItem returns for it; the untyped signature
 * means a value of another type fails only when apply casts it.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.support.RandomContentItem;

import io.reactivex.functions.Function;

final class PickItemFunction implements Function {
    private static final PickItemFunction instance = new PickItemFunction();

    private PickItemFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager.pickItem((RandomContentItem) obj);
    }
}
