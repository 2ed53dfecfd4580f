package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Not a singleton: each instance keeps the options reference it was created with.
 */
final class LogErrorAmber implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private LogErrorAmber(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new LogErrorAmber(options);
  }

  @Override
  public void accept(Object o) throws Exception {
    CPVSecondStaticViewOptions.logErrorAmber(options, (Throwable) o);
  }
}
