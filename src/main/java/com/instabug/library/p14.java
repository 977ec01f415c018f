/*
 * Declares what a tickets presenter calls on its screen: texts, the overlay's visibility and fade,
 * and the pager's page; pc0 drives CustomerTicketsFragment through these.
 */
package com.instabug.library;

import androidx.lifecycle.LifecycleOwner;

/** View of a tickets screen (TicketsFragment). */
public interface p14 {
    /** Sets the information text. */
    void B1(String text);

    /** Sets up the information area's links and the scroll listener. */
    void F();

    /** Shows the delivered overlay. */
    void J0();

    /**
     * pc0 ties its payload observer and TicketComments to this owner.
     */
    LifecycleOwner L();

    /** Shows the cancelled overlay. */
    void b0();

    /** Hides the overlay. */
    void b1();

    /** Shows the ticket page at this index (deferred while the pager adapter is busy). */
    void h0(int index);

    int m1();

    int n0();

    /** Scrolls the pager to this page. */
    void q0(int index);

    /** Sets the overlay's alpha. */
    void u0(float alpha);
}
