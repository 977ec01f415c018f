/*
 * View that reports its column count and displays lists of ticket items.
 */
package com.instabug.library;

import com.eltara.k.common.payload.ui.list.TicketListItem;

import java.util.List;

public interface TicketListView {
	int getColumnCount();
	void showTickets(List<? extends TicketListItem>... msg);
}
