/*
 * Forwards each accepted Throwable to CPVSecondStaticViewOptions.recordIsActiveError, paired with
 * the options stored when create built this consumer; each call makes a new one.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class RecordIsActiveErrorConsumer implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private RecordIsActiveErrorConsumer(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new RecordIsActiveErrorConsumer(options);
  }

  @Override
  public void accept(Object o) throws Exception {
    // A value that is not a Throwable fails with ClassCastException.
    CPVSecondStaticViewOptions.recordIsActiveError(options, (Throwable) o);
  }
}
