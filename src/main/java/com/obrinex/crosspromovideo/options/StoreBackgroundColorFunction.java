/*
 * Feeds each Integer it receives, with the options bound by create, into
 * CPVSecondStaticViewOptions.storeBackgroundColor and returns that call's result unchanged; each
 * create call builds a new function.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreBackgroundColorFunction implements Function {
  private final CPVSecondStaticViewOptions options;

  private StoreBackgroundColorFunction(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new StoreBackgroundColorFunction(options);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // An input that is not an Integer fails the cast with ClassCastException.
    return CPVSecondStaticViewOptions.storeBackgroundColor(options, (Integer) o);
  }
}
