/*
 * A model that can be written out as JSON text and filled in again from that text. Either step may
 * throw JSONException.
 */
package com.instabug.library.internal.storage.cache;

import org.json.JSONException;

/** A cached model that is stored as JSON text and read back from it. */
public interface Cacheable {
    String toJson() throws JSONException;

    void fromJson(String json) throws JSONException;
}
