/*
 * Exposes an active flag, a title, a User and a holder of ticket-data resource state.
 */
package com.instabug.library;

public interface ConnectionState2 {

   boolean isActive();

   String getTitle();

   User getScheduler();

   ValueHolder<DataResource<TicketData>> getStateFlow();
}
