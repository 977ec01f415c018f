package com.instabug.library;

import java.util.HashMap;
import java.util.Map;

public class TypedMap {

    public Map<String, Integer> values;

    public TypedMap(int variant) {
        if (variant != 1) {
            if (variant != 2) {
                this.values = new HashMap<>();
                return;
            }
            this.values = new CompactMap<>();
            return;
        }
        this.values = new HashMap<>();
    }

    /**
     * Returns the stored value only when it is of the same type as the default.
     */
    public Object getOrDefault(String str, Object defaultValue) {
        Object value = this.values.get(str);
        return (value != null && value.getClass().isInstance(defaultValue)) ? value : defaultValue;
    }
}
