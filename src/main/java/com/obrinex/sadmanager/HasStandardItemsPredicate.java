/*
 * Predicate that casts each value to List and answers with SadManager.hasStandardItems; in an
 * RxJava filter only values for which it returns true pass.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.List;

final class HasStandardItemsPredicate implements Predicate {
    private static final HasStandardItemsPredicate instance = new HasStandardItemsPredicate();

    private HasStandardItemsPredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return SadManager.hasStandardItems((List) obj);
    }
}
