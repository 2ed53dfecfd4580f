/*
 * Gives each byte array it receives, with the options bound by create, to
 * CPVSecondStaticViewOptions.storeImageOfFullStar and returns that result unchanged; create builds
 * a new function per call.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreImageOfFullStarFunction implements Function {
  private final CPVSecondStaticViewOptions options;

  private StoreImageOfFullStarFunction(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new StoreImageOfFullStarFunction(options);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // Input that is not a byte[] fails this cast with ClassCastException.
    return CPVSecondStaticViewOptions.storeImageOfFullStar(options, (byte[]) o);
  }
}
