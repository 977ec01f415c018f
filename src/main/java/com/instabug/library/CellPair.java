/*
 * Immutable, serializable pair of two values. Equality and hashing use both components and treat
 * null components as equal to each other.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class CellPair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public CellPair(A a, B b) {
        this.first = a;
        this.second = b;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CellPair)) {
            return false;
        }
        CellPair cellPair = (CellPair) obj;
        // Intrinsics.areEqual compares null safely, so two pairs whose first components are both
        // null can still be equal.
        return Intrinsics.areEqual(this.first, cellPair.first) && Intrinsics.areEqual(this.second, cellPair.second);
    }

    @Override
    public int hashCode() {
        A a = this.first;
        // A null component counts as 0. For example, first null and second with hash 5 gives 0 *
        // 31 + 5 = 5.
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        return hashCode + (b != null ? b.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Gives, for example, "(a, null)" when second is null.
        return new StringBuilder().append('(').append(this.first).append(", ").append(this.second).append(')').toString();
    }
}
