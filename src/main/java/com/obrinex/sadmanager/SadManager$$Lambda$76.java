package com.obrinex.sadmanager;

import com.obrinex.sadmanager.support.RandomContentItem;

import io.reactivex.functions.Function;

final class SadManager$$Lambda$76 implements Function {
    private static final SadManager$$Lambda$76 instance = new SadManager$$Lambda$76();

    private SadManager$$Lambda$76() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Accepts only RandomContentItem inputs; any other object type fails the cast before
        // SadManager sees it.
        return SadManager._lambda$static$59((RandomContentItem) obj);
    }
}
