/*
 * Backs a mix filter selection screen: it reads the selected filter and the applied filter map
 * from mainModel, loads matching results through mainModel.loadFilterResults and pushes them to
 * navigator, while driving the view's postponed enter transition and loading dialog. onViewCreated
 * fills the initial list, and selectItem and applyFilter send new filter maps through
 * updateFilterAndGoBack. That method waits for the first non-loading result, then either stores
 * data and filters in mainModel and createOrderModel or shows an alert on network failure. Every
 * coroutine runs in the lifecycle of view cast to MixFilterSelectionFragment, so view must be that
 * fragment type.
 */
package com.instabug.library

import androidx.lifecycle.lifecycleScope
import com.eltara.k.common.app.launchWhenStarted
import com.eltara.k.common.app.plusOrMapOf
import com.eltara.k.customer.orders.create.item.mix.catalog.selection.MixFilterSelectionFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class MixFilterSelectionPresenter(
    private val navigator: FilterNavigator,
    private val lazyMainModel: dagger.Lazy<MainModel>,
    private val lazyCreateOrderModel: dagger.Lazy<CreateOrderModel>,
    private val view: MixFilterSelectionView,
    private val titleSink: ToolbarTitleHandler,
    private val filterResolver: FilterResolver,
    private val networkStateHelper: NetworkStateHelper,
    private val strings: StringResolver
) : FilterSelectionContract,
    ToolbarTitleHandler {

    /**
     * Resolved on first access, so dagger.Lazy.get runs only when a method first touches
     * mainModel.
     */
    private val mainModel by lazy { lazyMainModel.get() }
    private val createOrderModel by lazy { lazyCreateOrderModel.get() }

    override fun onViewCreated() {
        val selectedFilter = mainModel.selectedFilter.value
        if (selectedFilter != null) {
            val appliedFilters = mainModel.filters.value
            val selectedItem = appliedFilters?.get(selectedFilter.key)
            navigator.setSelectedItem(selectedItem)

            if (selectedItem != null) {
                // Shared by the timeout coroutine and the result collector, so the postponed
                // transition is started by whichever runs first. When the collector runs later, it
                // hides the loading dialog instead.
                val hasIndexAnimationStarted = Ref.BooleanRef()
                view.postponeEnterTransition()

                (view as MixFilterSelectionFragment).lifecycleOwner.lifecycleScope.launch {
                    // Fallback: if no Success or network failure has started the transition within
                    // 1000 ms, the unfiltered mainModel.data is shown and the transition starts.
                    delay(1000L)
                    if (hasIndexAnimationStarted.element.not()) {
                        hasIndexAnimationStarted.element = true
                        navigator.setData(mainModel.data.requireValue())
                        view.startPostponedEnterTransition()
                    }
                }

                // Drops the selected filter's own key, e.g. applied {A=x, B=y} with A selected
                // loads results for {B=y}, so A's options are listed against the other filters
                // only.
                val filters = mainModel.filters.value?.minus(selectedFilter.key) ?: mapOf()
                val filterItemsFlow = mainModel.loadFilterResults(mainModel.requestId, filters)

                (view as MixFilterSelectionFragment).lifecycleOwner.launchWhenStarted {
                    // collectLatest cancels the previous block on each new emission, so the 1000
                    // ms wait before showing the loading dialog is abandoned if a result arrives
                    // sooner.
                    filterItemsFlow.collectLatest { result ->
                        if (result is Loading) {
                            delay(1000L)
                            view.showLoadingDialog()
                        }
                        if (result is Success) {
                            val filteredItems = result.data
                            if (hasIndexAnimationStarted.element.not()) {
                                hasIndexAnimationStarted.element = true
                                view.startPostponedEnterTransition()
                            } else {
                                view.hideLoadingDialog()
                            }

                            navigator.setData(filteredItems)
                        }
                        if (result is NetworkFailureResult) {
                            // On network failure the list falls back to the unfiltered
                            // mainModel.data.
                            navigator.setData(mainModel.data.requireValue())
                            if (hasIndexAnimationStarted.element.not()) {
                                hasIndexAnimationStarted.element = true
                                view.startPostponedEnterTransition()
                            } else {
                                view.hideLoadingDialog()
                            }
                        }
                    }
                }
            } else {
                // No value is applied for this key, so the full data is shown without postponing
                // the transition.
                navigator.setData(mainModel.data.requireValue())
            }
        }

        val filters =
            combine(
                navigator.selectedItem,
                mainModel.selectedFilter,
                navigator.selectedData
            ) { _, _, _ -> null }
        (view as MixFilterSelectionFragment).lifecycleOwner.launchWhenStarted {
            filters.collect {}
        }
    }

    /**
     * Sets navigator's selection back to the value applied for the selected key, or null if none
     * is applied. It does nothing when no filter is selected.
     */
    override fun clearSelection() {
        mainModel.selectedFilter.value?.let {
            val filters = mainModel.filters.value
            val filterValue = filters?.get(it.key)
            navigator.setSelectedItem(filterValue)
        }
    }

    override fun setTitle(title: String) {
        titleSink.setTitle(title)
    }

    override fun applyFilter(filters: Map<FilterKey, String>?) {
        updateFilterAndGoBack(filters)
    }

    private fun updateFilterAndGoBack(filters: Map<FilterKey, String>?) {
        (view as MixFilterSelectionFragment).lifecycleOwner.lifecycleScope.launchWhenStarted {
            // A null map is loaded as empty, but the original null is what setFilters later
            // stores.
            val itemsFlow = mainModel.loadFilterResults(mainModel.requestId, filters ?: mapOf())
            // Waits for the first non-loading result, showing the loading dialog while loading
            val finalResult = itemsFlow.firstOrNull { result ->
                val isLoading = result is Loading
                if (isLoading) {
                    view.showLoadingDialog()
                }
                !isLoading
            } ?: awaitCancellation()
            if (finalResult is Success) {
                val filteredData = finalResult.data
                view.hideLoadingDialog()
                // Data is stored before filters, and mainModel and createOrderModel get the same
                // map.
                mainModel.setData(filteredData)
                mainModel.setFilters(filters)
                createOrderModel.setFilters(filters)

                (view as MixFilterSelectionFragment).lifecycleOwner.lifecycleScope.launch {
                    // The transition starts 500 ms later in its own coroutine, so this block
                    // finishes first.
                    delay(500L)
                    view.startPostponedEnterTransition()
                }
            }

            if (finalResult is NetworkFailureResult) {
                view.hideLoadingDialog()

                // When online, a cancel/confirm dialog is shown. When offline, a retry dialog is
                // shown, and its cancel action passes back the attempted filters.
                if (networkStateHelper.isOnline()) {
                    (view as MixFilterSelectionFragment).context?.let {
                        AlertDialogs.show(
                            view.alertDialogBuilderWrapper.get(),
                            it,
                            negativeAction = { view.onCancel(filters) },
                            positiveAction = { view.onConfirm() }
                        )
                    }
                } else {
                    (view as MixFilterSelectionFragment).context?.let {
                        AlertDialogs.show(
                            view.alertDialogBuilderWrapper.get(),
                            it,
                            positiveAction = { view.onRetry() },
                            negativeAction = { view.onRetryCancel(filters) }
                        )
                    }
                }
            }
        }
    }

    override fun selectItem(item: String) {
        val selectedFilter = mainModel.selectedFilter.value ?: return
        val appliedFiltersBeforeApply = mainModel.filters.value
        val selectedOption = item
        // Tapping the option already applied toggles it off, e.g. applied {Size=M} and a tap on M
        // removes Size without loading. A tap on L loads {Size=L} through updateFilterAndGoBack.
        val isSameOptionSelected = selectedOption == appliedFiltersBeforeApply?.get(selectedFilter.key)
        val updatedFilters = if (isSameOptionSelected) {
            navigator.setSelectedItem(null)
            mainModel.filters.value?.minus(selectedFilter.key)
        } else {
            navigator.setSelectedItem(selectedOption)
            mainModel.filters.value.plusOrMapOf(selectedFilter.key to selectedOption)
        }
        if (isSameOptionSelected.not()) {
            updateFilterAndGoBack(updatedFilters)
        } else {
            // When toggling off, the data already in navigator.selectedData is reused instead of
            // reloaded; if it is null, nothing is stored.
            navigator.selectedData.value?.let {
                mainModel.setData(it)
                mainModel.setFilters(updatedFilters)
                createOrderModel.setFilters(updatedFilters)
            }
        }
    }
}
