package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVSecondStaticViewOptionsLambda28 implements Consumer {
  private static final CPVSecondStaticViewOptionsLambda28 instance =
      new CPVSecondStaticViewOptionsLambda28();

  private CPVSecondStaticViewOptionsLambda28() {}

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object value) throws Exception {
    // A value that is not an Integer fails this cast before logCountOfRating is reached.
    CPVSecondStaticViewOptions.logCountOfRating((Integer) value);
  }
}
