/*
 * Decides per emitted Pair whether it passes, using SadManager.isInterstitialAllowed as the
 * verdict; the raw Predicate type means the cast to Pair happens at runtime.
 */
package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Predicate;

final class InterstitialAllowedPredicate implements Predicate {
    private static final InterstitialAllowedPredicate instance = new InterstitialAllowedPredicate();

    private InterstitialAllowedPredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return SadManager.isInterstitialAllowed((Pair) obj);
    }
}
