package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPVSecondStaticViewOptionsLambda24 implements Predicate {
  private static final CPVSecondStaticViewOptionsLambda24 instance =
      new CPVSecondStaticViewOptionsLambda24();

  private CPVSecondStaticViewOptionsLambda24() {}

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
