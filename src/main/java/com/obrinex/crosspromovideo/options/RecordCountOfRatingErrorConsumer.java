/*
 * Binds an options instance to the RxJava Consumer interface: each create call makes a new
 * consumer that passes the options it was given to recordCountOfRatingError.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class RecordCountOfRatingErrorConsumer implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private RecordCountOfRatingErrorConsumer(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new RecordCountOfRatingErrorConsumer(options);
  }

  @Override
  public void accept(Object value) throws Exception {
    // Each accepted value is cast to Throwable, so any other type fails with ClassCastException
    // before recordCountOfRatingError runs.
    CPVSecondStaticViewOptions.recordCountOfRatingError(options, (Throwable) value);
  }
}
