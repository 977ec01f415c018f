/*
 * Rebuilds the pager from the model whenever the announcements or the dismissed list changes,
 * because the page list depends on both. While loading or after a failure it shows the loading
 * indicator and hides the dots. On success it filters out dismissed ids and sizes the dots. It
 * then updates the existing adapter, or creates the adapter once. dismiss uses the page list kept
 * here to map the pager position back to an announcement id.
 */
package com.instabug.library

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity
import com.eltara.k.customer.standalone.R
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * The spotlight details screen: one page per announcement that is not dismissed, starting at the one
 * the intent's KEY_SPOTLIGHT_MESSAGE_ID names; a dismissed page goes, and the screen closes when none
 * is left.
 */
class SpotlightDetailsPresenter(
    @JvmField val view: SpotLightDetailsActivity,
    private val model: SpotlightDetailsContract,
    private val networkState: NetworkStateHelper,
) {
    private var items: List<SpotlightMessageDetails> = emptyList()

    fun start() {
        model.announcements.observe(view) { show() }
        model.spotlightDetails.observe(view) { show() }
    }

    private fun show() {
        val binding = view.binding
        // Nothing is drawn until the announcements have a value.
        when (val result = model.announcements.value ?: return) {
            is LoadingResult -> {
                binding.dots.visibility = View.GONE
                binding.loadingIndicator.showLoading()
            }
            is NetworkFailureResult -> {
                binding.dots.visibility = View.GONE
                val connected = networkState.isNetworkAvailable
                // The retry task gets 0 when the network is up and 1 when it is down.
                binding.loadingIndicator.showError(SpotLightDetailsTask(view, if (connected) 0 else 1), connected)
            }
            is ResourceSuccess -> {
                binding.loadingIndicator.hideContainer()
                binding.dots.visibility = View.VISIBLE
                val dismissed = model.spotlightDetails.value.orEmpty().map { it.id }.toSet()
                items = result.data.filterNot { it.id in dismissed }.map {
                    SpotlightMessageDetails(it.id, it.title, it.text, R.drawable.ic_announcement, it.imageUrl(), it.dateText())
                }
                if (items.isEmpty()) {
                    // Dismissing the last page closes the screen with a null result rather than
                    // showing an empty pager.
                    view.closeWithResult(null)
                    return
                }
                showDots(binding.dots, items.size)
                val adapter = binding.viewPager.adapter as? CommonListAdapter<*>
                if (adapter != null) {
                    adapter.updateItems(items, false)
                } else {
                    val wanted = view.intent?.getStringExtra("KEY_SPOTLIGHT_MESSAGE_ID")
                    binding.viewPager.adapter = CommonListAdapter(items, view.itemListener, SpotlightMessageDetails.FACTORY)
                    binding.viewPager.registerOnPageChangeCallback(SpotLightPageCallback(view))
                    // Runs only when the adapter is first created. An id that is not in the list
                    // gives index -1, which is clamped to the first page.
                    binding.viewPager.setCurrentItem(maxOf(items.indexOfFirst { it.id == wanted }, 0), false)
                }
            }
        }
    }

    /** One dot a page; the dots layout's first child is not a dot. */
    private fun showDots(dots: ConstraintLayout, count: Int) {
        // Each new dot is chained to the end of the current last child before it is added. For 3
        // pages with only the first child present, three dots are added in a row; going from 3
        // pages to 1 removes the last two.
        while (dots.childCount - 1 < count) {
            dots.addView(View(dots.context).apply {
                val size = resources.getDimensionPixelOffset(R.dimen.spotlightDetailsDotSize)
                layoutParams = ConstraintLayout.LayoutParams(size, size).apply { startToEnd = dots.getChildAt(dots.childCount - 1).id }
                id = View.generateViewId()
                setBackgroundResource(R.drawable.background_grey_border_rounded)
            })
        }
        while (dots.childCount - 1 > count) dots.removeViewAt(dots.childCount - 1)
    }

    fun reload() = model.refresh()

    /** Dismisses the page shown. */
    fun dismiss() {
        // getOrNull skips the call when the pager position lies past the current list.
        items.getOrNull(view.binding.viewPager.currentItem)?.let { model.dismissAnnouncement(it.id) }
    }

    fun setCurrentPage(position: Int) {
        model.selectedIndex = position
    }
}

/** Where an announcement's own image is downloaded from (as its push notification loads it). */
fun CustomerAnnouncement.imageUrl(): String? = imageId?.let { "${ApiBaseUrl.get()}v1/messaging/announcements/image/download/$it" }

/** An announcement's date as its card shows it. */
fun CustomerAnnouncement.dateText(): String? = date?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
