package com.instabug.library

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.k.common.app.launchWhenStarted
import com.eltara.k.common.app.setOnClick
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter
import com.eltara.k.common.signin.country.CountryPickerFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountryPickerPresenter(
    val lazyModel: LazyProvider<CountryPickerModel>,
    val view: CountryPickerView,
    val countryLabelFormatter: PayloadSorter,
) : ViewCallbacks {

    /**
     * The model is fetched from the provider once, on first access.
     */
    val modelHolder = lazy { lazyModel.get() }

    val model: CountryPickerModel
        get() = modelHolder.value

    override fun onSelected(country: Country) {
        // The delay lets the new selection render before the dialog closes. The coroutine runs in
        // the fragment owner's lifecycle scope, so it is cancelled with it.
        model.selectCountry(country)
        (view as CountryPickerFragment).lifecycleOwner.lifecycleScope.launch {
            // Close the picker shortly after the selection
            delay(250L)
            (view as DialogFragment).dismiss()
        }
    }

    override fun onShown() {
        (view as DialogFragment).dismiss()
    }

    override fun onHidden() {
        val fragment = view as CountryPickerFragment
        fragment.binding.close.setOnClick { fragment.dismiss() }
        val countries = model.countries
        // Each collector reads the other flow's current value, so a change to either the list or
        // the selection rebuilds every item.
        fragment.lifecycleOwner.launchWhenStarted {
            countries.collect { countryList ->
                updateCountryList(countryList, model.selectedCountry.value)
            }
        }
        val selectedCountry = model.selectedCountry
        fragment.lifecycleOwner.launchWhenStarted {
            selectedCountry.collect { selected ->
                updateCountryList(model.countries.value, selected)
            }
        }
    }

    private fun updateCountryList(countries: List<Country>, selectedCountry: Country) {
        val sortedItems = countries
            .map { country ->
                CountryListItem(
                    countryLabel = countryLabelFormatter.formatter.label(country.code),
                    flag = country.flag,
                    country = country,
                    isSelected = country.regionCode == selectedCountry.regionCode,
                    isLastItem = false,
                )
            }
            .sortedWith(PayloadSorter.COMPARATOR)
        // Runs after sorting, so the flag lands on the last displayed row.
        val countryItems = sortedItems
            .map { countryItem ->
                if (countryItem == sortedItems.last()) countryItem.copy(isLastItem = true) else countryItem
            }
        val fragment = view as CountryPickerFragment
        fragment.binding.recyclerView.run {
            @Suppress("UNCHECKED_CAST")
            val existingAdapter = adapter as? CommonBindingListAdapter<CountryListItem>
            // Only the first update creates the adapter and layout manager. Later updates reuse
            // the adapter.
            if (existingAdapter != null) {
                existingAdapter.updateItems(countryItems)
            } else {
                adapter = CommonBindingListAdapter(
                    initialItems = countryItems,
                    itemViewCallbacks = fragment.requirePresenter(),
                    lifecycleOwner = fragment.viewLifecycleOwner,
                    CountryListItem.BINDER
                )
                layoutManager = LinearLayoutManager(context)
            }
        }
    }
}
