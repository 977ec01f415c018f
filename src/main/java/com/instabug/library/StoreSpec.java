/*
 * An immutable description of one stored preference. It pairs the key with a fallback value and
 * the type its JSON is read back as.
 */
package com.instabug.library;

import java.lang.reflect.Type;

/**
 * One stored preference: its key, the value read when nothing is stored, and the type its JSON is
 * read back as (null: the default value's class).
 */
public class StoreSpec<T> {
    public final String key;
    public final T defaultValue;
    public final Type type;

    public StoreSpec(String key, T defaultValue, Type type) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
    }
}
