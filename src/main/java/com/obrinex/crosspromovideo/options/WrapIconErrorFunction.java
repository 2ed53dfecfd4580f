package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapIconErrorFunction implements Function {
  private static final WrapIconErrorFunction instance =
      new WrapIconErrorFunction();

  private WrapIconErrorFunction() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A non-Throwable value fails the cast; otherwise wrapIconError's result becomes apply's return
    // value.
    return CPVSecondStaticViewOptions.wrapIconError((Throwable) value);
  }
}
