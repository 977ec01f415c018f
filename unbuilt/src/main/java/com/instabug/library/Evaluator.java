package com.instabug.library;

/**
 * Produces a value for an owner object and a property reference.
 */
public interface Evaluator<T, V> {
    V evaluate(T tBlob, PropertyRef<?> feature);
}
