/*
 * A callback taking a value plus an i20 continuation, returning Object.
 */
package com.instabug.library;

import kotlin.Unit;

public interface c41<T> {
    Object a(T t, i20<? super Unit> continuation);
}
