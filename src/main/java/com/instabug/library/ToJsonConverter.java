package com.instabug.library;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public interface ToJsonConverter {
    /**
     * Converts the given elements to a json array
     *
     * @param elements     elements to convert
     * @return The {@link JSONArray} result of the conversion.
     * @throws JSONException Throws on any conversion errors.
     */
    JSONArray toJson(List<ConvertibleItem> elements) throws JSONException;
}
