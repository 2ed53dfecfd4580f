package com.obrinex.sadmanager;

import android.widget.RelativeLayout;

import io.reactivex.functions.Function;

final class SadManager$$Lambda$62 implements Function {
    private static final SadManager$$Lambda$62 instance = new SadManager$$Lambda$62();

    private SadManager$$Lambda$62() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Maps a RelativeLayout to a value; the handler is static and no view is stored here.
        return SadManager._lambda$static$45((RelativeLayout) obj);
    }
}
