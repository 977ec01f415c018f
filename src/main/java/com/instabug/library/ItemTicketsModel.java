/*
 * The screen reads only the ticket ids from its model, through getTicketIds.
 */
package com.instabug.library;

/** The model of the tickets screen (PayloadDetailsActivity): which tickets it shows. */
public interface ItemTicketsModel {
    TicketIds getTicketIds();
}
