package com.solderio.MyCreditTracker;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Records the events that the app hands the Flurry library, as "name {parameters}"; a timed
 * event's start and end as "name timed" and "name ended".
 */
@Implements(FlurryAgent.class)
public class FlurryEvents {

    public static final List<String> logged = new ArrayList<>();

    @Implementation
    protected static FlurryEventRecordStatus logEvent(String eventId, Map<String, String> parameters) {
        synchronized (logged) {
            logged.add(eventId + " " + new java.util.TreeMap<>(parameters));
        }
        return FlurryEventRecordStatus.kFlurryEventRecorded;
    }

    @Implementation
    protected static FlurryEventRecordStatus logEvent(String eventId, Map<String, String> parameters, boolean timed) {
        return logEvent(eventId + (timed ? " timed" : ""), parameters);
    }

    @Implementation
    protected static void endTimedEvent(String eventId, Map<String, String> parameters) {
        logEvent(eventId + " ended", parameters);
    }
}
