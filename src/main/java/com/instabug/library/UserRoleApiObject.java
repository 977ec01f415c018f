/*
 * Wraps one role string from the API's roles list. a() is the only read access, and equals,
 * hashCode and toString all go through that single field, so instances work as set members or map
 * keys by role.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value object holding an optional role. Equality and hash depend only on role, so two instances
 * with a null role are equal.
 */
public final class UserRoleApiObject {
    private final String role;

    public UserRoleApiObject() {
        role = null;
    }

    public final String a() {
        return role;
    }

    public UserRoleApiObject(String role) {
        this.role = role;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserRoleApiObject)) {
            return false;
        }
        UserRoleApiObject other = (UserRoleApiObject) o;
        // Intrinsics.areEqual is null-aware: null against "x" is false, and null against null is
        // true.
        if (!Intrinsics.areEqual(role, other.role)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String role = this.role;
        // A null role hashes to 0, which matches equals treating two null roles as equal.
        return role == null ? 0 : role.hashCode();
    }

    @Override
    public String toString() {
        return "UserRoleApiObject(role=" + role + ')';
    }
}
