/*
 * Each method is a one-way call from the screen; none returns a value, so the presenter handles
 * events through its own state and view.
 */
package com.instabug.library;

/** Presenter of a tickets screen (TicketsFragment): started on view created (d), released with the view (l). */
public interface o14 {
    /** Opens the safety warnings. */
    void a();

    /** Opens the general conditions of sale. */
    void c();

    void d();

    void l();

    void onBackPressed();

    /** The detail scroll container was scrolled to this offset. */
    void g(int scrollY);
}
