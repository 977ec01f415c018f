package com.instabug.library;

/**
 * Captures an object store.
 */
public interface KeyValueStore {

    void put(String key, JsValue value);

    boolean contains(String key);

    JsValue get(String key);

}
