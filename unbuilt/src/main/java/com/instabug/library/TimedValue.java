/*
 * Record with a time, a value and an optional name, read from and written to JSON.
 */
package com.instabug.library;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimedValue extends TimedRecord {

    public String value;
    public String name;

    /**
     * Reads each array element into a TimedValue. "t" and "v" are required, and getDouble and
     * getString throw JSONException when they are missing. "name" is read only when present. For
     * example, [{"t":1.5,"v":"a"}] gives one item with time 1.5, value "a" and name null. The
     * queue keeps array order.
     */
    public static Collection<TimedRecord> parseList(JSONArray jSONArray) throws JSONException {
        ConcurrentLinkedQueue<TimedRecord> concurrentLinkedQueue = new ConcurrentLinkedQueue<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            TimedValue item = new TimedValue();
            item.time = jSONObject.getDouble("t");
            item.value = jSONObject.getString("v");
            if (jSONObject.has("name")) {
                item.name = jSONObject.getString("name");
            }
            concurrentLinkedQueue.add(item);
        }
        return concurrentLinkedQueue;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // The key "name" is added only when non-null, so a record parsed without a name is written
        // back without one.
        JSONObject json = baseJson(value);
        String str = name;
        if (str != null) {
            json.put("name", str);
        }
        return json;
    }
}
