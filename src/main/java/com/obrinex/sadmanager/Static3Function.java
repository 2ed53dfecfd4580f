package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * The list function is stateless, with one shared INSTANCE; the mapped value is whatever
 * SadManager returns for the list.
 */
final class Static3Function implements Function<List, Object> {

    private static final com.obrinex.sadmanager.Static3Function INSTANCE = new com.obrinex.sadmanager.Static3Function();

    private Static3Function() { }

    public static Function<List, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(List list) throws Exception {
        return SadManager._lambda$static$3(list);
    }

}
