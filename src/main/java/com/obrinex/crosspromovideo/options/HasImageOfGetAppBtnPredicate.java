/*
 * Stateless RxJava Predicate whose create returns one shared instance. test casts each item to Map
 * and returns CPVSecondStaticViewOptions.hasImageOfGetAppBtn for that map.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasImageOfGetAppBtnPredicate implements Predicate {
  private static final HasImageOfGetAppBtnPredicate instance = new HasImageOfGetAppBtnPredicate();

  private HasImageOfGetAppBtnPredicate() {
  }

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object o) throws Exception {
    return CPVSecondStaticViewOptions.hasImageOfGetAppBtn((Map) o);
  }
}
