/*
 * Mutable event with chaining setters. toJson writes the name under "event" and the date under
 * "date": name "tap" and date 5 give {"event":"tap","date":5}.
 */
package com.instabug.library.user;

import org.json.JSONException;
import org.json.JSONObject;

/** An event the app logged for the current user; it goes with the next report. */
public class UserEvent {
    public String name;
    public long date;

    public UserEvent setName(String name) {
        this.name = name;
        return this;
    }

    public UserEvent setDate(long date) {
        this.date = date;
        return this;
    }

    public JSONObject toJson() throws JSONException {
        // A null name leaves out the "event" key, because JSONObject.put removes a key set to
        // null.
        return new JSONObject().put("event", name).put("date", date);
    }
}
