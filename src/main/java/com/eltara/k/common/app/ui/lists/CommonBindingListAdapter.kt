/*
 * Shows a mixed list of ListItem values in a RecyclerView, inflating and binding each row with the
 * ViewBinder registered for that item's runtime class, and drives each holder's own lifecycle from
 * the owner's lifecycle. New lists go through updateItems into a StateFlow. A coroutine collecting
 * that flow either rebinds everything when a forced refresh was requested, or computes a DiffUtil
 * result on helper.dispatcher and dispatches fine-grained updates, pausing 200 ms after each
 * applied change. Every position-based method reads currentItems, which only that collector
 * replaces. Holders receive lifecycle events from the attach, detach and recycle callbacks and
 * from an observer that is registered on attach and removed on detach.
 */
package com.eltara.k.common.app.ui.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.instabug.library.ViewBinder
import com.instabug.library.ij
import com.instabug.library.CoroutineHelper
import com.instabug.library.DiffCallback
import com.instabug.library.ListItem
import com.instabug.library.StickyHeaderAdapter
import com.instabug.library.HeaderItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommonBindingListAdapter<P> constructor(
    _items: List<ListItem>,
    private val arg: P,
    private val owner: LifecycleOwner,
    vararg entries: ViewBinder<out ListItem, out P, out ViewBinding>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderAdapter {

    /**
     * The list the adapter currently reports. It can lag behind itemsLiveData while a diff is
     * pending.
     */
    private var currentItems = _items
    private val helper = CoroutineHelper()
    /**
     * StateFlow skips values equal to the current one and conflates the rest. Several updates
     * arriving during the 200 ms delay collapse into the latest one.
     */
    private val itemsLiveData = MutableStateFlow(_items)
    // Entries are keyed by the hash of the item class they bind, which doubles as the view type.
    private val entryByType = entries.associateBy { it.modelClass.hashCode() }
    /**
     * Set by updateItems and cleared by the collector on the next emission it handles.
     */
    private var forceRefresh = false
    var recyclerView: RecyclerView? = null

    init {
        helper.scope().launch {
            itemsLiveData.collect { newItems ->
                if (forceRefresh) {
                    forceRefresh = false
                    currentItems = newItems
                    notifyDataSetChanged()
                    delay(200)
                } else if (newItems != currentItems) {
                    // The diff runs with move detection enabled. The old list is the one still
                    // shown, so dispatched positions match what the RecyclerView holds.
                    val diffResult = withContext(helper.dispatcher) {
                        DiffUtil.calculateDiff(
                            DiffCallback(
                                currentItems,
                                newItems
                            ), true
                        )
                    }
                    // The new list is assigned before dispatching, so the callbacks fired by
                    // dispatchUpdatesTo see the new item count.
                    currentItems = newItems
                    diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this@CommonBindingListAdapter))
                    delay(200)
                }
            }
        }
    }

    /**
     * Compares against the latest requested list, not the one displayed. Passing an equal list
     * with forceNext=true returns false and sets no flag, and the flow does not emit.
     */
    fun updateItems(newItems: List<ListItem>, forceNext: Boolean = false): Boolean {
        val itemsChanged = itemsLiveData.value != newItems
        if (itemsChanged && forceNext) {
            forceRefresh = true
        }
        itemsLiveData.value = newItems
        return itemsChanged
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Throws if position is outside currentItems.
        return currentItems[position] is HeaderItem
    }

    override fun bindStickyHeader(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        onBindViewHolder(holder as ij<ListItem, P, ViewBinding>, position)
    }

    override fun stickyHeaderViewType(position: Int): Int = getItemViewType(position)

    override fun getItemCount(): Int {
        return currentItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Hashing the runtime class gives the same key that entryByType uses, so
        // onCreateViewHolder can find the matching binder.
        return currentItems[position].javaClass.hashCode()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    // Forwards the owner's lifecycle events to the holders currently shown in the list.
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        val recyclerView = recyclerView ?: return@LifecycleEventObserver
        // Holders are gathered first and the event is dispatched afterwards.
        val holders = mutableListOf<RecyclerView.ViewHolder>()
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, and
        // those are skipped.
        for (i in 0 until itemCount) {
            val holder = recyclerView.findViewHolderForAdapterPosition(i) ?: continue
            // Events whose target state is CREATED (ON_CREATE, ON_STOP) reach every holder found.
            // All other events reach only holders attached to the window.
            if (event.targetState == Lifecycle.State.CREATED || holder.itemView.isAttachedToWindow) {
                holders.add(holder)
            }
        }
        holders.forEach { holder ->
            if (holder is ij<*, *, *>) {
                (holder as ij<ListItem, P, ViewBinding>).handleLifecycleEvent(event)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindItem(
        item: Any,
        holder: ij<ListItem, P, ViewBinding>,
        firstTime: Boolean
    ) {
        // The item may be a list element or a payload. The cast throws if a payload is not a
        // ListItem.
        item as ListItem
        val entry =
            entryByType[item.javaClass.hashCode()] as? ViewBinder<ListItem, P, ViewBinding>
                ?: return
        entry.bind(holder.binding, item, arg, holder, firstTime)
    }

    fun onBindViewHolder(
        holder: ij<ListItem, P, ViewBinding>, index: Int
    ) {
        // A holder bound before gets ON_DESTROY and a fresh registry, so each binding starts from
        // INITIALIZED.
        if (holder.lifecycleRegistry.currentState != Lifecycle.State.INITIALIZED) {
            holder.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            holder.lifecycleRegistry = LifecycleRegistry(holder)
        }
        // Only ON_CREATE is sent here. ON_START and ON_RESUME arrive when the view attaches to the
        // window.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            holder.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
        val config = currentItems[index]
        bindItem(config, holder, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // An unknown view type fails here with IllegalArgumentException.
        val binding = entryByType[viewType]?.inflater?.invoke(inflater, parent, false)
            ?: throw IllegalArgumentException("No view holder found for viewType: $viewType")
        val holder = ij<ListItem, P, ViewBinding>(binding as ViewBinding)

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as ij<ListItem, P, ViewBinding>, position)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        owner.lifecycle.removeObserver(lifecycleObserver)
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as ij<ListItem, P, ViewBinding>
        super.onViewAttachedToWindow(holder)
        // Brings the holder up to the owner's state: START first, then RESUME.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            holder.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            holder.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as ij<ListItem, P, ViewBinding>
        // Steps down in reverse order, PAUSE before STOP, so the holder mirrors how the owner
        // winds down.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            holder.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            holder.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as ij<ListItem, P, ViewBinding>
        super.onViewRecycled(holder)
        // The next bind replaces this destroyed registry with a new one.
        holder.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as ij<ListItem, P, ViewBinding>
        // Only the first payload is bound, with firstTime=false. With no payloads, super falls
        // through to the two-argument onBindViewHolder for a full bind.
        if (payloads.isNotEmpty()) {
            bindItem(payloads[0], holder, false)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
