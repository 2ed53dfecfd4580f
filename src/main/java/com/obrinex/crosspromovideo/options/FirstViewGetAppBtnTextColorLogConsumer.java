/*
 * Wraps CPVFirstStaticViewOptions.logGetAppBtnTextColor as an RxJava Consumer over Integer items.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewGetAppBtnTextColorLogConsumer implements Consumer {
  /**
   * No fields, so lambdaFactory$ returns this same instance each time.
   */
  private static final FirstViewGetAppBtnTextColorLogConsumer instance = new FirstViewGetAppBtnTextColorLogConsumer();

  private FirstViewGetAppBtnTextColorLogConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions.logGetAppBtnTextColor((Integer) o);
  }
}
