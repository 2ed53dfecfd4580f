package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVSecondStaticViewOptionsLambda41 implements Consumer {
  private static final CPVSecondStaticViewOptionsLambda41 instance =
      new CPVSecondStaticViewOptionsLambda41();

  private CPVSecondStaticViewOptionsLambda41() {}

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object value) throws Exception {
    // A value that is not a byte array fails this cast before logIcon runs.
    CPVSecondStaticViewOptions.logIcon((byte[]) value);
  }
}
