/*
 * Static helpers: a first-launch flag in BeMetrics preferences, a null-or-empty check, and comma
 * joining and bracket wrapping of strings.
 */
package com.obrinex.bemetrics;

import android.content.Context;
import android.text.TextUtils;

import com.obrinex.preferences.PreferenceStorage;

import java.util.List;

class Utils {

    private static final String LAUNCHED_KEY = "launched_key";

    static boolean isFirstLaunch(Context context) {
        return !PreferenceStorage.getBoolean(context, BeMetrics.DATA_PREFERENCE, LAUNCHED_KEY);
    }

    static void firstLaunch(Context context) {
        // Once written, isFirstLaunch returns false from then on.
        PreferenceStorage.putBoolean(context, BeMetrics.DATA_PREFERENCE, LAUNCHED_KEY, true);
    }

    static boolean isStringEmptyOrNull(String value) {
        return value == null || value.isEmpty();
    }

    static String createStringFromArray(List<String> items) {
        // With wrapSquareBrackets, [a, b] becomes "a,b" then "[a,b]"; items are not quoted.
        return TextUtils.join(",", items);
    }

    static String wrapSquareBrackets(String value) {
        return "[" + value + "]";
    }
}
