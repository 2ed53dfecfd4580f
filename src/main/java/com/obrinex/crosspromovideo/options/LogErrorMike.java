package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * A new instance per create() call, because each one keeps its own options reference.
 */
final class LogErrorMike implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private LogErrorMike(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new LogErrorMike(options);
  }

  @Override
  public void accept(Object o) throws Exception {
    CPVSecondStaticViewOptions.logErrorMike(options, (Throwable) o);
  }
}
