/*
 * Parses a JSON object, given an xu5 client config, into an fi3.
 */
package com.instabug.library;

import org.json.JSONException;
import org.json.JSONObject;

public interface ii3 {
    fi3 parse(xu5 clientConfig, JSONObject json) throws JSONException;
}
