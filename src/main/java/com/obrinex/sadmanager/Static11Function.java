package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * One shared INSTANCE maps each Map to whatever SadManager returns; no state is held between
 * calls.
 */
final class Static11Function implements Function<Map, Object> {

    private static final com.obrinex.sadmanager.Static11Function INSTANCE = new com.obrinex.sadmanager.Static11Function();

    private Static11Function() { }

    public static Function<Map, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Map map) throws Exception {
        return SadManager._lambda$static$11(map);
    }

}
