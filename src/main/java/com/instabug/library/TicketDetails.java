package com.instabug.library;

/** A ticket as its screen (TicketsView2) shows it. */
public class TicketDetails {
}
