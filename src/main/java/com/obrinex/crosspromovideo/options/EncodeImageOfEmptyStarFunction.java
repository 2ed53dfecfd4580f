/*
 * Adapts CPVSecondStaticViewOptions.encodeImageOfEmptyStar to the RxJava Function interface.
 * create always returns the same instance, which holds no state.
 */
package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class EncodeImageOfEmptyStarFunction implements Function {
  private static final EncodeImageOfEmptyStarFunction instance =
      new EncodeImageOfEmptyStarFunction();

  private EncodeImageOfEmptyStarFunction() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A value that is not a Bitmap fails this cast with ClassCastException before
    // encodeImageOfEmptyStar runs.
    return CPVSecondStaticViewOptions.encodeImageOfEmptyStar((Bitmap) value);
  }
}
