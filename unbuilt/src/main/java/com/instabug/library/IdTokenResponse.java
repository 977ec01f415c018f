/*
 * Parses a JSON token response into the idToken, refreshToken and expiresIn fields, passing the
 * strings through StringUtils.normalize, and returns itself so the call can be chained.
 */
package com.instabug.library;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdTokenResponse implements JsonParsable {
        public String idToken;
        public String refreshToken;
        public long expiresIn;

        @Override
        public final JsonParsable fromJson(String jsonString) throws SdkException {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                idToken = StringUtils.normalize(jsonObject.optString("idToken", null));
                StringUtils.normalize(jsonObject.optString("displayName", null));
                StringUtils.normalize(jsonObject.optString("email", null));
                refreshToken = StringUtils.normalize(jsonObject.optString("refreshToken", null));
                // A missing expiresIn becomes 0.
                expiresIn = jsonObject.optLong("expiresIn", 0L);
                return this;
            } catch (JSONException | NullPointerException e) {
                // A JSONException or NullPointerException raised while parsing surfaces as an
                // SdkException built by ParseErrors, with the raw input string attached.
                throw ParseErrors.wrap(e, "xx6", jsonString);
            }
        }
    }
