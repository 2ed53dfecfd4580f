package com.obrinex.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Static access to SharedPreferences: the first argument is a Context, the second the preference
 * file.
 */
public class PreferenceStorage {

    /** The preference file that the cross-promo offer page reads and writes. */
    public static final String CROSSPROMO_FS_ENVIRONMENT = "crosspromo_fs_environment";

    // Android holds change listeners weakly, so they are kept here for as long as the process lives.
    private static final List<SharedPreferences.OnSharedPreferenceChangeListener> listeners = new ArrayList<>();

    private static SharedPreferences preferences(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String file, String key, String value) {
        preferences(context, file).edit().putString(key, value).apply();
    }

    /** Returns "" when the key is absent. */
    public static String getString(Context context, String file, String key) {
        return getString(context, file, key, "");
    }

    public static String getString(Context context, String file, String key, String defaultValue) {
        return preferences(context, file).getString(key, defaultValue);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        preferences(context, file).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String file, String key) {
        return preferences(context, file).getBoolean(key, false);
    }

    public static void putInt(Context context, String file, String key, int value) {
        preferences(context, file).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String file, String key) {
        return preferences(context, file).getInt(key, 0);
    }

    public static void putLong(Context context, String file, String key, long value) {
        preferences(context, file).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String file, String key) {
        return preferences(context, file).getLong(key, 0);
    }

    /**
     * Booleans, ints and longs keep their type; maps and lists are stored as JSON text, anything
     * else as its string.
     */
    public static void putMap(Context context, String file, Map<String, Object> map) {
        SharedPreferences.Editor editor = preferences(context, file).edit();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Map) {
                editor.putString(entry.getKey(), new JSONObject((Map<?, ?>) value).toString());
            } else if (value instanceof List) {
                editor.putString(entry.getKey(), new JSONArray((List<?>) value).toString());
            } else {
                editor.putString(entry.getKey(), String.valueOf(value));
            }
        }
        editor.apply();
    }

    /** A mutable copy of everything in the file. */
    public static Map<String, ?> getAllMap(Context context, String file) {
        return preferences(context, file).getAll();
    }

    public static void addListener(Context context, String file, PreferenceStorageListener listener) {
        SharedPreferences.OnSharedPreferenceChangeListener changeListener =
                (preferences, key) -> listener.onPreferenceChange(key);
        synchronized (listeners) {
            listeners.add(changeListener);
        }
        preferences(context, file).registerOnSharedPreferenceChangeListener(changeListener);
    }
}
