package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVSecondStaticViewOptionsLambda27 implements Function {
  private static final CPVSecondStaticViewOptionsLambda27 instance =
      new CPVSecondStaticViewOptionsLambda27();

  private CPVSecondStaticViewOptionsLambda27() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // One shared instance; apply returns wrapCountOfRatingError's result for the Throwable without
    // changing it.
    return CPVSecondStaticViewOptions.wrapCountOfRatingError((Throwable) value);
  }
}
