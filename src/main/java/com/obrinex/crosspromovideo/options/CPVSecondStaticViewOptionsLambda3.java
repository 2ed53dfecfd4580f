package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVSecondStaticViewOptionsLambda3 implements Function {
  private static final CPVSecondStaticViewOptionsLambda3 instance =
      new CPVSecondStaticViewOptionsLambda3();

  private CPVSecondStaticViewOptionsLambda3() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A non-String value fails this cast with ClassCastException; null reaches
    // backgroundColorToArgb unchanged.
    return CPVSecondStaticViewOptions.backgroundColorToArgb((String) value);
  }
}
