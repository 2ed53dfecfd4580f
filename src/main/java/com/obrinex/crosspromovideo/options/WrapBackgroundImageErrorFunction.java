package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapBackgroundImageErrorFunction implements Function {
  private static final WrapBackgroundImageErrorFunction instance =
      new WrapBackgroundImageErrorFunction();

  private WrapBackgroundImageErrorFunction() {}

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
