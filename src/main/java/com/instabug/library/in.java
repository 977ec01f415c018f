package com.instabug.library;

/** The calendar screen's presenter as CalendarFragment calls it. */
public interface in {
    /** The view is set up: start showing the calendar. */
    void d();

    /** The cancel menu item was picked. */
    void s1();

    /** Whether the create-order menu is shown. */
    boolean y1();
}
