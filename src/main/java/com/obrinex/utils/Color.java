package com.obrinex.utils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Color {

    private static final Pattern RGBA = Pattern.compile(
            "rgba?\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*(?:,\\s*([\\d.]+)\\s*)?\\)");

    /**
     * Turns a CSS colour, alpha last ("rgba(r,g,b,a)" with a from 0 to 1, or "#RRGGBBAA"), into the
     * alpha-first form that android.graphics.Color.parseColor reads ("#AARRGGBB"). Other strings,
     * such as "#RRGGBB", pass through unchanged.
     */
    public static String rgbaToArgb(String color) {
        String value = color.trim();
        Matcher rgba = RGBA.matcher(value);
        if (rgba.matches()) {
            int alpha = rgba.group(4) == null ? 255 : Math.round(Float.parseFloat(rgba.group(4)) * 255);
            return String.format(Locale.US, "#%02X%02X%02X%02X", alpha,
                    Integer.parseInt(rgba.group(1)), Integer.parseInt(rgba.group(2)), Integer.parseInt(rgba.group(3)));
        }
        if (value.startsWith("#") && value.length() == 9) {
            return "#" + value.substring(7) + value.substring(1, 7);
        }
        return value;
    }
}
