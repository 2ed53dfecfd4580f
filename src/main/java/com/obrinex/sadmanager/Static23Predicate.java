package com.obrinex.sadmanager;

import com.obrinex.sadmanager.support.SAdManagerStatus;

import io.reactivex.functions.Predicate;

/**
 * Keeps or drops each SAdManagerStatus purely by SadManager's answer; it is stateless, so create()
 * shares one INSTANCE across callers.
 */
final class Static23Predicate implements Predicate<SAdManagerStatus> {

    private static final com.obrinex.sadmanager.Static23Predicate INSTANCE = new com.obrinex.sadmanager.Static23Predicate();

    private Static23Predicate() { }

    public static Predicate<SAdManagerStatus> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(SAdManagerStatus sAdManagerStatus) throws Exception {
        return SadManager._lambda$static$23(sAdManagerStatus);
    }

}
