/*
 * Wraps CPVFirstStaticViewOptions.logGetAppBtnImage as an RxJava Consumer over byte-array items.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewGetAppBtnImageLogConsumer implements Consumer {
  /**
   * No state, so the factory reuses this instance.
   */
  private static final FirstViewGetAppBtnImageLogConsumer instance = new FirstViewGetAppBtnImageLogConsumer();

  private FirstViewGetAppBtnImageLogConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions.logGetAppBtnImage((byte[]) o);
  }
}
