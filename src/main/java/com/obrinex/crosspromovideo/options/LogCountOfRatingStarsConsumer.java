package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogCountOfRatingStarsConsumer implements Consumer {
  private static final LogCountOfRatingStarsConsumer instance =
      new LogCountOfRatingStarsConsumer();

  private LogCountOfRatingStarsConsumer() {}

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object value) throws Exception {
    // A value that is not a Double fails this cast before logCountOfRatingStars runs.
    CPVSecondStaticViewOptions.logCountOfRatingStars((Double) value);
  }
}
