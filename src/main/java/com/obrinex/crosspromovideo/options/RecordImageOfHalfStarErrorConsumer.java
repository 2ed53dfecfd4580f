/*
 * Hands each accepted Throwable to CPVSecondStaticViewOptions.recordImageOfHalfStarError with the
 * options bound by create; every create call builds a separate consumer.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class RecordImageOfHalfStarErrorConsumer implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private RecordImageOfHalfStarErrorConsumer(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new RecordImageOfHalfStarErrorConsumer(options);
  }

  @Override
  public void accept(Object o) throws Exception {
    // Non-Throwable values throw ClassCastException on the cast.
    CPVSecondStaticViewOptions.recordImageOfHalfStarError(options, (Throwable) o);
  }
}
