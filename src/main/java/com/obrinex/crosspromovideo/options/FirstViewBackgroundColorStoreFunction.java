/*
 * RxJava Function that hands each Integer item, with the captured CPVFirstStaticViewOptions, to
 * the static storeBackgroundColor method and emits its result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewBackgroundColorStoreFunction implements Function {
  /**
   * Fixed at construction; each factory call builds a new wrapper bound to its argument.
   */
  private final CPVFirstStaticViewOptions options;

  private FirstViewBackgroundColorStoreFunction(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  public static Function lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new FirstViewBackgroundColorStoreFunction(options);
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.storeBackgroundColor(options, (Integer) o);
  }
}
