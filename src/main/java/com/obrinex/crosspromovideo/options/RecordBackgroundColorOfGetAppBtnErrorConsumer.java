/*
 * Serves as an RxJava error consumer that routes each failure to a static recording method on the
 * options class.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Binds one CPVSecondStaticViewOptions instance so recordBackgroundColorOfGetAppBtnError receives
 * it alongside each Throwable passed to accept.
 */
final class RecordBackgroundColorOfGetAppBtnErrorConsumer implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private RecordBackgroundColorOfGetAppBtnErrorConsumer(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  /**
   * Builds a new consumer on every call instead of sharing one, because each consumer carries its
   * own options.
   */
  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new RecordBackgroundColorOfGetAppBtnErrorConsumer(options);
  }

  @Override
  public void accept(Object value) throws Exception {
    // An item that is not a Throwable fails this cast with ClassCastException.
    CPVSecondStaticViewOptions.recordBackgroundColorOfGetAppBtnError(options, (Throwable) value);
  }
}
