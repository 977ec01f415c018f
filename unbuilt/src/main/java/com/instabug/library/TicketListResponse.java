/*
 * Response wrapper holding a list of ticket items under results.
 */
package com.instabug.library;

import java.util.List;

public class TicketListResponse {
    public List<TicketItem> results;
}
