/*
 * Declares a start call, a view teardown and a height report, all as plain calls with no results.
 */
package com.instabug.library;

/** Presenter of a paper ticket page (PaperTicketFragment): started on view created (d). */
public interface es2 {
    void d();

    void onDestroyView();

    /** The ticket's sections are laid out: this is where the last one ends. */
    void updateTicketHeight(int height);
}
