package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogCountOfRatingConsumer implements Consumer {
  private static final LogCountOfRatingConsumer instance =
      new LogCountOfRatingConsumer();

  private LogCountOfRatingConsumer() {}

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object value) throws Exception {
    // A value that is not an Integer fails this cast before logCountOfRating is reached.
    CPVSecondStaticViewOptions.logCountOfRating((Integer) value);
  }
}
