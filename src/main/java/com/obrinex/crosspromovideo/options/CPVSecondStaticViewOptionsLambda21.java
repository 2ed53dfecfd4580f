package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVSecondStaticViewOptionsLambda21 implements Function {
  private static final CPVSecondStaticViewOptionsLambda21 instance =
      new CPVSecondStaticViewOptionsLambda21();

  private CPVSecondStaticViewOptionsLambda21() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A non-Throwable value fails the cast with ClassCastException; null passes through to
    // wrapBackgroundImageError.
    return CPVSecondStaticViewOptions.wrapBackgroundImageError((Throwable) value);
  }
}
