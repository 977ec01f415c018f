/*
 * Drives a tickets screen by resetting the router, initialising the view and then subscribing to
 * view-model flows, each tied to the view's lifecycle owner. Those flows carry the selected
 * ticket, payloads, ticket status, zoom events, the current page and the ticket list to the view.
 * It also opens region-specific legal pages through the hosting activity. It relies on
 * `viewModel`, `baseView`, `router` and `screenState` from `BasePresenter`.
 */
package com.instabug.library

import com.eltara.k.common.app.collectWhenStarted
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class CustomerTicketsPresenter(
    private val ticketsViewModel: TicketsViewModel,
    private val view: CustomerTicketsView,
    router: Router,
    private val regionalSettings: RegionalSettings,
    private val strings: StringResolver,
    appHelper: AppHelper
): BasePresenter(ticketsViewModel, view, router, appHelper, regionalSettings), CustomerTicketsContract {

    /**
     * The router is reset and views are initialised before any collector starts, so emissions
     * never reach an uninitialised view.
     */
    override fun onViewCreated() {
        router.reset()
        baseView.initViews()

        // `combine` waits until both flows have emitted once, then emits a new pair whenever
        // either one changes.
        combine(
            viewModel.selectedTicketFlow,
            viewModel.payloadsFlow(),
            ::Pair
        ).collectWhenStarted(baseView.lifecycleOwner) { (ticket, payloads) ->
            baseView.showPayloads(ticket, payloads)
        }

        // The ticket is redrawn whenever its selection, the ready status or a zoom event changes.
        combine(
            viewModel.selectedTicketFlow,
            viewModel.readyTicketsStatus,
            viewModel.zoomEvents
        ) { ticket, status, zoom ->
            Triple(ticket, status, zoom)
        }
            .filterNotNull()
            .collectWhenStarted(baseView.lifecycleOwner) { (ticket, status, zoom) ->
                baseView.updateTicket(ticket, status, zoom)
            }

        viewModel.currentPageFlow.collectWhenStarted(baseView.lifecycleOwner, ::updateCalendarVisibilityMap)

        ticketsViewModel.payloadsFlow().collectWhenStarted(view.lifecycleOwner, ::hidePayloads)

        // `withPrevious` pairs each list with the one before it, and `previous` is null on the
        // first emission, so nothing is removed then. For example, going from [A, B, C] to [A, C]
        // removes only B's payload, using equality.
        ticketsViewModel.ticketsFlow.withPrevious().collectWhenStarted(view.lifecycleOwner) { (previous, tickets) ->
            previous?.minus(tickets.toSet())?.forEach { removed ->
                baseView.removePayloadForTicket(removed.id)
            }
        }

        viewModel.zoomEvents.collectWhenStarted(
            baseView.lifecycleOwner,
            ::zoomObserver
        )

        // This reads the loading state once from `screenState` and does not observe it.
        baseView.setLoading(screenState.isLoading())

        // Shows the position of the selected ticket within the list in the toolbar title
        combine(
            ticketsViewModel.ticketsFlow,
            ticketsViewModel.selectedTicketFlow
        ) { list, ticket ->
            list.indexOf(ticket).takeIf { it != -1 }?.let {
                // The view is updated as a side effect inside the transform, and the collector
                // itself does nothing. A ticket at index 2 of 5 gives the arguments "3" and "5". A
                // ticket not in the list (index -1) leaves the title unchanged.
                view.setToolbarTitle(
                    strings.getString(
                        R.string.kMCapp_payloadDetail_title,
                        (it + 1).toString(),
                        list.size.toString()
                    )
                )
            }
        }.collectWhenStarted(view.lifecycleOwner)
    }

    /**
     * Regions are checked in the order Mexico, UK, Germany, and the first match wins. The cast
     * throws if `view` is not a `CustomerTicketsFragment`, and nothing opens if the activity is
     * not a `BaseActivity`.
     */
    override fun openSafetyWarnings() {
        val safetyWarningsUrl = regionalSettings.resources.getString(
            when {
                regionalSettings.isMexico() -> R.string.common_legalAgreements_safetyWarnings_url_mx
                regionalSettings.isUk() -> R.string.common_legalAgreements_safetyWarnings_url_uk
                regionalSettings.isGermany() -> R.string.common_legalAgreements_safetyWarnings_url_de
                else -> R.string.common_legalAgreements_safetyWarnings_url
            }
        )
        val fragment = view as CustomerTicketsFragment
        (fragment.activity as? BaseActivity)?.openWebView(
            safetyWarningsUrl,
            fragment.getString(R.string.kMapp_payloadDetail_listElement_legalSectionSafetyWarnings)
        )
    }

    /**
     * This follows the same region order and cast rules as `openSafetyWarnings`, and it also
     * passes the regional conditions text and a Germany flag to the activity.
     */
    override fun openGeneralConditions() {
        val generalConditionsOfSaleUrl = regionalSettings.resources.getString(
            when {
                regionalSettings.isMexico() -> R.string.common_legalAgreements_generalConditions_url_mx
                regionalSettings.isUk() -> R.string.common_legalAgreements_standardTermsOfSale_url_uk
                regionalSettings.isGermany() -> R.string.common_legalAgreements_standardTermsOfSale_url_de
                else -> R.string.common_legalAgreements_generalConditions_url
            }
        )
        val generalConditionsOfSaleText = regionalSettings.getGeneralConditionsText()
        val isGermany = regionalSettings.isGermany()

        val fragment = view as CustomerTicketsFragment
        (fragment.activity as? BaseActivity)?.openGeneralConditionsOfSale(
            generalConditionsOfSaleUrl,
            generalConditionsOfSaleText,
            isGermany
        )
    }
}
