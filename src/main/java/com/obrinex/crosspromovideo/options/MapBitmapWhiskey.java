package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

/**
 * Holds no fields, so create() hands out a single shared instance.
 */
final class MapBitmapWhiskey implements Function {
  private static final MapBitmapWhiskey instance = new MapBitmapWhiskey();

  private MapBitmapWhiskey() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    return CPVSecondStaticViewOptions.mapBitmapWhiskey((Bitmap) o);
  }
}
