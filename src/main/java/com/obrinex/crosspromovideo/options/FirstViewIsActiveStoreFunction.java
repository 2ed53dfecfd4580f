/*
 * RxJava Function bound to one CPVFirstStaticViewOptions per factory call. apply casts the item to
 * Boolean and returns what CPVFirstStaticViewOptions.storeIsActive gives back for that options
 * object and value.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewIsActiveStoreFunction implements Function {
  private final CPVFirstStaticViewOptions options;

  private FirstViewIsActiveStoreFunction(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  public static Function lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new FirstViewIsActiveStoreFunction(options);
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.storeIsActive(options, (Boolean) o);
  }
}
