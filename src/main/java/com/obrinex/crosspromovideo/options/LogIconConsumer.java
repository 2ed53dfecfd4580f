package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogIconConsumer implements Consumer {
  private static final LogIconConsumer instance =
      new LogIconConsumer();

  private LogIconConsumer() {}

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object value) throws Exception {
    // A value that is not a byte array fails this cast before logIcon runs.
    CPVSecondStaticViewOptions.logIcon((byte[]) value);
  }
}
