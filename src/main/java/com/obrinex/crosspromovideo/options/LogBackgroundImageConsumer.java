package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogBackgroundImageConsumer implements Consumer {
  /**
   * Holds no fields, so every create call shares this instance; logBackgroundImage's outcome is not
   * returned.
   */
  private static final LogBackgroundImageConsumer instance =
      new LogBackgroundImageConsumer();

  private LogBackgroundImageConsumer() {}

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object value) throws Exception {
    CPVSecondStaticViewOptions.logBackgroundImage((byte[]) value);
  }
}
