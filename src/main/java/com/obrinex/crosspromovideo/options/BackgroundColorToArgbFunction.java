package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class BackgroundColorToArgbFunction implements Function {
  private static final BackgroundColorToArgbFunction instance =
      new BackgroundColorToArgbFunction();

  private BackgroundColorToArgbFunction() {}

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
