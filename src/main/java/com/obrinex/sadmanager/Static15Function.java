package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * A stateless Map mapper behind one INSTANCE; its result is whatever SadManager returns, passed on
 * unchanged.
 */
final class Static15Function implements Function<Map, Object> {

    private static final com.obrinex.sadmanager.Static15Function INSTANCE = new com.obrinex.sadmanager.Static15Function();

    private Static15Function() { }

    public static Function<Map, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Map map) throws Exception {
        return SadManager._lambda$static$15(map);
    }

}
