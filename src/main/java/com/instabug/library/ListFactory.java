/*
 * Gathers thin static forwards to Kotlin standard library and coroutines functions so Java code
 * can call them directly. Nothing here holds state, and the private constructor prevents
 * instances.
 */
package com.instabug.library;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Kotlin standard library and coroutines helpers that the shrinker merged into one class under this
 * name; each member calls the library's own function.
 */
public final class ListFactory {
    private ListFactory() {
    }

    /**
     * listOf, of and listOfElements behave alike: each returns a fixed-size list view over the
     * varargs array, so it cannot grow and a write to the array shows in it.
     */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return ArraysKt.asList(elements);
    }

    @SafeVarargs
    public static <T> List<T> of(T... elements) {
        return ArraysKt.asList(elements);
    }

    @SafeVarargs
    public static <T> List<T> listOfElements(T... elements) {
        return ArraysKt.asList(elements);
    }

    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... elements) {
        // Makes a new list of the non-null elements in their order; all-null or no elements give
        // an empty list.
        return ArraysKt.filterNotNull(elements);
    }

    /**
     * Elements are added to the returned builder, then build must be called once to make it
     * read-only; adding after build throws.
     */
    public static <T> List<T> createListBuilder() {
        return CollectionsKt.createListBuilder();
    }

    public static <T> List<T> build(List<T> builder) {
        return CollectionsKt.build(builder);
    }

    /**
     * Gives an initial HashMap capacity large enough to hold expectedSize entries without
     * resizing.
     */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /**
     * Negative when a is smaller, zero when equal, positive when larger.
     */
    public static int compare(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    /**
     * Throws NullPointerException with expression in its message when value is null, and otherwise
     * does nothing.
     */
    public static void checkNotNull(Object value, String expression) {
        Intrinsics.checkNotNull(value, expression);
    }

    /**
     * Rounds to the nearest int, with ties going up. NaN throws IllegalArgumentException, and
     * values outside the int range clamp to its ends.
     */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /**
     * Starts collecting flow in scope and returns the Job; cancelling the Job or the scope stops
     * the collection.
     */
    public static <T> Job launchIn(Flow<? extends T> flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }
}
