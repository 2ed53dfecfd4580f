/*
 * Flow item that reads a minimum and maximum delay from its flow content. Class-wide defaults set
 * through setDefaultTimeInterval seed each parse. "delay" entries in the items array then
 * overwrite those values in order. A copy constructor duplicates an item and shares its content.
 */
package com.obrinex.sadmanager.flow;

import com.obrinex.utils.Logger;

import io.reactivex.annotations.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * the class realize logic for intervals
 */

public class DelayItem extends FlowItem {
    private static String TAG = "eco-flow-delayitem";
    private long maxTimeInterval;
    private long minTimeInterval;
    /**
     * Shared by every DelayItem. Only setDefaultTimeInterval changes them, and they stay 0 until
     * it does.
     */
    private static long defaultMaxTimeInterval;
    private static long defaultMinTimeInterval;

    public long getMaxTimeInterval() {
        return maxTimeInterval;
    }

    public void setMaxTimeInterval(long maxTimeInterval) {
        this.maxTimeInterval = maxTimeInterval;
    }

    public long getMinTimeInterval() {
        return minTimeInterval;
    }

    public void setMinTimeInterval(long minTimeInterval) {
        this.minTimeInterval = minTimeInterval;
    }

    /**
     * A null argument keeps the current defaults, and a missing "min" or "max" key sets that
     * default to 0.
     */
    public static void setDefaultTimeInterval(JSONObject defaultTimeInterval) {
        if (defaultTimeInterval == null)
            return;
        defaultMaxTimeInterval = defaultTimeInterval.optInt("max", 0);
        defaultMinTimeInterval = defaultTimeInterval.optInt("min", 0);
    }

    DelayItem(@NonNull String id) {
        super(id);
    }

    public DelayItem(DelayItem item) {
        super(item.getId());
        this.maxTimeInterval = item.maxTimeInterval;
        this.minTimeInterval = item.minTimeInterval;
        this.defaultMaxTimeInterval = defaultMaxTimeInterval;
        this.defaultMinTimeInterval = defaultMinTimeInterval;
        // The copy shares the same FlowContent object, so content added to one item shows in the
        // other.
        this.flowContent = item.flowContent;
        setFlowType(item.getFlowType());
        setIndex(item.getIndex());
    }

    @Override
    public void setContent(@NonNull JSONObject flowContent) {
        super.setContent(flowContent);

        // Reset to the defaults first, so a parse without delay data does not keep values from an
        // earlier call.
        minTimeInterval = defaultMinTimeInterval;
        maxTimeInterval = defaultMaxTimeInterval;

        try {
            // A missing "items" array throws here and leaves the defaults in place.
            JSONArray jsonAdObjects = flowContent.getJSONArray("items");
            for (int i = 0; i < jsonAdObjects.length(); i++) {
                JSONObject jsonObject = jsonAdObjects.getJSONObject(i);

                if (jsonObject.has("type") && jsonObject.getString("type").equals("delay")) {
                    JSONObject timeInterval = null;

                    if (jsonObject.has("time_interval")) {
                        timeInterval = jsonObject.getJSONObject("time_interval");
                    }

                    // A delay entry without time_interval ends the scan, so later entries are
                    // never read.
                    if (timeInterval == null) {
                        break;
                    }

                    // Example: {"min":5} gives min 5 and max 0, {"max":10} gives min 0 and max 10,
                    // and {} keeps both current values.
                    minTimeInterval = timeInterval.has("min") ? timeInterval.getInt("min") : timeInterval.has("max") ? 0 : minTimeInterval;
                    maxTimeInterval = timeInterval.has("max") ? timeInterval.getInt("max") : timeInterval.has("min") ? 0 : maxTimeInterval;
                }
            }
        } catch (JSONException e) {
            Logger.e(TAG, "error parsing delay");
        } finally {
            Logger.d(TAG, String.format("minTimeInterval = %d, maxTimeInterval = %d", minTimeInterval, maxTimeInterval));
        }
    }


}
