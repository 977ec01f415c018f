/*
 * Immutable value pairing a user id with a badge count, with equals, hashCode and toString all
 * derived from both fields; Intrinsics.areEqual lets two null ids match.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class s61 {
    public final String a;
    public final int b;

    public s61(String orderedByUserId, int badgeCount) {
        this.a = orderedByUserId;
        this.b = badgeCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof s61)) {
            return false;
        }
        s61 that = (s61) other;
        if (!Intrinsics.areEqual(a, that.a)) {
            return false;
        }
        return b == that.b;
    }

    @Override
    public int hashCode() {
        String userId = this.a;
        // A null id hashes as 0, so (null, 3) gives 3 while ("x", 3) gives "x".hashCode() * 31 +
        // 3.
        return (userId == null ? 0 : userId.hashCode()) * 31 + b;
    }

    @Override
    public String toString() {
        return new StringBuilder("ForemenSiteWithBadgeCount(orderedByUserId=").append((Object) a).append(", badgeCount=")
                .append(b).append(')').toString();
    }
}
