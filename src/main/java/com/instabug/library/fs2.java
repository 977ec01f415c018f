/*
 * A paged ticket view implements this. B0 takes one item list per column, and getColumnCount tells
 * the caller how many lists to pass.
 */
package com.instabug.library;

import androidx.lifecycle.LifecycleOwner;
import com.eltara.k.common.payload.ui.list.TicketListItem;
import java.util.List;

/** View of a paper ticket page: its item lists, one per column. */
public interface fs2 {
    void B0(List<? extends TicketListItem>... lists);

    int getColumnCount();

    LifecycleOwner L();
}
