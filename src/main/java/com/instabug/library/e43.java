package com.instabug.library;

/** Data access for the orderMetaData table of HistoryDatabase; its queries come with the screens that call them. */
public abstract class e43 {
    /** Keeps when the order's chat was last opened (epoch milliseconds, UTC). */
    public abstract void updateLastOpened(String orderId, long lastOpenedOrderMessages);
}
