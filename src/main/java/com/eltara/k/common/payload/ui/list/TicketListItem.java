package com.eltara.k.common.payload.ui.list;

import com.instabug.library.ListItem;

/** A row of a paper ticket's item lists. */
public interface TicketListItem extends ListItem {
}
