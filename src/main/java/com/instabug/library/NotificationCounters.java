/*
 * Immutable value holder for four lists of order badge data, split into current and archived
 * orders and into count badges and digital badges. Equality, hashing and the text form all cover
 * every list field, so two instances with equal lists compare equal. A bitmask copy helper and a
 * bitmask constructor let callers supply only some fields. The copy keeps the source's value where
 * a bit is set, while the constructor nulls a field where a bit is set.
 */
package com.instabug.library;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationCounters {

    public final List<OrderWithBadgeCount> currentOrdersBadgeAmounts;

    public final List<OrderWithBadgeCount> archivedOrdersBadgeAmounts;

    public final List<OrderDigitalBadge> currentOrdersDigitalBadges;

    public final List<OrderDigitalBadge> archivedOrdersDigitalBadges;


    public NotificationCounters(
            List<OrderWithBadgeCount> currentOrdersBadgeAmounts,
            List<OrderWithBadgeCount> archivedOrdersBadgeAmounts,
            List<OrderDigitalBadge> currentOrdersDigitalBadges,
            List<OrderDigitalBadge> archivedOrdersDigitalBadges
    ) {
        this.currentOrdersBadgeAmounts = currentOrdersBadgeAmounts;
        this.archivedOrdersBadgeAmounts = archivedOrdersBadgeAmounts;
        this.currentOrdersDigitalBadges = currentOrdersDigitalBadges;
        this.archivedOrdersDigitalBadges = archivedOrdersDigitalBadges;
    }

    /**
     * Builds a new instance in which each set mask bit replaces the passed argument with the
     * matching field of counters: bit 1 is current counts, 2 archived counts, 4 current digital
     * badges and 8 archived digital badges. For example, mask 5 takes the first and third lists
     * from counters and uses the passed second and fourth lists.
     */
    public static NotificationCounters copy$default(
            NotificationCounters counters,
            List currentOrdersBadgeAmounts,
            List archivedOrdersBadgeAmounts,
            List currentOrdersDigitalBadges,
            List archivedOrdersDigitalBadges,
            int mask
    ) {
        if ((mask & 1) != 0) {
            currentOrdersBadgeAmounts = counters.currentOrdersBadgeAmounts;
        }

        if ((mask & 2) != 0) {
            archivedOrdersBadgeAmounts = counters.archivedOrdersBadgeAmounts;
        }

        if ((mask & 4) != 0) {
            currentOrdersDigitalBadges = counters.currentOrdersDigitalBadges;
        }

        if ((mask & 8) != 0) {
            archivedOrdersDigitalBadges = counters.archivedOrdersDigitalBadges;
        }

        return new NotificationCounters(currentOrdersBadgeAmounts, archivedOrdersBadgeAmounts,
                currentOrdersDigitalBadges, archivedOrdersDigitalBadges);
    }

    /**
     * Uses the same bit layout as the copy helper, but a set bit forces that field to null instead
     * of keeping a value; mask 0 stores all four arguments as given.
     */
    public NotificationCounters(
            List currentOrdersBadgeAmounts,
            List archivedOrdersBadgeAmounts,
            List currentOrdersDigitalBadges,
            List archivedOrdersDigitalBadges,
            int mask
    ) {
        if ((mask & 1) != 0) {
            currentOrdersBadgeAmounts = null;
        }

        if ((mask & 2) != 0) {
            archivedOrdersBadgeAmounts = null;
        }

        if ((mask & 4) != 0) {
            currentOrdersDigitalBadges = null;
        }

        if ((mask & 8) != 0) {
            archivedOrdersDigitalBadges = null;
        }

        this.currentOrdersBadgeAmounts = currentOrdersBadgeAmounts;
        this.archivedOrdersBadgeAmounts = archivedOrdersBadgeAmounts;
        this.currentOrdersDigitalBadges = currentOrdersDigitalBadges;
        this.archivedOrdersDigitalBadges = archivedOrdersDigitalBadges;
    }

    public NotificationCounters() {
        // Mask 15 sets all four bits, so every field starts as null.
        this(null, null, null, null, 15);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationCounters)) {
            return false;
        } else {
            NotificationCounters counters = (NotificationCounters) other;
            // Fields are compared null-safely, so two null lists count as equal.
            if (!Intrinsics.areEqual(this.currentOrdersBadgeAmounts, counters.currentOrdersBadgeAmounts)) {
                return false;
            } else if (!Intrinsics.areEqual(this.archivedOrdersBadgeAmounts, counters.archivedOrdersBadgeAmounts)) {
                return false;
            } else if (!Intrinsics.areEqual(this.currentOrdersDigitalBadges, counters.currentOrdersDigitalBadges)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.archivedOrdersDigitalBadges, counters.archivedOrdersDigitalBadges);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the four list hashes with multiplier 31 and treats null as 0; with all fields null
        // the result is 0, which agrees with equals for such instances.
        int result = (currentOrdersBadgeAmounts == null ? 0 : currentOrdersBadgeAmounts.hashCode()) * 31;
        result = (result + (archivedOrdersBadgeAmounts == null ? 0 : archivedOrdersBadgeAmounts.hashCode())) * 31;
        result = (result + (currentOrdersDigitalBadges == null ? 0 : currentOrdersDigitalBadges.hashCode())) * 31;
        return result + (archivedOrdersDigitalBadges != null ? archivedOrdersDigitalBadges.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Each list is appended through its own toString, and a null field prints as null.
        StringBuilder builder = new StringBuilder("NotificationCounters(currentOrdersBadgeAmounts=")
                .append(this.currentOrdersBadgeAmounts)
                .append(", archivedOrdersBadgeAmounts=")
                .append(this.archivedOrdersBadgeAmounts)
                .append(", currentOrdersDigitalBadges=")
                .append(this.currentOrdersDigitalBadges)
                .append(", archivedOrdersDigitalBadges=");
        return builder.append(this.archivedOrdersDigitalBadges).append(')').toString();
    }
}
