/*
 * Sends each accepted Throwable to CPVSecondStaticViewOptions.recordImageOfGetAppBtnError together
 * with the options given to create, which builds a new consumer per call.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class RecordImageOfGetAppBtnErrorConsumer implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private RecordImageOfGetAppBtnErrorConsumer(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new RecordImageOfGetAppBtnErrorConsumer(options);
  }

  @Override
  public void accept(Object o) throws Exception {
    // A value that is not a Throwable fails this cast with ClassCastException.
    CPVSecondStaticViewOptions.recordImageOfGetAppBtnError(options, (Throwable) o);
  }
}
