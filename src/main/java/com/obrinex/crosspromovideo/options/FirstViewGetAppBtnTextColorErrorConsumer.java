/*
 * RxJava Consumer that forwards each Throwable, with the CPVFirstStaticViewOptions bound at
 * creation, to recordGetAppBtnTextColorError.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewGetAppBtnTextColorErrorConsumer implements Consumer {
  /**
   * Captured per factory call, so wrappers for different options instances do not share state.
   */
  private final CPVFirstStaticViewOptions options;

  private FirstViewGetAppBtnTextColorErrorConsumer(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new FirstViewGetAppBtnTextColorErrorConsumer(options);
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions.recordGetAppBtnTextColorError(options, (Throwable) o);
  }
}
