/*
 * Drives the mix filter overview screen by keeping the selected filters in step between the main
 * order model and the create-order model. It renders one card per filter category and handles
 * clear-all, category selection and navigation. bindView seeds the main model's selection from the
 * create-order model when unset and saves filters when results have no payload yet. It then starts
 * collectors that rebuild the view state whenever results or the selection change. Clearing resets
 * both models only after the first non-loading success, and every method that casts the view
 * expects it to be the overview fragment.
 */
package com.instabug.library

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.eltara.k.common.app.launchWhenStarted
import com.eltara.k.common.app.setOnClick
import com.eltara.k.customer.orders.create.item.mix.catalog.overview.MixFilterOverviewFragment
import com.eltara.k.customer.standalone.R
import dagger.Lazy
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import com.instabug.library.LoadingResult

internal class MixFilterOverviewPresenter(
    private val lazyMainModel: Lazy<MainModel>,
    private val lazyCreateOrderModel: Lazy<CreateOrderModel>,
    private val view: MixFilterOverviewView,
    private val toolbarTitleHandler: ToolbarTitleHandler,
    private val selectedJobSitesBuilder: SelectedJobSitesBuilder,
    private val networkStateHelper: Lazy<NetworkStateHelper>,
    private val editOrderArgs: EditOrderArgs,
    private val strings: StringResolver
): MixFilterOverviewContract, ToolbarTitleHandler by toolbarTitleHandler {

    /**
     * Each model is resolved from its injected Lazy only on first access, so constructing the
     * presenter does not create either model.
     */
    private val mainModel: MainModel by lazy(lazyMainModel::get)
    private val createOrderModel: CreateOrderModel by lazy(lazyCreateOrderModel::get)

    override fun applyFilters() {
        val orderId = mainModel.getOrderId()

        // Save the current filters of this order
        val filters = mainModel.selectedFilters.value.orEmpty()
        // A null selection is saved as an empty map.
        mainModel.saveFilters(
            orderId = orderId,
            options = filters
        )
    }

    override fun onClearAllPressed() {
        val fragment = view as MixFilterOverviewFragment

        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val orderId = mainModel.getOrderId()

            // Wait for the first result that is no longer loading, showing the loading dialog meanwhile
            val result = mainModel.clearFilters(
                orderId = orderId,
                categories = emptyMap()
            ).firstOrNull {
                // The predicate shows the loading dialog for each LoadingResult and stops at the
                // first other result. If the flow ends without one, awaitCancellation suspends
                // until the lifecycle scope is cancelled.
                val loading = it is LoadingResult
                if (loading) {
                    view.showLoadingDialog()
                }
                !loading
            } ?: awaitCancellation()

            when (result) {
                is ResourceSuccess -> {
                    view.hideLoadingDialog()
                    // On success the returned order becomes the result, and both models' filter
                    // selections are reset to empty.
                    mainModel.setOrderResult(result.resource)
                    mainModel.setSelectedFilters(emptyMap())
                    createOrderModel.setFilters(emptyMap())
                }
                is NetworkFailureResult -> {
                    view.hideLoadingDialog()
                    // A failure while offline shows the offline dialog. When online, the error
                    // dialog with retry appears only if the fragment still has a context.
                    if (!networkStateHelper.get().isConnected) {
                        view.showOfflineDialog()
                    } else {
                        val context = fragment.context
                        if (context != null) {
                            showErrorDialog(
                                fragment.alertDialogBuilderWrapper.get(),
                                context,
                                DismissAction,
                                RetryAction(fragment)
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun bindView() {
        // Initialize the main order model with all selected filters of this order
        if (mainModel.selectedFilters.value == null) {
            // Seeding happens only when the main model has no selection yet, so a selection made
            // earlier on this screen survives rebinding.
            mainModel.setSelectedFilters(createOrderModel.filters.value)
        }

        // Restore the order and its selected filters which may have already been in use
        if (mainModel.results.payloadOf() == null) {
            // Saves the current filters the same way applyFilters does, but only when results hold
            // no payload yet.
            val orderId = mainModel.getOrderId()
            val filters = mainModel.selectedFilters.value.orEmpty()
            mainModel.saveFilters(
                orderId = orderId,
                options = filters
            )
        }

        val fragment = view as MixFilterOverviewFragment
        fragment.binding.showResults.setOnClick(ShowResultsAction(fragment))

        // Handle categories here
        val filterStates = combine(
            mainModel.results,
            mainModel.selectedFilters
        ) { result, filters -> result.transform(filters) }
        // Collects while the view lifecycle is started. collectLatest drops an unfinished render
        // when a newer combined state arrives.
        fragment.viewLifecycleOwner.launchWhenStarted {
            filterStates.collectLatest { state ->
                val categories = state?.categories.orEmpty()
                val selectedFilters = state?.filters.orEmpty()

                val viewState = buildList {
                    // An empty category map yields a single no-data message node.
                    if (categories.isEmpty()) {
                        add(MessageViewNode(message = strings.getString(R.string.no_data_available)))
                    }

                    for ((key, value) in categories) {
                        val items = value.orEmpty()
                        // Suppose category A has items id 1 "Red" and id 2 "Blue", and the
                        // selection holds category A with item 2. The card then gets preselected 2
                        // and message "Blue". With no selection for A, both are null.
                        val item = selectedFilters.find { it.category == key }?.item

                        val preselected = item
                        val message = items
                            .firstOrNull { it.id == item }
                            ?.name

                        val category = FilterCategoryCardViewNode(
                            category = key,
                            preselected = preselected,
                            message = message
                        )

                        // Add it to the list
                        add(category)
                    }
                }

                view.setViewState(viewState)
            }
        }

        val selectedFilters = mainModel.selectedFilters
        fragment.viewLifecycleOwner.launchWhenStarted {
            selectedFilters.collectLatest { }
        }
    }

    override fun onCategorySelected(category: FilterCategory) {
        // Set the current selection in the main model
        val selectedCategory = mainModel.results.payloadOf()?.categories.orEmpty()[category] ?: return
        mainModel.selectCategory(selectedCategory)

        val fragment = view as MixFilterOverviewFragment
        fragment.findNavController().navigate(
            R.id.action_filterOverviewFragment_to_filterSelectionFragment
        )
    }

    override fun openMixChooser() {
        val fragment = view as MixFilterOverviewFragment

        // The edit-order flag travels as a boolean argument under the key "editOrderItem".
        fragment.findNavController().navigate(
            R.id.action_filterOverviewFragment_to_mixChooserFragment,
            Bundle().apply { putBoolean("editOrderItem", editOrderArgs.editOrderItem) }
        )
    }

}
