package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Captures the options passed to create, so recordBackgroundImageError always gets that instance
 * with each Throwable.
 */
final class RecordBackgroundImageErrorConsumer implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private RecordBackgroundImageErrorConsumer(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new RecordBackgroundImageErrorConsumer(options);
  }

  @Override
  public void accept(Object value) throws Exception {
    CPVSecondStaticViewOptions.recordBackgroundImageError(options, (Throwable) value);
  }
}
