package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasCountOfRatingPredicate implements Predicate {
  private static final HasCountOfRatingPredicate instance =
      new HasCountOfRatingPredicate();

  private HasCountOfRatingPredicate() {}

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object value) throws Exception {
    // test returns hasCountOfRating's boolean directly; the cast checks only Map, not its String
    // keys.
    return CPVSecondStaticViewOptions.hasCountOfRating((Map<String, Object>) value);
  }
}
