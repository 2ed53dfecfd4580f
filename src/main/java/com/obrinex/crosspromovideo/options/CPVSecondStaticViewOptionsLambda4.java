package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVSecondStaticViewOptionsLambda4 implements Function {
  private static final CPVSecondStaticViewOptionsLambda4 instance =
      new CPVSecondStaticViewOptionsLambda4();

  private CPVSecondStaticViewOptionsLambda4() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A non-String value fails this cast with ClassCastException before parseBackgroundColor is
    // called.
    return CPVSecondStaticViewOptions.parseBackgroundColor((String) value);
  }
}
