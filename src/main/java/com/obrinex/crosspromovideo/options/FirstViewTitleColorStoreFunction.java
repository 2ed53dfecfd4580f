/*
 * RxJava Function holding the CPVFirstStaticViewOptions given to lambdaFactory$, with a new
 * instance built on each call. apply casts the item to Integer and returns
 * CPVFirstStaticViewOptions.storeTitleColor for that options object.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewTitleColorStoreFunction implements Function {
  private final CPVFirstStaticViewOptions options;

  private FirstViewTitleColorStoreFunction(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  public static Function lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new FirstViewTitleColorStoreFunction(options);
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.storeTitleColor(options, (Integer) o);
  }
}
