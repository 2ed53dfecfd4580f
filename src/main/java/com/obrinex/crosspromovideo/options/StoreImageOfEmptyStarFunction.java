/*
 * Binds an options instance to the RxJava Function interface: each create call makes a new
 * function that calls storeImageOfEmptyStar with its captured options.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreImageOfEmptyStarFunction implements Function {
  private final CPVSecondStaticViewOptions options;

  private StoreImageOfEmptyStarFunction(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new StoreImageOfEmptyStarFunction(options);
  }

  @Override
  public Object apply(Object value) throws Exception {
    // The captured options go first and the value cast to a byte array second; any other type
    // fails with ClassCastException.
    return CPVSecondStaticViewOptions.storeImageOfEmptyStar(options, (byte[]) value);
  }
}
