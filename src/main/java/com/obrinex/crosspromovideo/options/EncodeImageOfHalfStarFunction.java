/*
 * Wraps CPVSecondStaticViewOptions.encodeImageOfHalfStar as an RxJava Function that takes each
 * item as a Bitmap.
 */
package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class EncodeImageOfHalfStarFunction implements Function {
  /**
   * Stateless, so create() returns this single shared instance on every call.
   */
  private static final EncodeImageOfHalfStarFunction instance = new EncodeImageOfHalfStarFunction();

  private EncodeImageOfHalfStarFunction() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    return CPVSecondStaticViewOptions.encodeImageOfHalfStar((Bitmap) o);
  }
}
