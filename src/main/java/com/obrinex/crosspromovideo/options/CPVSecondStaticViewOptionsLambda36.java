package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPVSecondStaticViewOptionsLambda36 implements Predicate {
  private static final CPVSecondStaticViewOptionsLambda36 instance =
      new CPVSecondStaticViewOptionsLambda36();

  private CPVSecondStaticViewOptionsLambda36() {}

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object value) throws Exception {
    // test returns hasIcon's boolean as is; the cast checks only that value is a Map.
    return CPVSecondStaticViewOptions.hasIcon((Map<String, Object>) value);
  }
}
