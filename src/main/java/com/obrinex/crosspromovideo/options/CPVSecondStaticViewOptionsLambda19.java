package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class CPVSecondStaticViewOptionsLambda19 implements Function {
  /**
   * Holds no fields, so every create call returns this same instance; the Bitmap arrives only
   * through apply.
   */
  private static final CPVSecondStaticViewOptionsLambda19 instance =
      new CPVSecondStaticViewOptionsLambda19();

  private CPVSecondStaticViewOptionsLambda19() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    return CPVSecondStaticViewOptions.lambdaBody18((Bitmap) value);
  }
}
