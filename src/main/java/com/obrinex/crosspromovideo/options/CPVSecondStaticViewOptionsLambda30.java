package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPVSecondStaticViewOptionsLambda30 implements Predicate {
  /**
   * One shared instance serves all create calls, since the class holds no per-call state.
   */
  private static final CPVSecondStaticViewOptionsLambda30 instance =
      new CPVSecondStaticViewOptionsLambda30();

  private CPVSecondStaticViewOptionsLambda30() {}

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object value) throws Exception {
    return CPVSecondStaticViewOptions.lambdaBody29((Map<String, Object>) value);
  }
}
