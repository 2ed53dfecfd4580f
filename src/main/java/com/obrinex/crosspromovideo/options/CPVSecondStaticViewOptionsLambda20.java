package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Each create call builds a new wrapper holding its options, and apply returns lambdaBody19's
 * result unchanged.
 */
final class CPVSecondStaticViewOptionsLambda20 implements Function {
  private final CPVSecondStaticViewOptions options;

  private CPVSecondStaticViewOptionsLambda20(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new CPVSecondStaticViewOptionsLambda20(options);
  }

  @Override
  public Object apply(Object value) throws Exception {
    return CPVSecondStaticViewOptions.lambdaBody19(options, (byte[]) value);
  }
}
