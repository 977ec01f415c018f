/*
 * Keeps named numeric counters in a map, each set to zero when it is registered.
 */
package com.instabug.library;

import java.util.HashMap;
import java.util.Map;

public final class MetricStore {
    public final Map<String, Double> counters = new HashMap();

    public final synchronized void register(String str) {
        // Registering a name that already exists resets its counter to 0.0.
        this.counters.put(str, Double.valueOf(0.0d));
    }
}
