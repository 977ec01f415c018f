/*
 * Holds message and order statistics and gives them value semantics: equality, hash and string
 * form all use both fields, and either field may be null.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerStatistics {
    private MessageStatistics messages;

    private OrderStatistics orders;

    public final MessageStatistics getMessages() {
        return messages;
    }

    public final OrderStatistics getOrders() {
        return orders;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerStatistics)) {
            return false;
        }
        CustomerStatistics otherStatistics = (CustomerStatistics)other;
        // Intrinsics.areEqual is null-safe: two nulls match, and otherwise the left value's equals
        // decides.
        if (!Intrinsics.areEqual(messages, otherStatistics.messages)) {
            return false;
        }
        if (!Intrinsics.areEqual(orders, otherStatistics.orders)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // When hashCode is overridden, override equals as well
        int result = messages == null ? 0 : messages.hashCode();
        // Standard 31-multiplier combination; for example, messages hashing to 2 and orders to 5
        // give 2 * 31 + 5 = 67, while a null field contributes 0.
        result = result * 31;
        result = result + (orders == null ? 0 : orders.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder string =
            new StringBuilder("CustomerStatisticsApiObject(messages=");
        string.append(messages);
        string.append(", orders=");
        string.append(orders);
        string.append(')');
        return string.toString();
    }
}
