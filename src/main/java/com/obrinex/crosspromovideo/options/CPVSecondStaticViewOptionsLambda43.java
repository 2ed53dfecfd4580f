package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPVSecondStaticViewOptionsLambda43 implements Predicate {
  private static final CPVSecondStaticViewOptionsLambda43 instance =
      new CPVSecondStaticViewOptionsLambda43();

  private CPVSecondStaticViewOptionsLambda43() {}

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
