/*
 * Renders a ticket's comments in a RecyclerView and sends new ones. showPayload moves a single
 * observer onto the model's LiveData for one payload. Each emission maps the payload to its API
 * form and rebuilds the row list, creating the adapter on first use and updating it afterwards.
 * The new-comment row's button calls back through TicketCommentsContract into sendComment, which
 * wraps the text as JSON with a random key and hands it to the uploader in a coroutine.
 * sendComment does nothing until showPayload has set an id.
 */
package com.instabug.library

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter
import com.eltara.k.customer.standalone.R
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The comments of the shown ticket (its customer comments, then a row to write a new one). A sent comment goes to the
 * payload uploader, which keeps it with the payload at once (shown) and uploads it (PayloadDataUploadWorker).
 */
class TicketComments(
    private val list: RecyclerView,
    private val owner: LifecycleOwner,
    private val model: TicketPagesModel,
    private val uploader: PayloadDataUploader,
    private val coroutineHelper: CoroutineHelper,
) : TicketCommentsContract {
    /**
     * The id of the payload being shown; it is null until showPayload, and sendComment depends on
     * it.
     */
    private var payloadId: String? = null
    /**
     * The LiveData being observed, kept so that the observer can be detached when the payload
     * changes.
     */
    private var shown: LiveData<PayloadModel?>? = null
    /**
     * One observer instance is reused so that removeObserver can find it; a null payload is
     * ignored, which leaves the last list on screen.
     */
    private val observer = Observer<PayloadModel?> { payload -> payload?.let { show(it.toPayloadApi()) } }

    /** Shows the comments of this payload from now on. */
    fun showPayload(id: String) {
        // Calling again with the same id keeps the existing subscription instead of registering
        // again.
        if (id == payloadId) return
        payloadId = id
        // Detach from the old payload before observing the new one, or both would push lists into
        // the same RecyclerView.
        shown?.removeObserver(observer)
        shown = model.payload(id).also { it.observe(owner, observer) }
    }

    private fun show(payload: PayloadApiObject) {
        // Each comment's JSON "text" becomes a row, and a missing text shows as empty; the
        // new-comment row always comes last. For example, two comments give three items, and no
        // comments give just the input row.
        val items: List<ListItem> = payload.customerComments.orEmpty().map { CommentItem(it.json.asJsonObject.get("text")?.asString.orEmpty()) } +
            NewCommentItem
        // The safe cast yields null when no adapter is set yet, and that branch installs one;
        // later emissions only swap the items.
        val adapter = list.adapter as? CommonBindingListAdapter<*>
        if (adapter == null) {
            list.layoutManager = LinearLayoutManager(list.context)
            // This instance is passed as the listener, so the new-comment row can reach
            // sendComment through the contract.
            list.adapter = CommonBindingListAdapter(items, this, owner, CommentItem.Binder, NewCommentItem.Binder)
        } else {
            adapter.updateItems(items)
        }
    }

    override fun sendComment(text: String) {
        // With no payload shown there is nothing to attach the comment to, so the text is dropped.
        val id = payloadId ?: return
        // Empty or whitespace-only input is ignored.
        if (text.isBlank()) return
        val comment = JsonObject().apply {
            // A fresh random key for each send gives every comment its own identity, even when two
            // comments have the same text.
            addProperty("key", UUID.randomUUID().toString())
            addProperty("text", text)
        }
        // launch returns at once; the update runs later in the helper's scope, so sendComment
        // never waits for it.
        coroutineHelper.scope().launch {
            // Only the new comment goes in the update's list.
            uploader.updatePayload(id, PayloadUpdate(customerComments = listOf(PayloadComment(comment.toString()))))
        }
    }

    /** A comment of the ticket. */
    data class CommentItem(val text: String) : ListItem {
        /**
         * Data-class equality: two comments with the same text count as the same row.
         */
        override fun matches(other: ListItem) = other == this

        /**
         * A hand-made binding whose root is the inflated TextView itself.
         */
        class Binding(private val root: TextView) : ViewBinding {
            val text: TextView = root
            override fun getRoot() = root
        }

        object Binder : ViewBinder<ListItem, Any?, ViewBinding> {
            /**
             * Inflates without attaching, whatever flag is given; the RecyclerView adds the view
             * itself.
             */
            override fun getInflater(): Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> = { inflater, parent, _ ->
                Binding(inflater.inflate(R.layout.view_holder_ticket_comment_text, parent, false) as TextView)
            }

            override fun getModelClass(): Class<out ListItem> = CommentItem::class.java

            override fun bind(binding: ViewBinding, item: ListItem, listener: Any?, lifecycleOwner: LifecycleOwner, bindAll: Boolean) {
                (binding as Binding).text.text = (item as CommentItem).text
            }
        }
    }

    /** The row to write a new comment. */
    object NewCommentItem : ListItem {
        /**
         * Identity check, since there is only the one new-comment row.
         */
        override fun matches(other: ListItem) = other === this

        class Binding(private val root: ViewGroup) : ViewBinding {
            /**
             * Both views must exist in the layout; a missing id throws while the row is built.
             */
            val input: EditText = root.findViewById(R.id.newCommentInput)!!
            val send: Button = root.findViewById(R.id.sendComment)!!
            override fun getRoot() = root
        }

        object Binder : ViewBinder<ListItem, Any?, ViewBinding> {
            override fun getInflater(): Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> = { inflater, parent, _ ->
                Binding(inflater.inflate(R.layout.view_holder_ticket_new_comment, parent, false) as ViewGroup)
            }

            override fun getModelClass(): Class<out ListItem> = NewCommentItem::class.java

            override fun bind(binding: ViewBinding, item: ListItem, listener: Any?, lifecycleOwner: LifecycleOwner, bindAll: Boolean) {
                binding as Binding
                // The listener here is the TicketComments that built the adapter, cast to its
                // contract.
                binding.send.setOnClickListener {
                    (listener as TicketCommentsContract).sendComment(binding.input.text.toString())
                    // The input is cleared right after the text is handed off, whether or not
                    // sendComment used it.
                    binding.input.text = null
                }
            }
        }
    }
}
