/*
 * Metric sample with a value and an optional total, written to JSON through createJson and rebuilt
 * from a JSON array. Total is written only when it is positive. When reading, "v" and "t" are
 * required and "total" is optional.
 */
package com.instabug.library;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DurationMetric extends MetricSample {

    public long value;
    public long total;

    public DurationMetric(long value) {
        this.value = value;
    }

    public DurationMetric(long value, long total) {
        this.value = value;
        this.total = total;
    }

     @Override
     public JSONObject toJson() throws JSONException {
        JSONObject json = createJson(value);
        // A zero or negative total is left out, so it reads back as 0; for example, a total of -5
        // round-trips to 0.
        if (total > 0) {
            json.put("total", total);
        }
        return json;
    }

     public static Collection<MetricSample> fromJsonArray(JSONArray jsonArray) throws JSONException {
        // The queue keeps the elements in array order.
        ConcurrentLinkedQueue<MetricSample> items = new ConcurrentLinkedQueue<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // getLong and getDouble throw JSONException for a missing key, so one bad element
            // aborts the whole array.
            DurationMetric durationMetric = new DurationMetric(jsonObject.getLong("v"));
            if (jsonObject.has("total")) {
               durationMetric.total = jsonObject.getLong("total");
            }
            durationMetric.time = jsonObject.getDouble("t");
            items.add(durationMetric);
        }
        return items;
    }
}
