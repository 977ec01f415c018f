/*
 * Presents the order list. Orders owns the rows in live data: F fetches them on a coroutine, and
 * follow keeps them in step with the order store and reloads on a paged list reset. d wires the
 * adapter, an optional announcements spotlight and observers that redraw through show, which puts
 * the spotlight row before the orders in one-page PagedList; the activity's CalendarModel gets the
 * orders' days and scrolls the list to a picked one. announcements must be set before d, which
 * reads it once.
 */
package com.instabug.library

import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity
import android.app.NotificationManager
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.orders.ui.OrdersFragment
import com.eltara.k.customer.orders.ui.list.OrderListAdapter
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import java.util.concurrent.Executor

/**
 * The order list presenter: [r] loads the open orders from [OrderRepository]; each load is shown
 * in [q] as one page of [OrderListItem]s.
 */
class rq2(@JvmField val q: dq2, @JvmField val r: Orders, private val title: Int) : cq2 {

    /** The current orders list's announcements, shown as its first row's spotlight cards (none on the archive). */
    @JvmField var announcements: AnnouncementRepository? = null
    /**
     * Created in d only when announcements is set; null leaves spotlight empty.
     */
    private var cards: AnnouncementsViewModel? = null

    /**
     * Needs the fragment's view: the list, its lifecycle owner and the announcements fetch all
     * come from it.
     */
    override fun d() {
        // The list's adapter: a tapped order opens its details.
        val fragment = q as OrdersFragment
        val open = fh2<OrderListItem> { item, _ ->
            fragment.startActivity(OrderDetailsActivity.createIntent(fragment.requireContext(), item.orderId, null))
        }
        val repository = announcements
        // ViewModelProvider returns the fragment's existing AnnouncementsViewModel when there is
        // one, so the factory runs only for the first.
        cards = repository?.let { ViewModelProvider(fragment, ViewModelProviderFactory { AnnouncementsViewModel(it) })[AnnouncementsViewModel::class.java] }
        // The fragment must implement lq3 when announcements are on; without them the plain open
        // callback is the listener.
        val listener = cards?.let { SpotlightListener(open, OrdersNotificationPresenter(fragment as lq3, it,
            fragment.requireContext().getSystemService(NotificationManager::class.java))) } ?: open
        val adapter = OrderListAdapter(listener, q.getViewLifecycle(), OrderListItem.Companion, SpotlightHolder.FACTORY)
        fragment.listAdapter = adapter
        fragment.view?.findViewById<RecyclerView>(R.id.orderListRecyclerView)?.let {
            it.layoutManager = LinearLayoutManager(fragment.context)
            it.adapter = adapter
        }
        r.follow(q.getViewLifecycle())
        // The calendar (CalendarModel, the activity's) marks the listed orders' days; a picked day moves the list to its first order.
        val calendar = ViewModelProvider(fragment.requireActivity()).get(CalendarModel::class.java)
        // Every result ends the refresh indicator; a failure without a message shows empty
        // snackbar text.
        r.r().observe(q.getViewLifecycle()) { result ->
            q.stopRefreshing()
            when (result) {
                is ResourceSuccess -> {
                    show()
                    // Undated rows and repeated days drop out: two orders on one day and one on
                    // another give two selectable days.
                    calendar.setSelectableDays(result.value.mapNotNull { (it as? DatedEntry)?.localDate }.toSet())
                }
                else -> q.showSnackbar(result.errorOrNull()?.message ?: "", 0)
            }
        }
        // Three triggers redraw the spotlight: loaded announcements, changed dismissed messages
        // and the fetch, launched in the view's scope so it stops with the view.
        if (repository != null) {
            cards?.getAnnouncements()?.observe(q.getViewLifecycle()) { show() }
            repository.spotlightMessages.observe(q.getViewLifecycle()) { show() }
            fragment.viewLifecycleOwner.lifecycleScope.launch { repository.fetchCustomerAnnouncements() }
        }
        calendar.getCalendar().observe(q.getViewLifecycle()) { state ->
            val day = state.dateRange?.first ?: return@observe
            val rows = (r.r().value as? ResourceSuccess)?.value ?: return@observe
            // Searches the rows without the spotlight, hence the one added below when that row
            // shows: index 4 becomes position 5.
            val index = rows.indexOfFirst { (it as? DatedEntry)?.localDate == day }
            val list = fragment.view?.findViewById<RecyclerView>(R.id.orderListRecyclerView)
            // A day with no order leaves the list where it is.
            if (index >= 0) (list?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index + (if (spotlight() != null) 1 else 0), 0)
        }
    }

    /** The orders, after the spotlight row when there are announcements not dismissed. */
    private fun show() {
        // Runs from several observers; nothing shows before a successful load.
        val orders = (r.r().value as? ResourceSuccess)?.value ?: return
        q.updateOrders(pagedList(listOfNotNull(spotlight()) + orders))
    }

    /** The spotlight row: a dismiss-all page, then a card an announcement; null when none is left. */
    private fun spotlight(): SpotlightHolder? {
        // An announcement whose id is among the spotlight messages counts as dismissed.
        val dismissed = announcements?.spotlightMessages?.value.orEmpty().map { it.id }.toSet()
        val list = cards?.getAnnouncements()?.value?.dataOrNull().orEmpty().filterNot { it.id in dismissed }
        if (list.isEmpty()) return null
        // Of three cards the first gets false and true, the middle true and true, the last true
        // and false.
        val messages = list.mapIndexed { i, a ->
            MessageItem(a.id, a.title, a.text, R.drawable.ic_announcement, a.imageUrl(), a.dateText(), i > 0, i < list.lastIndex)
        }
        // The dismiss-all page always comes first; the last flag is true only with two or more
        // announcements.
        return SpotlightHolder(listOf(SpotlightDefaults.DismissAllItem.INSTANCE) + messages, null, list.size > 1)
    }

