/*
 * Converts a T, together with its Type and a context, into a NumberLike.
 */
package com.instabug.library;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {
    NumberLike serialize(T obj, Type type, EmptyMarker jsonSerializationContext);
}
