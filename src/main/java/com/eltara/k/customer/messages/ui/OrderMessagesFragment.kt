/*
 * Shows an order's messages as plain text rows and sends new ones from a text input. On view
 * creation it attaches a local adapter, observes the messages state from the injected contract,
 * and then asks it to fetch. Each non-null result replaces the rows, sorted by createdAt. Sending
 * builds a full OrderMessage from the current user and order, hands it to storeMessage, clears the
 * input, and arms a scroll to the newest message on the next load.
 */
package com.eltara.k.customer.messages.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.standalone.R
import com.google.android.material.textfield.TextInputEditText
import com.instabug.library.MessageType
import com.instabug.library.OrderMessage
import com.instabug.library.OrderMessagesContract
import com.instabug.library.displayName
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import java.util.UUID
import javax.inject.Inject

/**
 * The order overview's messages tab: the order's messages (loaded through its OrderMessagesModel when
 * the tab opens) and the input that sends one (the model keeps it and sends it to the server). The
 * recovered presenter chain (OrderMessagesPresenter, OrderMessageSender, OrderMessagesAdapter) waits in
 * unbuilt/.
 */
class OrderMessagesFragment : BaseFragment() {

    /**
     * Injected, so it must be set before onViewCreated; every read and every send goes through it.
     */
    @Inject
    lateinit var orderMessagesViewModel: OrderMessagesContract

    /** Scroll to the last message when the messages next load. */
    @JvmField
    var scrollToBottomOnLoad = true

    @JvmField
    var linearLayoutManager: LinearLayoutManager? = null

    /**
     * A minimal adapter whose rows are bare TextViews. The observer replaces items as a whole and
     * then calls notifyDataSetChanged.
     */
    private val messages = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<OrderMessage> = emptyList()
        override fun getItemCount() = items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        // Null parts are dropped before joining: name Site with message Hi gives "Site: Hi", and a
        // null name gives just "Hi".
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].let { listOfNotNull(it.name, it.message).joinToString(": ") }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_messages, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.messagesList)!!
        linearLayoutManager = LinearLayoutManager(requireContext())
        list.layoutManager = linearLayoutManager
        list.adapter = messages
        orderMessagesViewModel.getMessagesState().observe(viewLifecycleOwner) { result ->
            messages.items = result?.data?.sortedBy { it.createdAt } ?: return@observe
            messages.notifyDataSetChanged()
            if (scrollToBottomOnLoad && messages.items.isNotEmpty()) {
                list.scrollToPosition(messages.items.size - 1)
                // Cleared after one scroll, so later loads keep the user's position until
                // sendMessage sets it again.
                scrollToBottomOnLoad = false
            }
        }
        view.findViewById<View>(R.id.sendMessage)!!.setOnClickListener { sendMessage() }
        orderMessagesViewModel.fetchOrderMessages()
    }

    /** Sends the typed text (trimmed; nothing for blank text, or without a user or order) and clears the input. */
    private fun sendMessage() {
        val input = view?.findViewById<TextInputEditText>(R.id.input) ?: return
        val text = input.text?.toString()?.trim()?.takeIf { it.isNotEmpty() } ?: return
        val user = orderMessagesViewModel.getCurrentUser() ?: return
        val order = orderMessagesViewModel.getOrder() ?: return
        // Set before storing so that the next load scrolls down to the newest message.
        scrollToBottomOnLoad = true
        orderMessagesViewModel.storeMessage(OrderMessage(UUID.randomUUID().toString(), user.displayName(), null,
            user.userId, user.userType, order.id, order.jobsiteId, order.orderedByUserId, null, text, null,
            ZonedDateTime.now(ZoneOffset.UTC).toString(), MessageType.CHAT, null))
        input.setText(null)
    }
}
