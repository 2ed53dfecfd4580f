package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVSecondStaticViewOptionsLambda33 implements Function {
  private static final CPVSecondStaticViewOptionsLambda33 instance =
      new CPVSecondStaticViewOptionsLambda33();

  private CPVSecondStaticViewOptionsLambda33() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A non-Throwable value fails this cast; wrapCountOfRatingStarsError's result is returned as
    // apply's output.
    return CPVSecondStaticViewOptions.wrapCountOfRatingStarsError((Throwable) value);
  }
}
