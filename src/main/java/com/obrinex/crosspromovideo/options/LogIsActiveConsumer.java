/*
 * Stateless shared RxJava Consumer returned by create. accept casts each item to Boolean and
 * passes it to CPVSecondStaticViewOptions.logIsActive, returning nothing.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogIsActiveConsumer implements Consumer {
  private static final LogIsActiveConsumer instance = new LogIsActiveConsumer();

  private LogIsActiveConsumer() {
  }

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    CPVSecondStaticViewOptions.logIsActive((Boolean) o);
  }
}
