/*
 * Forwards every accepted Throwable to CPVSecondStaticViewOptions.recordImageOfFullStarError with
 * the options fixed at create time; each create call returns a fresh consumer bound to its
 * argument.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class RecordImageOfFullStarErrorConsumer implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private RecordImageOfFullStarErrorConsumer(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new RecordImageOfFullStarErrorConsumer(options);
  }

  @Override
  public void accept(Object o) throws Exception {
    // A non-Throwable value throws ClassCastException here.
    CPVSecondStaticViewOptions.recordImageOfFullStarError(options, (Throwable) o);
  }
}
