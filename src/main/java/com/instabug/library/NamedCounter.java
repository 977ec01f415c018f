/*
 * Pairs a name with an atomically updated long whose starting value must be positive.
 */
package com.instabug.library;

import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class NamedCounter {
    public static final Logger LOGGER = Logger.getLogger(NamedCounter.class.getName());
    public final AtomicLong count = new AtomicLong();
    public final String name;

    /**
     * Non-static inner class, so each Lease belongs to an enclosing counter instance; it only
     * records an expiry value.
     */
    public final class Lease {
        public final long expiresAt;

        public Lease(long j) {
            this.expiresAt = j;
        }
    }

    public NamedCounter(String str, long j) {
        // Zero or a negative start value fails here with IllegalArgumentException, before any
        // field is set.
        Preconditions.checkArgument(j > 0, "value must be positive");
        this.name = str;
        this.count.set(j);
    }
}
