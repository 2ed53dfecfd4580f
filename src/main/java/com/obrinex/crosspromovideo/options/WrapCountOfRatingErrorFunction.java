package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapCountOfRatingErrorFunction implements Function {
  private static final WrapCountOfRatingErrorFunction instance =
      new WrapCountOfRatingErrorFunction();

  private WrapCountOfRatingErrorFunction() {}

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
