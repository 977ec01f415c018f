/*
 * Turns order-message load results into screen state for OrderMessagesFragment. Loading and
 * failure results drive the background loading indicator, whose retry handlers track a reason and
 * ask the router to reload. Lists with a value are expanded by messageLoader into display items
 * and pushed into the RecyclerView adapter, which is created on first use. Views are looked up
 * through the fragment's view on each call, so the lookups give null once the fragment has no
 * view.
 */
package com.instabug.library

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator
import com.eltara.k.customer.messages.ui.OrderMessagesFragment
import com.eltara.k.customer.orders.details.overview.OrderOverviewFragment
import com.eltara.k.customer.standalone.R
import kotlin.math.max
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult

internal class OrderMessagesPresenter(
    private val router: OrderMessagesRouter,
    private val view: OrderMessagesView,
    private val messageLoader: OrderMessagesHelper,
    private val networkStateHelper: NetworkStateHelper,
    private val coordinator: AnalyticsService
) : Disposable2 {

    private var sections: List<OrderMessage>? = null

    private var items: List<ListItem>? = null

    /**
     * Cleared by the first call that has a value and a non-null router order; while true,
     * router.onMessagesUpdated is not called.
     */
    private var initialLoad = true

    /**
     * With no value, shows loading for LoadingResult or a retry error for NetworkFailureResult and keeps
     * earlier state. With a value, fills the list and, if asked, handles scrolling.
     */
    suspend fun loadMessages(result: DataResource<List<OrderMessage>>, scrollToBottomOnLoad: Boolean) {
        if (result.value == null) {
            if (result is LoadingResult) {
                loadingIndicator()?.showLoading()
                loadingIndicator()?.setText(R.string.kMCapp_orderMessages_loadingMessages)
            } else if (result is NetworkFailureResult) {
                // Both branches differ only in the tracked reason and the boolean passed to
                // showError; each retry clears the error, shows loading and reloads with a scroll
                // to the bottom requested.
                if (networkStateHelper.isOffline()) {
                    loadingIndicator()?.showError(
                        {
                            loadingIndicator()?.clearError()
                            coordinator.trackOrderMessagesRetryTriggered("no_internet")
                            loadingIndicator()?.showLoading()
                            onOffline()
                        }, true
                    )
                } else {
                    loadingIndicator()?.showError(
                        {
                            loadingIndicator()?.clearError()
                            coordinator.trackOrderMessagesRetryTriggered("unable_to_connect")
                            loadingIndicator()?.showLoading()
                            onUnableToConnect()
                        }, false
                    )
                }
            }
            return
        }
        loadingIndicator()?.hideContainer()
        // Without an order nothing is rendered, and initialLoad and the stored fields stay
        // unchanged.
        val order = router.order ?: return

        val messages =
            messageLoader.getMessagesWithIndicatorsAndHeaders(result.value!!, order)

        val fragment = view as OrderMessagesFragment
        val rvMessages = messagesList()
        // success is false when the list view is gone; otherwise it is updateList's result, or
        // true after a layout manager, a MessageItemDecoration and a new adapter are attached when
        // no OrderMessagesAdapter is present.
        val success = if (rvMessages == null) {
            false
        } else {
            (rvMessages.adapter as? OrderMessagesAdapter)?.updateList(messages)
                ?: run {
                    rvMessages.layoutManager =
                        LinearLayoutManager(rvMessages.context)
                    val adapter = OrderMessagesAdapter(messages, null)
                    rvMessages.h(MessageItemDecoration(adapter))
                    rvMessages.adapter = adapter
                    true
                }
        }
        if (success && scrollToBottomOnLoad) {
            val messagesView = messagesList()
            val adapter = messagesView?.adapter
            // Treated as scrolled to the bottom when the second-to-last child is within a few items of the end
            val scrollToBottom = if (messagesView != null && adapter != null) {
                // K's result for the second-to-last child plus 5; for example 14 gives 19, which
                // meets itemCount - 1 = 19 with 20 items, so scrollToBottom is true. With fewer
                // than two children getChildAt returns null and the value is 0.
                val lastCompletelyVisibleItemPosition =
                    messagesView.getChildAt(messagesView.childCount - 2)?.let {
                        messagesView.K(
                            it
                        ) + 5
                    } ?: 0
                lastCompletelyVisibleItemPosition >= adapter.itemCount - 1
            } else {
                false
            }

            // -1 when there is no unread indicator, which leaves markMessagesAsSeen untouched
            // below.
            val firstUnseenMessageIndex = messages.indexOfFirst { it is UnreadIndicatorItem }
            val overviewFragment = fragment.parentFragment as? OrderOverviewFragment
            // Messages stay unmarked when the parent overview shows another tab and there is an
            // unread indicator.
            if (overviewFragment != null && !overviewFragment.isMessagesTabSelected() && firstUnseenMessageIndex >= 0) {
                fragment.markMessagesAsSeen = false
            }

            // A request set by the retry handlers passes the last index, clamped to 0 for an empty
            // list, to y0 once and is then cleared.
            if (fragment.scrollToBottomOnLoad) {
                fragment.linearLayoutManager?.y0(max(messages.size - 1, 0))
                fragment.scrollToBottomOnLoad = false
            }

            // Posted to the list's message queue, so it runs on the UI thread after this call
            // returns rather than inside it.
            messagesList()?.post(
                MessageScrollRunnable(
                    fragment, firstUnseenMessageIndex, scrollToBottom, messages
                )
            )
            // Only renders after the first one notify the router.
            if (!initialLoad) {
                router.onMessagesUpdated()
            }
        }
        if (initialLoad) {
            initialLoad = false
        }
        this.sections = result.value
        this.items = messages
    }

    private fun loadingIndicator(): BackgroundLoadingIndicator? =
        (view as OrderMessagesFragment).view?.findViewById(R.id.orderMessagesLoadingIndicator)

    private fun messagesList(): RecyclerView? =
        (view as OrderMessagesFragment).view?.findViewById(R.id.messagesList)

    /**
     * Requests a scroll to the bottom on the next successful load, then asks the router to reload;
     * onOffline does the same.
     */
    private fun onUnableToConnect() {
        (view as OrderMessagesFragment).scrollToBottomOnLoad = true
        router.loadOrderMessages()
    }

    private fun onOffline() {
        (view as OrderMessagesFragment).scrollToBottomOnLoad = true
        router.loadOrderMessages()
    }
}
