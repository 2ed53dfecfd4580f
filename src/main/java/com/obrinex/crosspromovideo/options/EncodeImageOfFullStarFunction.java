/*
 * Wraps CPVSecondStaticViewOptions.encodeImageOfFullStar as an RxJava Function that takes each
 * item as a Bitmap.
 */
package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class EncodeImageOfFullStarFunction implements Function {
  /**
   * Stateless, so create() hands out this one shared instance.
   */
  private static final EncodeImageOfFullStarFunction instance = new EncodeImageOfFullStarFunction();

  private EncodeImageOfFullStarFunction() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    return CPVSecondStaticViewOptions.encodeImageOfFullStar((Bitmap) o);
  }
}
