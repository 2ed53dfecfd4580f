/*
 * A static logging front end with one shared threshold, logLevel, which log checks before any text
 * is built; every level method funnels into log with its android.util.Log priority.
 */
package com.obrinex.utils;

import android.util.Log;

/**
 * Logging over android.util.Log. The level is a priority threshold: messages below it are
 * dropped (2 = VERBOSE logs everything, 8 logs nothing).
 */
public class Logger {

    /**
     * Starts at VERBOSE, so nothing is dropped until setLogLevel raises it; the setting applies to
     * every caller in the process.
     */
    private static int logLevel = Log.VERBOSE;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void v(String tag, String message) {
        log(Log.VERBOSE, tag, message, null);
    }

    public static void d(String tag, String message) {
        log(Log.DEBUG, tag, message, null);
    }

    public static void i(String tag, String message) {
        log(Log.INFO, tag, message, null);
    }

    public static void w(String tag, String message) {
        log(Log.WARN, tag, message, null);
    }

    public static void e(String tag, String message) {
        log(Log.ERROR, tag, message, null);
    }

    public static void e(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    public static void e(String tag, Throwable throwable) {
        log(Log.ERROR, tag, "", throwable);
    }

    private static void log(int priority, String tag, String message, Throwable throwable) {
        // Example: with logLevel set to Log.WARN (5), d() at priority 3 returns here, while e() at
        // 6 is printed.
        if (priority < logLevel) {
            return;
        }
        // String.valueOf turns a null message or tag into the text "null" before printing.
        String text = String.valueOf(message);
        if (throwable != null) {
            text += '\n' + Log.getStackTraceString(throwable);
        }
        Log.println(priority, String.valueOf(tag), text);
    }
}
