/*
 * Stateless RxJava Predicate shared as a single instance. test casts each item to Map and returns
 * the answer of CPVFirstStaticViewOptions.hasIsActiveKey for it.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class FirstViewIsActiveKeyPredicate implements Predicate {
  private static final FirstViewIsActiveKeyPredicate instance = new FirstViewIsActiveKeyPredicate();

  private FirstViewIsActiveKeyPredicate() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.hasIsActiveKey((Map) o);
  }
}
