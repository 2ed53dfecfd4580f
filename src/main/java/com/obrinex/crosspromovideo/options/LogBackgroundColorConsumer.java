/*
 * Stateless RxJava Consumer. create returns one shared instance, and accept casts each item to
 * Integer and passes it to CPVSecondStaticViewOptions.logBackgroundColor.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogBackgroundColorConsumer implements Consumer {
  private static final LogBackgroundColorConsumer instance = new LogBackgroundColorConsumer();

  private LogBackgroundColorConsumer() {
  }

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    CPVSecondStaticViewOptions.logBackgroundColor((Integer) o);
  }
}
