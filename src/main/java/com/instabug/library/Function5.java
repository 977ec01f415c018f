/*
 * Marker interface that types a five-argument function returning R and adds nothing to Kotlin's
 * Function.
 */
package com.instabug.library;

import kotlin.Function;
public interface Function5<P1, P2, P3, P4, P5, R> extends Function<R> {
}
