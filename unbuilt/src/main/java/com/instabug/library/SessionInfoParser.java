/*
 * Parses a JSON string, stores the normalized "sessionInfo" field on this parser and returns the
 * parser itself.
 */
package com.instabug.library;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the session info from a JSON response.
 */
public final class SessionInfoParser implements ResponseParser {
    public String sessionInfo;

    @Override
    public final ResponseParser parse(String str) throws SdkException {
        try {
            JSONObject jSONObject = new JSONObject(str);
            this.sessionInfo = TextUtil.normalize(jSONObject.optString("sessionInfo", (String) null));
            return this;
        } catch (JSONException | NullPointerException e) {
            // A JSONException or NullPointerException from parsing is rethrown through
            // ParseExceptions.wrap together with the raw input.
            throw ParseExceptions.wrap(e, "ux6", str);
        }
    }
}
