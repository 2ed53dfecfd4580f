package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasIconPredicate implements Predicate {
  private static final HasIconPredicate instance =
      new HasIconPredicate();

  private HasIconPredicate() {}

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object value) throws Exception {
    // test returns hasIcon's boolean as is; the cast checks only that value is a Map.
    return CPVSecondStaticViewOptions.hasIcon((Map<String, Object>) value);
  }
}
