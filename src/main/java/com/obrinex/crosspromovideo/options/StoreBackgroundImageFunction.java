package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Each create call builds a new wrapper holding its options, and apply returns
 * storeBackgroundImage's result unchanged.
 */
final class StoreBackgroundImageFunction implements Function {
  private final CPVSecondStaticViewOptions options;

  private StoreBackgroundImageFunction(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new StoreBackgroundImageFunction(options);
  }

  @Override
  public Object apply(Object value) throws Exception {
    return CPVSecondStaticViewOptions.storeBackgroundImage(options, (byte[]) value);
  }
}
