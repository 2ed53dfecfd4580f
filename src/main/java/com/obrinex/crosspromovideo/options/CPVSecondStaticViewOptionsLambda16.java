package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Binds one CPVSecondStaticViewOptions instance so recordBackgroundColorOfGetAppBtnError receives
 * it alongside each Throwable passed to accept.
 */
final class CPVSecondStaticViewOptionsLambda16 implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private CPVSecondStaticViewOptionsLambda16(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new CPVSecondStaticViewOptionsLambda16(options);
  }

  @Override
  public void accept(Object value) throws Exception {
    CPVSecondStaticViewOptions.recordBackgroundColorOfGetAppBtnError(options, (Throwable) value);
  }
}
