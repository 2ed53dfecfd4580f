package com.obrinex.flurry;

public final class R {
    private R() {
    }
}
