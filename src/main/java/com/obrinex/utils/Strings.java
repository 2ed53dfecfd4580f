/*
 * True for null and for the zero-length string; whitespace counts as content.
 */
package com.obrinex.utils;

public class Strings {

    public static boolean isStringEmptyOrNull(String value) {
        return value == null || value.isEmpty();
    }
}
