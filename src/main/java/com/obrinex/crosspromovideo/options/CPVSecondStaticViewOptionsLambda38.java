package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class CPVSecondStaticViewOptionsLambda38 implements Function {
  /**
   * Holds no fields, so every create call returns this one shared instance.
   */
  private static final CPVSecondStaticViewOptionsLambda38 instance =
      new CPVSecondStaticViewOptionsLambda38();

  private CPVSecondStaticViewOptionsLambda38() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    return CPVSecondStaticViewOptions.lambdaBody37((Bitmap) value);
  }
}
