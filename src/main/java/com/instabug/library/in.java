package com.instabug.library;

/** The calendar screen's presenter as CalendarFragment calls it. */
public interface in {
    /** The view is set up: start showing the calendar. */
    void observeModel();

    /** The cancel menu item was picked. */
    void onClose();

    /** Whether the create-order menu is shown. */
    boolean hasSelectedRange();

    /** A list item (a day) was tapped. */
    void onItemSelected(SizedMatchable item, android.view.View... sharedTransitionViews);
}
