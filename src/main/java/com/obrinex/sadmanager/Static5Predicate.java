package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

/**
 * The filter decision comes entirely from SadManager; even a null Boolean is passed on to it as
 * is.
 */
final class Static5Predicate implements Predicate<Boolean> {

    private static final com.obrinex.sadmanager.Static5Predicate INSTANCE = new com.obrinex.sadmanager.Static5Predicate();

    private Static5Predicate() { }

    public static Predicate<Boolean> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Boolean value) throws Exception {
        return SadManager._lambda$static$5(value);
    }

}
