/*
 * Shows order chat items in a RecyclerView, using each item's layout resource id as its view type.
 * getItemViewType maps an item's class to a layout, and for text messages it also uses the
 * broadcast or incoming flag. onCreateViewHolder inflates that layout and picks the matching view
 * holder, so both mappings must list the same layouts.
 */
package com.instabug.library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.standalone.R

class OrderMessagesAdapter(list: List<OrderMessageListItem>, fh: ItemListener) : SimpleListAdapter(list, null) {

    /**
     * The bounds check makes positions past the end of the list report false instead of throwing.
     */
    override fun isPendingItem(position: Int): Boolean {
        return position < items.size && items[position] is PendingItem
    }

    override fun getItemViewType(position: Int): Int =
        when (val item = items[position]) {
            is OrderMessageDateHeader -> R.layout.day_header
            is OrderTextMessage -> {
                // Broadcast is checked first, so a broadcast message gets the broadcast layout
                // even if it is also incoming.
                when {
                    item.isBroadcast -> R.layout.view_holder_order_messages_broadcast
                    item.isIncoming -> R.layout.order_messages_custom_incoming_text_message
                    else -> R.layout.order_messages_custom_outgoing_text_message
                }
            }
            is UnreadOrderMessagesAutomaticallyRead -> R.layout.order_messages_custom_unread_message_set_to_read
            is UnreadIndicatorMessage -> R.layout.order_messages_custom_unread_message_indicator_message
            is SystemMessage -> R.layout.order_messages_custom_system_message
			is ResponseTimeMessage -> R.layout.view_holder_order_messages_response_time
            else -> {
                Logger.error("UI", "item view type for item: ", items[position], "not found, returning 0 and crash is impending.")
                0
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is a layout id, so it can be inflated directly, and attaching to the
        // parent is left to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.day_header -> OrderMessageDateHeader.DateHeaderViewHolder(view)

            // All three text layouts share one view holder class, and only the inflated layout
            // differs.
            R.layout.order_messages_custom_incoming_text_message,
            R.layout.order_messages_custom_outgoing_text_message,
            R.layout.view_holder_order_messages_broadcast -> OrderTextMessage.ViewHolder(view)


            R.layout.order_messages_custom_unread_message_indicator_message -> UnreadIndicatorMessage.ViewHolder(view)

            R.layout.order_messages_custom_unread_message_set_to_read -> UnreadOrderMessagesAutomaticallyRead.UnreadMessagesViewHolder(view)

            R.layout.order_messages_custom_system_message -> SystemMessage.ViewHolder(view)
			
			R.layout.view_holder_order_messages_response_time -> ResponseTimeMessage.ViewHolder(view)
            else -> {
                Logger.error("UI", "item view type unknown: ", viewType, "returning null and crash is impending.")
                null
            }
        } as SimpleViewHolder<OrderMessageListItem>
    }
}
