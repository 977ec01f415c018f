/*
 * Scrolls the order messages list when a posted run happens, using the fragment's hasScrolled flag
 * to choose between jumping to a given position and scrolling to the bottom. The first run with a
 * non-negative position places that item near the top with an offset. Later runs, or a negative
 * position, fall back to scrollToBottom. Every run ends by setting hasScrolled, so only one run
 * can take the position branch.
 */
package com.instabug.library;

import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.messages.ui.OrderMessagesFragment;
import com.eltara.k.customer.standalone.R;

import java.util.List;

public final class MessageScrollRunnable implements Runnable {

    public final OrderMessagesFragment fragment;

    public final List messageList;

    public final int position;

    public final boolean hasNewMessages;

    public MessageScrollRunnable(OrderMessagesFragment orderMessagesFragment, int position, boolean hasNewMessages, List messageList) {
        this.fragment = orderMessagesFragment;
        this.position = position;
        this.hasNewMessages = hasNewMessages;
        this.messageList = messageList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OrderMessagesFragment orderMessagesFragment = this.fragment;
        int position = this.position;
        boolean hasNewMessages = this.hasNewMessages;
        List messageList = this.messageList;
        boolean hasScrolled = orderMessagesFragment.hasScrolled;
        // Example: a first run with position 5 takes this branch; a second run with the same
        // arguments finds hasScrolled true and goes to the else branch instead.
        if (!hasScrolled && position >= 0) {
            RecyclerView recyclerView = (RecyclerView) orderMessagesFragment._$_findCachedViewById(R.id.messagesList);
            if (recyclerView != null) {
                recyclerView.h0(position);
            }
            // The offset is the unread-indicator scroll offset dimension minus the indicator's
            // vertical margin, passed through TypedValue.applyDimension with the fragment's
            // display metrics and truncated to int.
            int offset = (int) TypedValue.applyDimension(1, orderMessagesFragment.getResources().getDimension(R.dimen.unread_messages_indicator_top_scroll_offset) - orderMessagesFragment.getResources().getDimension(R.dimen.unread_message_indicator_vertical_margin), orderMessagesFragment.getResources().getDisplayMetrics());
            LinearLayoutManager layoutManager = orderMessagesFragment.getMessagesLayoutManager();
            if (layoutManager != null) {
                layoutManager.m1(position, offset);
            }
        } else {
            // With hasScrolled false and no new messages this branch does nothing, so a negative
            // position on the first run leaves the list where it is.
            if (hasNewMessages) {
                orderMessagesFragment.scrollToBottom(1.0f, messageList.size());
            } else if (hasScrolled) {
                orderMessagesFragment.scrollToBottom(0.1f, messageList.size());
            }
        }
        orderMessagesFragment.hasScrolled = true;
    }
}
