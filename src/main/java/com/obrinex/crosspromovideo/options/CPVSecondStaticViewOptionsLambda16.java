package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Binds one CPVSecondStaticViewOptions instance so lambdaBody15 receives it alongside each
 * Throwable passed to accept.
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
    CPVSecondStaticViewOptions.lambdaBody15(options, (Throwable) value);
  }
}
