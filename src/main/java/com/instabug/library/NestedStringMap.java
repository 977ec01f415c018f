/*
 * Wraps a map from string keys to inner string-to-string maps, stored as given.
 */
package com.instabug.library;

import java.util.Map;

public final class NestedStringMap {
    public final Map<String, Map<String, String>> entries;

    public NestedStringMap(Map<String, Map<String, String>> map) {
        this.entries = map;
    }
}
