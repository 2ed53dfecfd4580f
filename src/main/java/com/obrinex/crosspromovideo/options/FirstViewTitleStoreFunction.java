/*
 * RxJava Function built anew by each lambdaFactory$ call around one CPVFirstStaticViewOptions.
 * apply casts the item to String and returns CPVFirstStaticViewOptions.storeTitle for that options
 * object and string.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewTitleStoreFunction implements Function {
  private final CPVFirstStaticViewOptions options;

  private FirstViewTitleStoreFunction(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  public static Function lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new FirstViewTitleStoreFunction(options);
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.storeTitle(options, (String) o);
  }
}
