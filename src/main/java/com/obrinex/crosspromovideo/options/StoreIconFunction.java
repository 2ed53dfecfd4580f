/*
 * Binds an options instance to the RxJava Function interface, and each create call makes a new
 * function that calls storeIcon with the options it captured.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreIconFunction implements Function {
  private final CPVSecondStaticViewOptions options;

  private StoreIconFunction(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new StoreIconFunction(options);
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A value that is not a byte array fails this cast before storeIcon runs.
    return CPVSecondStaticViewOptions.storeIcon(options, (byte[]) value);
  }
}
