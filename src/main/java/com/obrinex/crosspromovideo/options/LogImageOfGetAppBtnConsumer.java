/*
 * Stateless RxJava Consumer. create returns one shared instance, and accept casts each item to
 * byte[] and passes it to CPVSecondStaticViewOptions.logImageOfGetAppBtn.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogImageOfGetAppBtnConsumer implements Consumer {
  private static final LogImageOfGetAppBtnConsumer instance = new LogImageOfGetAppBtnConsumer();

  private LogImageOfGetAppBtnConsumer() {
  }

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    CPVSecondStaticViewOptions.logImageOfGetAppBtn((byte[]) o);
  }
}
