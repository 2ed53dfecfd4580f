/*
 * Adapts CPVSecondStaticViewOptions.encodeBackgroundImage to the RxJava Function interface. create
 * always returns one shared instance, which holds no state.
 */
package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class EncodeBackgroundImageFunction implements Function {
  private static final EncodeBackgroundImageFunction instance =
      new EncodeBackgroundImageFunction();

  private EncodeBackgroundImageFunction() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A value that is not a Bitmap fails this cast with ClassCastException before
    // encodeBackgroundImage runs.
    return CPVSecondStaticViewOptions.encodeBackgroundImage((Bitmap) value);
  }
}
