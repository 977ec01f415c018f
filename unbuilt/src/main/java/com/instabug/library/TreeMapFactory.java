/*
 * Factory producing a new, empty TreeMap on every get call.
 */
package com.instabug.library;

import java.util.TreeMap;

public class TreeMapFactory implements ObjectFactory<Object> {
    public TreeMapFactory(FactoryProvider provider) {
    }

    @Override
    public Object get() {
        return new TreeMap<>();
    }
}
