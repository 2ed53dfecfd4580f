/*
 * Wraps CPVFirstStaticViewOptions.hasGetAppBtnTextColorKey as an RxJava Predicate over Map items.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class FirstViewGetAppBtnTextColorKeyPredicate implements Predicate {
  private static final FirstViewGetAppBtnTextColorKeyPredicate instance = new FirstViewGetAppBtnTextColorKeyPredicate();

  private FirstViewGetAppBtnTextColorKeyPredicate() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(final Object o) throws Exception {
    // A non-Map item throws ClassCastException rather than yielding false.
    return CPVFirstStaticViewOptions.hasGetAppBtnTextColorKey((Map) o);
  }
}
