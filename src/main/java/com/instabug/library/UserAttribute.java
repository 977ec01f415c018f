/*
 * An immutable holder for one attribute row.
 */
package com.instabug.library;

/** One user attribute as the SDK's database keeps it. */
public class UserAttribute {
    public final String key;
    public final String value;
    public final String uuid;
    public final boolean isAnonymous;
    public final int type;
    /**
     * A boxed Long, so a missing expiry can be null.
     */
    public final Long expiry;

    public UserAttribute(String key, String value, String uuid, boolean isAnonymous, int type, Long expiry) {
        this.key = key;
        this.value = value;
        this.uuid = uuid;
        this.isAnonymous = isAnonymous;
        this.type = type;
        this.expiry = expiry;
    }
}
