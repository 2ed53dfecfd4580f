package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPVSecondStaticViewOptionsLambda17 implements Predicate {
  /**
   * Holds no fields, so one shared instance is handed out by every create call instead of new
   * objects.
   */
  private static final CPVSecondStaticViewOptionsLambda17 instance =
      new CPVSecondStaticViewOptionsLambda17();

  private CPVSecondStaticViewOptionsLambda17() {}

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object value) throws Exception {
    return CPVSecondStaticViewOptions.lambdaBody16((Map<String, Object>) value);
  }
}
