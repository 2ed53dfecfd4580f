/*
 * Sends each byte array, together with the options captured by create, to
 * CPVSecondStaticViewOptions.storeImageOfHalfStar and returns its result unchanged; every create
 * call builds a separate function.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreImageOfHalfStarFunction implements Function {
  private final CPVSecondStaticViewOptions options;

  private StoreImageOfHalfStarFunction(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new StoreImageOfHalfStarFunction(options);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // Non-byte[] input fails this cast with ClassCastException.
    return CPVSecondStaticViewOptions.storeImageOfHalfStar(options, (byte[]) o);
  }
}
