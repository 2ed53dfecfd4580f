package com.obrinex.analytics;

import java.util.Map;

/**
 * Logs the app's own events to every analytic (Flurry, BeMetrics) and to the banner spaces.
 */
public interface LoggerApi {

    void logEvent(String eventName);

    void logEvent(String eventName, Map<String, ?> params);
}
