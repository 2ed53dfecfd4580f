/*
 * Passes each Boolean, with the options bound by create, to
 * CPVSecondStaticViewOptions.storeIsActive and returns that result unchanged; create makes a new
 * function on each call.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreIsActiveFunction implements Function {
  private final CPVSecondStaticViewOptions options;

  private StoreIsActiveFunction(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new StoreIsActiveFunction(options);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // A value that is not a Boolean throws ClassCastException here.
    return CPVSecondStaticViewOptions.storeIsActive(options, (Boolean) o);
  }
}
