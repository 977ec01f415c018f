/*
 * Passes every call straight to an injected Gson instance, so Gson's own null handling and
 * exceptions reach callers unchanged.
 */
package com.instabug.library;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's JSON parser: one Gson instance shared by the preferences, the socket events and the
 * models that keep JSON.
 */
public final class GsonParser {
    private final Gson gson;

    public GsonParser(Gson gson) {
        this.gson = gson;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * This overload takes a Type, which serves generic targets such as lists that a Class cannot
     * express.
     */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
