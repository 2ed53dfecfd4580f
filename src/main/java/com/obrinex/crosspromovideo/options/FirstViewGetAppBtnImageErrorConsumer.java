/*
 * RxJava Consumer that passes each Throwable, together with the CPVFirstStaticViewOptions fixed at
 * creation, to recordGetAppBtnImageError.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewGetAppBtnImageErrorConsumer implements Consumer {
  /**
   * Each lambdaFactory$ call makes a new wrapper bound to its argument.
   */
  private final CPVFirstStaticViewOptions options;

  private FirstViewGetAppBtnImageErrorConsumer(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new FirstViewGetAppBtnImageErrorConsumer(options);
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions.recordGetAppBtnImageError(options, (Throwable) o);
  }
}
