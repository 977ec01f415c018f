/*
 * Joins a Kotlin property with a function from T to V, and exposes through b() a nested type that
 * is likewise such a function.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface lq1<T, V> extends KProperty<V>, Function1<T, V> {
    a<T, V> b();

    interface a<T, V> extends gq1, Function1<T, V> {
    }
}
