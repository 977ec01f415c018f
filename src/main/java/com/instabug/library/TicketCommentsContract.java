/*
 * A single-method callback that TicketComments implements and passes as its adapter's listener.
 */
package com.instabug.library;

/** What the comment rows of a ticket call: a new comment typed and sent. */
public interface TicketCommentsContract {
    void sendComment(String text);
}
