/*
 * Typed predicate over SAdManagerStatus whose result is exactly what SadManager.isNotAllElements
 * returns for the given status.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.support.SAdManagerStatus;

import io.reactivex.functions.Predicate;

final class NotAllElementsPredicate implements Predicate<SAdManagerStatus> {

    /**
     * Built once when the class loads; with no fields it can be shared by every stream that
     * filters on it.
     */
    private static final NotAllElementsPredicate INSTANCE = new NotAllElementsPredicate();

    private NotAllElementsPredicate() { }

    public static Predicate<SAdManagerStatus> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(SAdManagerStatus sAdManagerStatus) throws Exception {
        return SadManager.isNotAllElements(sAdManagerStatus);
    }

}
