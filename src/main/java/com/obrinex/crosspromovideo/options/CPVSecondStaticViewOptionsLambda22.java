package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVSecondStaticViewOptionsLambda22 implements Consumer {
  /**
   * Holds no fields, so every create call shares this instance; logBackgroundImage's outcome is not
   * returned.
   */
  private static final CPVSecondStaticViewOptionsLambda22 instance =
      new CPVSecondStaticViewOptionsLambda22();

  private CPVSecondStaticViewOptionsLambda22() {}

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object value) throws Exception {
    CPVSecondStaticViewOptions.logBackgroundImage((byte[]) value);
  }
}
