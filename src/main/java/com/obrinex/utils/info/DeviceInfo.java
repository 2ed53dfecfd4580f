/*
 * Static readers of the clock, display metrics and configuration, each read afresh on every call
 * with nothing cached.
 */
package com.obrinex.utils.info;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceInfo {

    /** Milliseconds since the epoch. */
    public static long getSystemTime() {
        return System.currentTimeMillis();
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout; LARGE and XLARGE both count as a tablet, NORMAL
        // and SMALL do not.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** One of Configuration.ORIENTATION_*. */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
