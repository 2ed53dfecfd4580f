package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Captures the options passed to create, so recordBackgroundImageError always gets that instance
 * with each Throwable.
 */
final class CPVSecondStaticViewOptionsLambda23 implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private CPVSecondStaticViewOptionsLambda23(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new CPVSecondStaticViewOptionsLambda23(options);
  }

  @Override
  public void accept(Object value) throws Exception {
    CPVSecondStaticViewOptions.recordBackgroundImageError(options, (Throwable) value);
  }
}
