/*
 * Predicate over Boolean values that answers with SadManager.isNotFirstConfig for each; in an
 * RxJava filter it lets through only values where that returns true.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

final class NotFirstConfigPredicate implements Predicate<Boolean> {

    private static final NotFirstConfigPredicate INSTANCE = new NotFirstConfigPredicate();

    private NotFirstConfigPredicate() { }

    public static Predicate<Boolean> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Boolean value) throws Exception {
        return SadManager.isNotFirstConfig(value);
    }

}
