package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IContentItem;

import io.reactivex.functions.Function;

final class SadManager$$Lambda$77 implements Function {
    private static final SadManager$$Lambda$77 instance = new SadManager$$Lambda$77();

    private SadManager$$Lambda$77() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Maps an IContentItem to SadManager's result; the instance holds no fields, so sharing it
        // works.
        return SadManager._lambda$static$60((IContentItem) obj);
    }
}
