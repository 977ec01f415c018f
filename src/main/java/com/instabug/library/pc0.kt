/*
 * Presents the customer tickets screen: d prepares the comments, registers the page callback and
 * observes the payloads, which showPages turns into one pager page each. Selecting a page, or
 * showPages itself, runs showTitle, which moves the comments to that payload, titles the toolbar
 * and picks the overlay from its status; l unregisters the callback.
 */
package com.instabug.library

import android.content.Intent
import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment
import com.eltara.k.customer.standalone.R

/**
 * Presenter of the customer tickets screen: one paper ticket page per payload (truck) of the order, opened on the payload
 * asked for, the title telling which ticket of how many is shown, and the shown ticket's comments.
 */
class pc0(
    private val view: CustomerTicketsFragment,
    private val model: TicketPagesModel,
    private val uploader: PayloadDataUploader,
    private val coroutineHelper: CoroutineHelper,
) : o14 {
    private var payloads: List<PayloadModel> = emptyList()
    private var comments: TicketComments? = null
    private var pager: ViewPager2? = null

    /**
     * Kept as one instance so l can unregister exactly what d registered.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = showTitle(position)
    }

    override fun d() {
        view.F()
        comments = TicketComments(view.getRecyclerView(), view.L(), model, uploader, coroutineHelper)
        pager = view.getPager().apply { registerOnPageChangeCallback(pageCallback) }
        model.payloads.observe(view.L()) { showPages(it) }
    }

    private fun showPages(list: List<PayloadModel>) {
        val ids = list.map { it.payloadId }
        // The same ids in the same order keep the pages and only swap in the new data; [7, 9]
        // becoming [9, 7] rebuilds them.
        if (ids == payloads.map { it.payloadId }) {
            payloads = list
            return
        }
        payloads = list
        val pages = list.map { payload -> g81(payload.payloadId) { view.createPaperFragment(ks2(payload.payloadId)) } }
        val pager = view.getPager()
        pager.adapter = mm3(pages, view.childFragmentManager, view.lifecycle)
        // The asked-for payload's position, or the first page when it is absent: ids [5, 8, 11]
        // with 8 asked give 1, titled 2 of 3.
        val selected = ids.indexOf(model.ticketIds.payloadId).coerceAtLeast(0)
        view.h0(selected)
        // Titles the opening page at once instead of waiting for the page callback.
        showTitle(selected)
    }

    private fun showTitle(position: Int) {
        // Ignores positions outside the list, as any position while it is empty.
        if (position in payloads.indices) {
            comments?.showPayload(payloads[position].payloadId)
            (view.activity as? BaseActivity)?.setToolbarTitles(view.getString(R.string.kMCapp_payloadDetail_title, (position + 1).toString(), payloads.size.toString()))
            // Upper-casing makes the match case-insensitive; both spellings count as cancelled,
            // and a missing or other status hides the overlay.
            when (payloads[position].toPayloadApi().status?.uppercase()) {
                "DELIVERED" -> view.J0()
                "CANCELLED", "CANCELED" -> view.b0()
                else -> view.b1()
            }
        }
    }

    override fun a() = open(R.string.common_legalAgreements_safetyWarnings_url)

    override fun c() = open(R.string.common_legalAgreements_generalConditions_url)

    private fun open(url: Int) {
        view.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(view.getString(url))))
    }

    override fun l() {
        // The binding is gone by the time the view is torn down (another screen replaced it), so the pager is the one kept.
        pager?.unregisterOnPageChangeCallback(pageCallback)
        pager = null
    }

    override fun onBackPressed() {
        // Back leaves the whole activity, not just this screen.
        view.activity?.finish()
    }

    /**
     * With m1() at 200, a scroll of 50 gives alpha 0.75, and 200 or more gives 0.
     */
    override fun g(scrollY: Int) {
        // The overlay fades out as the ticket header scrolls away.
        view.u0(1f - (scrollY.toFloat() / view.m1()).coerceIn(0f, 1f))
    }
}
