/*
 * Adapts CPVSecondStaticViewOptions.encodeImageOfGetAppBtn to RxJava's Function interface, so a
 * stream of Bitmaps can be mapped through it.
 */
package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

/**
 * Holds no fields, so create() hands out a single shared instance.
 */
final class EncodeImageOfGetAppBtnFunction implements Function {
  private static final EncodeImageOfGetAppBtnFunction instance = new EncodeImageOfGetAppBtnFunction();

  private EncodeImageOfGetAppBtnFunction() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    // A non-Bitmap item fails this cast; null passes and reaches the helper unchanged.
    return CPVSecondStaticViewOptions.encodeImageOfGetAppBtn((Bitmap) o);
  }
}
