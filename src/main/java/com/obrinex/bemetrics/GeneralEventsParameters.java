/*
 * Gathers the device, network, locale, clock and app values sent with events, from one singleton
 * bound to the application context. getInstance must run first: it makes that singleton and, on
 * its first call only, pushes true to BeMetrics.eventParamsInit, and the static getConnectionType
 * reads the singleton's context. The getters read Build, Locale, TimeZone, system services and
 * resources on each call, while the device id is kept in PreferenceStorage.
 */
package com.obrinex.bemetrics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.obrinex.preferences.PreferenceStorage;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The device, locale and time values sent with every event. Once they can be read, BeMetrics is
 * told through eventParamsInit, which the event pipeline waits for.
 */
class GeneralEventsParameters {

    private static GeneralEventsParameters instance;

    private final Context context;

    private GeneralEventsParameters(Context context) {
        // The application context is kept, so the static singleton holds no activity and outlives
        // any one.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so concurrent first calls make one instance and signal eventParamsInit once;
     * the context passed on later calls is ignored.
     */
    static synchronized GeneralEventsParameters getInstance(Context context) {
        if (instance == null) {
            instance = new GeneralEventsParameters(context);
            BeMetrics.eventParamsInit.onNext(true);
        }
        return instance;
    }

    /**
     * Integer division drops the milliseconds, so 1500 ms gives 1.
     */
    static long getSystemTimeInSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** "wifi", "mobile" or "none". */
    static String getConnectionType() {
        // Needs getInstance to have run. A missing service, no active network or a disconnected
        // one all give none, and any connected type other than Wi-Fi gives mobile.
        ConnectivityManager manager = (ConnectivityManager) instance.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    String getManufacture() {
        return Build.MANUFACTURER;
    }

    String getModel() {
        return Build.MODEL;
    }

    String getOS() {
        return "android";
    }

    String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    String getCountry() {
        return Locale.getDefault().getCountry();
    }

    String getLocale() {
        return Locale.getDefault().getLanguage();
    }

    /** Offset from UTC in seconds, daylight saving included. */
    int getTimezoneOffset() {
        // getOffset returns milliseconds, so a zone five hours behind UTC gives -18000000 / 1000 =
        // -18000.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    String getTimezoneId() {
        return TimeZone.getDefault().getID();
    }

    String getCarrierName() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    /** A random id made on the first call and kept in the preferences. */
    String getDeviceId() {
        String deviceId = PreferenceStorage.getString(context, BeMetrics.DATA_PREFERENCE, BeMetrics.DEVICE_ID_KEY);
        // An empty stored value counts as absent, so a new id is made and stored.
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            PreferenceStorage.putString(context, BeMetrics.DATA_PREFERENCE, BeMetrics.DEVICE_ID_KEY, deviceId);
        }
        return deviceId;
    }

    String getDeviceName() {
        return Build.DEVICE;
    }

    /** No advertising id service is linked into the app. */
    String getGaidId() {
        return "";
    }

    int getScreenHeight() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    int getScreenWidth() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    String getBundle() {
        return context.getPackageName();
    }
}
