/*
 * Defines pluggable equality and hashing: subclasses supply valuesEqual and hashOf, and the final
 * safeEquals settles same references and nulls before delegating. Two singleton strategies are
 * provided, one using equals and hashCode, the other using reference identity.
 */
package com.instabug.library;

import java.io.Serializable;

public abstract class Equivalence<T> {
    /**
     * Null-safe comparison: the same reference is equivalent, a single null is not,
     * otherwise {@link #valuesEqual} decides.
     */
    public final boolean safeEquals(T first, T second) {
        if(first == second) {
            return true;
        } else if(first == null || second == null) {
            return false;
        }
        return valuesEqual(first, second);
    }

    public abstract boolean valuesEqual(T a, T b);

    public abstract int hashOf(T t);

    public static final class EqualsEquivalence extends Equivalence<Object>
            implements Serializable {
        public static final EqualsEquivalence INSTANCE = new EqualsEquivalence();

        @Override
        public boolean valuesEqual(Object a, Object b) {
            // When reached through safeEquals, both arguments are non-null, so the equals call
            // cannot receive null.
            return a.equals(b);
        }

        @Override
        public int hashOf(Object value) {
            return value.hashCode();
        }
    }

    public static final class IdentityEquivalence extends Equivalence<Object>
            implements Serializable {
        public static final IdentityEquivalence INSTANCE = new IdentityEquivalence();

        @Override
        public boolean valuesEqual(Object a, Object b) {
            // Returning false works because safeEquals already returned true for the same
            // reference, so through safeEquals two distinct objects are never equivalent.
            return false;
        }

        @Override
        public int hashOf(Object value) {
            return System.identityHashCode(value);
        }
    }
}
