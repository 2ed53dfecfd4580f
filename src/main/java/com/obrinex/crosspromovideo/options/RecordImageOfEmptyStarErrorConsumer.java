/*
 * Passes each Throwable it accepts to CPVSecondStaticViewOptions.recordImageOfEmptyStarError along
 * with the options captured by create; a new consumer is built for every create call.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class RecordImageOfEmptyStarErrorConsumer implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private RecordImageOfEmptyStarErrorConsumer(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new RecordImageOfEmptyStarErrorConsumer(options);
  }

  @Override
  public void accept(Object o) throws Exception {
    // A value that is not a Throwable fails the cast with ClassCastException.
    CPVSecondStaticViewOptions.recordImageOfEmptyStarError(options, (Throwable) o);
  }
}
