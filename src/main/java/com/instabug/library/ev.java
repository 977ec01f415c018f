package com.instabug.library;

/** The host of a ticket's comment list (a TicketsFragment). */
public interface ev {
}
