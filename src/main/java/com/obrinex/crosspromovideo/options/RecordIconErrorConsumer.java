package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Keeps the options passed to create, handing it to recordIconError with each Throwable accepted.
 */
final class RecordIconErrorConsumer implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private RecordIconErrorConsumer(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new RecordIconErrorConsumer(options);
  }

  @Override
  public void accept(Object value) throws Exception {
    CPVSecondStaticViewOptions.recordIconError(options, (Throwable) value);
  }
}
