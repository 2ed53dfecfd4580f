package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVSecondStaticViewOptionsLambda34 implements Consumer {
  private static final CPVSecondStaticViewOptionsLambda34 instance =
      new CPVSecondStaticViewOptionsLambda34();

  private CPVSecondStaticViewOptionsLambda34() {}

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object value) throws Exception {
    // A value that is not a Double fails this cast before logCountOfRatingStars runs.
    CPVSecondStaticViewOptions.logCountOfRatingStars((Double) value);
  }
}
