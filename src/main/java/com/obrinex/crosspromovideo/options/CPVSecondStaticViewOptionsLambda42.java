package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Keeps the options passed to create, handing it to recordIconError with each Throwable accepted.
 */
final class CPVSecondStaticViewOptionsLambda42 implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private CPVSecondStaticViewOptionsLambda42(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new CPVSecondStaticViewOptionsLambda42(options);
  }

  @Override
  public void accept(Object value) throws Exception {
    CPVSecondStaticViewOptions.recordIconError(options, (Throwable) value);
  }
}
