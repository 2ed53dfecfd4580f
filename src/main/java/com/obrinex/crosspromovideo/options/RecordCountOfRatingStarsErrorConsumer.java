package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Binds one options instance at creation, so every Throwable accepted here reaches
 * recordCountOfRatingStarsError with it.
 */
final class RecordCountOfRatingStarsErrorConsumer implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private RecordCountOfRatingStarsErrorConsumer(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new RecordCountOfRatingStarsErrorConsumer(options);
  }

  @Override
  public void accept(Object value) throws Exception {
    CPVSecondStaticViewOptions.recordCountOfRatingStarsError(options, (Throwable) value);
  }
}
