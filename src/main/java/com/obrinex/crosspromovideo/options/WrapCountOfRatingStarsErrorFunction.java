package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapCountOfRatingStarsErrorFunction implements Function {
  private static final WrapCountOfRatingStarsErrorFunction instance =
      new WrapCountOfRatingStarsErrorFunction();

  private WrapCountOfRatingStarsErrorFunction() {}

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
