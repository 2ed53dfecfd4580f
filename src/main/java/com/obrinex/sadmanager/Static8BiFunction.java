package com.obrinex.sadmanager;

import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * Combines a List and a Boolean into one result, passing them to SadManager in the declared order,
 * list first.
 */
final class Static8BiFunction implements BiFunction<List, Boolean, Object> {

    private static final com.obrinex.sadmanager.Static8BiFunction INSTANCE = new com.obrinex.sadmanager.Static8BiFunction();

    private Static8BiFunction() { }

    public static BiFunction<List, Boolean, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(List list, Boolean flag) throws Exception {
        return SadManager._lambda$static$8(list, flag);
    }

}
