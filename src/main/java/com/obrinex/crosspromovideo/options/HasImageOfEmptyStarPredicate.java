package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasImageOfEmptyStarPredicate implements Predicate {
  private static final HasImageOfEmptyStarPredicate instance =
      new HasImageOfEmptyStarPredicate();

  private HasImageOfEmptyStarPredicate() {}

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object value) throws Exception {
    // test returns hasImageOfEmptyStar's boolean directly; the cast checks only that value is a
    // Map.
    return CPVSecondStaticViewOptions.hasImageOfEmptyStar((Map<String, Object>) value);
  }
}
