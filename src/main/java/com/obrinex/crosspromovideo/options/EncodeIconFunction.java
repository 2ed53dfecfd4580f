/*
 * Adapts CPVSecondStaticViewOptions.encodeIcon to the RxJava Function interface, and create hands
 * out one shared instance that holds no state.
 */
package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class EncodeIconFunction implements Function {
  private static final EncodeIconFunction instance =
      new EncodeIconFunction();

  private EncodeIconFunction() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A value that is not a Bitmap fails this cast before encodeIcon is reached.
    return CPVSecondStaticViewOptions.encodeIcon((Bitmap) value);
  }
}
