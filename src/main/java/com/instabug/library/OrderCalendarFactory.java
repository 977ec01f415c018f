/*
 * Singleton store entry holding a Boolean under the key accepted_terms_and_conditions, with false
 * as its default.
 */
package com.instabug.library;

public final class OrderCalendarFactory extends StoreSpec<Boolean> {
    public static final OrderCalendarFactory INSTANCE;

    static {
        INSTANCE = new OrderCalendarFactory();
    }

    public OrderCalendarFactory() {
        super("accepted_terms_and_conditions", Boolean.FALSE, null);
    }
}
