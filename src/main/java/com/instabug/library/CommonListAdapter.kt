package com.instabug.library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Adapter whose items arrive through a state flow and are applied by a ListCollector, so each new
 * list reaches RecyclerView as one diffed or full refresh.
 */
class CommonListAdapter<P>(
    items: List<ListItem>,
    val extraData: P,
    vararg val itemTypes: ItemViewFactory<out ListItem, P>,
) : RecyclerView.Adapter<BaseViewHolder<ListItem>>(), StickyHeaderAdapter {
    private val itemsFlow = MutableStateFlow(items)
    /**
     * A later item type with the same viewType replaces an earlier one here, while getItemViewType
     * still picks the first matching type in itemTypes.
     */
    private val typeHolders = itemTypes.associateBy { it.layoutId }

    /**
     * If enabled, [items] will be updated without animations on the next
     * emission from [itemsFlow]. The flag will be reset to false after the
     * update has been processed.
     */
    var hasPendingUpdate: Boolean = false

    var items: List<ListItem> = items
        internal set

    var coroutineHelper = CoroutineHelper()

    init {
        // Collection starts after a yield and 200 ms, so lists passed to updateItems before then
        // are merged by the state flow and only the latest is applied.
        coroutineHelper.scope.launch {
            // Yield once, then wait a short time before collecting the item updates.
            yield()
            delay(200L)
            itemsFlow.collect(ListCollector(this@CommonListAdapter))
        }
    }

    /**
     * Whether the given item should be "stuck" to the top of the RecyclerView either when in view or scrolled past.
     */
    override fun isStickyHeader(position: Int): Boolean = items[position] is HeaderItem

    /**
     * Binds data to the header ViewHolder
     */
    override fun bindStickyHeader(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder as BaseViewHolder<ListItem>, position)

    /**
     * Returns the view type of the sticky header
     */
    override fun stickyHeaderViewType(position: Int): Int = getItemViewType(position)

    /**
     * Updates the adapter [items]. This will cause the [itemsFlow] to emit
     * and the adapter to update appropriately.
     *
     * @return true if the [items] were different than the current [itemsFlow]
     *   data.
     */
    fun updateItems(items: List<ListItem>, markPending: Boolean = false): Boolean {
        // StateFlow ignores a value equal to its current one, so an equal list neither emits nor
        // sets the pending flag.
        val wasChanged = itemsFlow.value != items
        if (wasChanged && markPending) {
            hasPendingUpdate = true
        }
        itemsFlow.value = items
        return wasChanged
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: BaseViewHolder<ListItem>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is used, and it must be a ListItem; other payloads fail the cast.
        if (payloads.isNotEmpty()) {
            val item = payloads[0] as ListItem
            holder.bind(item, extraData, false)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

/**
 * Creates a ViewHolder based on the passed in [viewType] value.
 */
@Suppress("UNCHECKED_CAST")
override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
): BaseViewHolder<ListItem> {
    // The view type is used as the layout resource to inflate, so every ItemType's viewType must
    // be a layout id.
    val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

    // A view type with no registered holder, or a holder of the wrong type, ends in the exception
    // instead of a null holder.
    return typeHolders[viewType]?.createViewHolder(view) as? BaseViewHolder<ListItem>
        ?: throw IllegalArgumentException("No view holder found for viewType: $viewType")
}

    override fun onBindViewHolder(holder: BaseViewHolder<ListItem>, position: Int) {
        val item = items[position]
        holder.bind(item, extraData, true)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns the view type associated with the given [position]
     */
    override fun getItemViewType(position: Int): Int = itemTypes.first {
        it.canHandle(items[position])
    }.layoutId
}
