package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * One INSTANCE maps each Map through SadManager; it holds no state, so it behaves the same for
 * every caller.
 */
final class Static19Function implements Function<Map, Object> {

    private static final com.obrinex.sadmanager.Static19Function INSTANCE = new com.obrinex.sadmanager.Static19Function();

    private Static19Function() { }

    public static Function<Map, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Map map) throws Exception {
        return SadManager._lambda$static$19(map);
    }

}
