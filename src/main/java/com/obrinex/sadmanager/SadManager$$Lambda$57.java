package com.obrinex.sadmanager;

import com.obrinex.sadmanager.support.RandomContentItem;

import io.reactivex.functions.Function;

final class SadManager$$Lambda$57 implements Function {
    private static final SadManager$$Lambda$57 instance = new SadManager$$Lambda$57();

    private SadManager$$Lambda$57() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Input must be a RandomContentItem or a subtype; anything else fails this cast with
        // ClassCastException.
        return SadManager._lambda$static$39((RandomContentItem) obj);
    }
}
