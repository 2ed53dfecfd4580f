package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * Keeps or drops each list solely by SadManager.hasAvailableContent; it is stateless,
 * so create() shares one INSTANCE.
 */
final class CheckAndShowContentPredicate implements Predicate<List> {

    private static final CheckAndShowContentPredicate INSTANCE = new CheckAndShowContentPredicate();

    private CheckAndShowContentPredicate() {

    }

    public static Predicate<List> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(List list) throws Exception {
        return SadManager.hasAvailableContent(list);
    }

}
