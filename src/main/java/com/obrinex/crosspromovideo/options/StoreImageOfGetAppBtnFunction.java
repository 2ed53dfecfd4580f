/*
 * Forwards each byte array, paired with the options fixed at create time, to
 * CPVSecondStaticViewOptions.storeImageOfGetAppBtn and returns its result as is; each create call
 * makes a new function.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreImageOfGetAppBtnFunction implements Function {
  private final CPVSecondStaticViewOptions options;

  private StoreImageOfGetAppBtnFunction(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new StoreImageOfGetAppBtnFunction(options);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // A value that is not a byte[] throws ClassCastException.
    return CPVSecondStaticViewOptions.storeImageOfGetAppBtn(options, (byte[]) o);
  }
}