    /** The current orders list's listener: a tapped order opens, the spotlight cards act through [OrdersNotificationPresenter]. */
    class SpotlightListener(private val orders: fh2<OrderListItem>, cards: Callbacks) :
        fh2<OrderListItem> by orders, ItemActionCallback<OrderListItem2>, Callbacks by cards {
        /**
         * Only order rows reach the tap callback; any other row is ignored.
         */
        override fun onItemAction(item: OrderListItem2) {
            (item as? OrderListItem)?.let { orders.E1(it) }
        }
    }

    override fun f0() = q.openCalendar(title)

    /** The open or archived orders of the signed-in user. */
    class Orders(private val orderRepository: OrderRepository, private val coroutineHelper: CoroutineHelper,
                 private val isOpen: Boolean, private val collected: LiveData<PagedResult2>? = null,
                 private val paged: LiveData<PagedList<OrderListItem2>>? = null) {
        private val orders = MutableLiveData<DataResource<List<OrderListItem2>>>()

        /** When the orders now held were loaded (OrdersFragment reloads them after 10 minutes). */
        @JvmField @Volatile var loadedAt: LocalDateTime? = null

        fun r(): LiveData<DataResource<List<OrderListItem2>>> = orders

        /** Reloads the orders. */
        fun F() {
            // postValue lets the result come from whatever thread the scope runs on.
            coroutineHelper.scope().launch {
                // No search text is sent; isOpen picks open or archived orders.
                val result = orderRepository.fetchOrders(search = "", isOpen = isOpen)
                // A failed load keeps the previous time.
                if (result is ResourceSuccess) loadedAt = LocalDateTime.now()
                // A failure without an error still carries a bare Throwable.
                orders.postValue(if (result is ResourceSuccess) ResourceSuccess(result.value.map(::item))
                    else NetworkFailureResult(result.errorOrNull() ?: Throwable(), null))
            }
        }

        /**
         * A listed order that changes in the app's store (a socket event) changes its row at once, with no reload;
         * an order that the app's order collection takes in ([collected], a new-order event) comes first; the orders
         * reload when the collection's paged list ([paged]) is reset (the filter's Apply).
         */
        fun follow(owner: LifecycleOwner) {
            orderRepository.observableOrders.orders.observe(owner) { redraw() }
            collected?.observe(owner) { redraw() }
            // Every new paged list adds F to its source's reset handlers; the source must be an
            // OrderDataSource.
            paged?.observe(owner) { (it.dataSource as OrderDataSource).onReset += ::F }
        }

        private fun redraw() {
            val rows = (orders.value as? ResourceSuccess)?.value ?: return
            val store = orderRepository.observableOrders
            val listed = rows.mapNotNull { (it as? OrderListItem)?.orderId }.toSet()
            // Collected orders not yet listed come first, dropped when the store lacks them:
            // listed {1, 2} and collected [3, 1] give [3, 1, 2].
            val added = collected?.value?.data?.dataOrNull().orEmpty().filter { it !in listed }.mapNotNull(store::findById).map(::item)
            // Listed orders are refreshed from the store; other rows and orders the store lacks
            // stay as they were.
            val changed = added + rows.map { row -> (row as? OrderListItem)?.let { store.findById(it.orderId) }?.let(::item) ?: row }
            // Set only on a real change, and with setValue, so this must run on the main thread,
            // as the observers calling it do.
            if (changed != rows) orders.value = ResourceSuccess(changed)
        }

        /** An order as a row of the order list (also the paged lists' rows, [OrderDataSource]). */
        companion object {
            fun item(order: Order): OrderListItem2 {
                // Any other status, null included, shows as requested.
                val state = when (order.status) {
                    OrderState.DELIVERING -> R.string.ordersui_status_delivering to R.drawable.ic_status_icons_delivering
                    OrderState.PAUSED -> R.string.ordersui_status_paused to R.drawable.ic_status_icons_paused
                    OrderState.COMPLETED -> R.string.ordersui_status_completed to R.drawable.ic_status_icons_completed
                    OrderState.CANCELLED -> R.string.ordersui_status_cancelled to R.drawable.ic_status_icons_cancelled
                    else -> R.string.ordersui_status_requested to R.drawable.ic_status_icons_requested
                }
                // line1 and city join with a comma, nulls skipped, so line1 alone stands bare; the
                // start time must parse as an ISO local date-time.
                return OrderListItem(order.id, order.reference, order.address?.let { listOfNotNull(it.line1, it.city).joinToString(", ") }, order.orderedByUserName,
                    !order.additionalInformation.isNullOrEmpty(), state.first, state.second, R.color.ordersui_status,
                    false, false, 0, false, order.status == OrderState.CANCELLED, false, null, false,
                    order.startDatetimeLocal?.let { LocalDateTime.parse(it).toLocalDate() })
            }
        }
    }

    /**
     * All items sit in one page, loaded at once since both executors run inline; page size is at
     * least 1, as 0 is rejected.
     */
    private fun pagedList(items: List<OrderListItem2>): PagedList<OrderListItem2> {
        val direct = Executor { it.run() }
        val source = object : PositionalDataSource<OrderListItem2>() {
            override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<OrderListItem2>) =
                callback.onResult(items, 0, items.size)

            override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<OrderListItem2>) =
                callback.onResult(items.drop(params.startPosition).take(params.loadSize))
        }
        return PagedList.Builder(source, PagedList.Config.Builder().setPageSize(maxOf(items.size, 1)).build())
            .setNotifyExecutor(direct).setFetchExecutor(direct).build()
    }
}
