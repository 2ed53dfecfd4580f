/*
 * Maps each RandomContentItem to the value SadManager.pickStandardItem returns, mirroring
 * PickItemFunction but with a different delegate; lambdaFactory$ returns the same instance on
 * every call.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.support.RandomContentItem;

import io.reactivex.functions.Function;

final class PickStandardItemFunction implements Function {
    private static final PickStandardItemFunction instance = new PickStandardItemFunction();

    private PickStandardItemFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager.pickStandardItem((RandomContentItem) obj);
    }
}
