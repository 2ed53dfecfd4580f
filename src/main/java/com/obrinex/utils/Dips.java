/*
 * Converts dips to pixels, rounding half up: 3 dips at density 1.5 give 5.
 */
package com.obrinex.utils;

import android.content.Context;

public class Dips {

    public static int dipsToIntPixels(float dips, Context context) {
        return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
