/*
 * Turns CPVFirstStaticViewOptions.logBackgroundColor into an RxJava Consumer fed with Integer
 * items.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewBackgroundColorLogConsumer implements Consumer {
  /**
   * The consumer holds no fields, so one shared instance serves every caller.
   */
  private static final FirstViewBackgroundColorLogConsumer instance = new FirstViewBackgroundColorLogConsumer();

  private FirstViewBackgroundColorLogConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions.logBackgroundColor((Integer) o);
  }
}
