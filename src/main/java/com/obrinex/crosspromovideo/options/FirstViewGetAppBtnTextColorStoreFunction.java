/*
 * RxJava Function handing each Integer item and the captured CPVFirstStaticViewOptions to
 * storeGetAppBtnTextColor, passing its result on.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewGetAppBtnTextColorStoreFunction implements Function {
  /**
   * Set once; each lambdaFactory$ call binds a new wrapper to its argument.
   */
  private final CPVFirstStaticViewOptions options;

  private FirstViewGetAppBtnTextColorStoreFunction(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  public static Function lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new FirstViewGetAppBtnTextColorStoreFunction(options);
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.storeGetAppBtnTextColor(options, (Integer) o);
  }
}
