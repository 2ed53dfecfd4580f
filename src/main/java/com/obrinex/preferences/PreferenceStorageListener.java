/*
 * Receives the changed key; PreferenceStorage.addListener wraps it in a SharedPreferences change
 * listener.
 */
package com.obrinex.preferences;

public interface PreferenceStorageListener {

    void onPreferenceChange(String key);
}
