/*
 * Immutable value holder for three NotificationIndicator instances, a combined one plus
 * current-orders and archived-orders ones, with value equality over all three fields, a matching
 * hash and a readable string form.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class MenuNotificationIndicators {
    public final NotificationIndicator combinedIndicator;
    public final NotificationIndicator currentOrdersIndicator;
    public final NotificationIndicator archivedOrdersIndicator;

  public MenuNotificationIndicators(NotificationIndicator combinedNotificationIndicator,
                                    NotificationIndicator currentOrdersNotificationIndicator,
                                    NotificationIndicator archivedOrdersNotificationIndicator) {
        super();
        this.combinedIndicator = combinedNotificationIndicator;
        this.currentOrdersIndicator = currentOrdersNotificationIndicator;
        this.archivedOrdersIndicator = archivedOrdersNotificationIndicator;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof MenuNotificationIndicators)) {
            return false;
        }
        MenuNotificationIndicators menuNotificationIndicators = (MenuNotificationIndicators)object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so fields
        // are compared in order and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.combinedIndicator,menuNotificationIndicators.combinedIndicator))
            return false;
        if (!Intrinsics.areEqual(this.currentOrdersIndicator,menuNotificationIndicators.currentOrdersIndicator))
            return false;
        if (!Intrinsics.areEqual(this.archivedOrdersIndicator,menuNotificationIndicators.archivedOrdersIndicator))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in field order; with field hashes 1, 2 and 3 the result is
        // (1*31+2)*31+3 = 1026, so swapping two fields changes the hash.
        int result = this.combinedIndicator.hashCode();
        result = result * 31 + this.currentOrdersIndicator.hashCode();
        result = result * 31 + this.archivedOrdersIndicator.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The output labels fields by their constructor parameter names, not by the shorter field
        // names.
        StringBuilder stringBuilder = new StringBuilder("MenuNotificationIndicators(combinedNotificationIndicator=");
        stringBuilder.append(this.combinedIndicator);
        stringBuilder.append(", currentOrdersNotificationIndicator=");
        stringBuilder.append(this.currentOrdersIndicator);
        stringBuilder.append(", archivedOrdersNotificationIndicator=");
        stringBuilder.append(this.archivedOrdersIndicator);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
