/*
 * Immutable record with a non-empty key and tag, timing fields and three optional values plus a
 * flag. The constructor validates its input, and each with* method returns a new record with some
 * fields replaced. Because every copy goes back through the constructor, the same checks run again
 * on each copy.
 */
package com.instabug.library;

public final class SyncRecord {
    public final String key;
    public final String tag;
    public final long startTime;
    public final long endTime;
    public final long createdAt;
    public final long updatedAt;
    public final long ttl;
    public final Long firstValue;
    public final Long secondValue;
    public final Long thirdValue;
    public final Boolean flag;

    /**
     * Rejects an empty key or tag and a negative startTime, endTime, createdAt or ttl by throwing
     * IllegalArgumentException. updatedAt and the nullable fields are not checked.
     */
    public SyncRecord(String str, String str2, long j, long j2, long j3, long j4, long j5, Long l, Long l2, Long l3, Boolean bool) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str2);
        com.google.android.gms.common.internal.Preconditions.checkArgument(j >= 0);
        com.google.android.gms.common.internal.Preconditions.checkArgument(j2 >= 0);
        com.google.android.gms.common.internal.Preconditions.checkArgument(j3 >= 0);
        com.google.android.gms.common.internal.Preconditions.checkArgument(j5 >= 0);
        this.key = str;
        this.tag = str2;
        this.startTime = j;
        this.endTime = j2;
        this.createdAt = j3;
        this.updatedAt = j4;
        this.ttl = j5;
        this.firstValue = l;
        this.secondValue = l2;
        this.thirdValue = l3;
        this.flag = bool;
    }

    /**
     * Replaces only updatedAt, which the constructor does not check, so a negative value is
     * accepted.
     */
    public final SyncRecord withUpdatedAt(long j) {
        return new SyncRecord(this.key, this.tag, this.startTime, this.endTime, this.createdAt, j, this.ttl, this.firstValue, this.secondValue, this.thirdValue, this.flag);
    }

    /**
     * Sets ttl to j, which must be non-negative, and sets firstValue to j2 boxed. All other fields
     * carry over.
     */
    public final SyncRecord withExpiry(long j, long j2) {
        return new SyncRecord(this.key, this.tag, this.startTime, this.endTime, this.createdAt, this.updatedAt, j, Long.valueOf(j2), this.secondValue, this.thirdValue, this.flag);
    }

    /**
     * Replaces secondValue with l and thirdValue with l2. firstValue, ttl and all timing fields
     * are kept.
     */
    public final SyncRecord withOptions(Long l, Long l2, Boolean bool) {
        // A false flag is stored as null
        Boolean bool2 = (bool == null || bool.booleanValue()) ? bool : null;
        return new SyncRecord(this.key, this.tag, this.startTime, this.endTime, this.createdAt, this.updatedAt, this.ttl, this.firstValue, l, l2, bool2);
    }
}
