package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IContentItem;

import io.reactivex.functions.Function;

final class SadManager$$Lambda$59 implements Function {
    private static final SadManager$$Lambda$59 instance = new SadManager$$Lambda$59();

    private SadManager$$Lambda$59() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Maps one IContentItem to SadManager's result; the shared instance keeps no per-call
        // state.
        return SadManager._lambda$static$41((IContentItem) obj);
    }
}
