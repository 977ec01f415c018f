/*
 * Contract for objects that render themselves as a JSON string; implementations may throw
 * JSONException while building it.
 */
package com.instabug.library;

import org.json.JSONException;

public interface JsonSerializable {
    String toJson() throws JSONException;
}
