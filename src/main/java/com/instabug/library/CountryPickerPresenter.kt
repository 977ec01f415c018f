/*
 * Drives a country picker dialog: it reads the countries and the current selection from a model,
 * turns them into sorted list rows for the fragment's list, and closes the dialog after a pick.
 * The model comes from the provider on the first read of model and is reused after that. onHidden
 * wires the close button and starts two collectors tied to the fragment's lifecycle owner. Each
 * new selection rebuilds every row through updateCountryList, which reuses the list's adapter once
 * one exists.
 */
package com.instabug.library

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.k.common.app.launchWhenStarted
import com.eltara.k.common.app.setOnClick
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter
import com.eltara.k.common.signin.country.CountryPickerFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CountryPickerPresenter(
    val lazyModel: LazyProvider<CountryPickerModel>,
    val view: CountryPickerView,
    val countryLabelFormatter: PayloadSorter,
) : ViewCallbacks {

    /**
     * Defers the provider call until model is first read, so building the presenter does not
     * create the model; later reads return the same instance.
     */
    val modelHolder = lazy { lazyModel.get() }

    val model: CountryPickerModel
        get() = modelHolder.value

    override fun onSelected(country: CountryItem) {
        // The model is told first; the dismissal below runs in the fragment's lifecycle scope, so
        // it is dropped if that scope ends before the 250 ms pass.
        model.selectCountry(country)
        (view as CountryPickerFragment).lifecycleOwner().lifecycleScope.launch {
            // Close the picker shortly after the selection
            delay(250L)
            (view as DialogFragment).dismiss()
        }
    }

    override fun onShown() {
        (view as DialogFragment).dismiss()
    }

    override fun onHidden() {
        // The view must be the fragment; any other CountryPickerView makes this cast throw
        // ClassCastException.
        val fragment = view as CountryPickerFragment
        fragment.binding.close.setOnClick { fragment.dismiss() }
        val countries = model.countries
        // Both collectors are tied to the fragment's lifecycle owner rather than to the presenter.
        launchWhenStarted(fragment.lifecycleOwner()) {
            @Suppress("UNCHECKED_CAST")
            countries.collectLatest(CountryPickerCollectCountriesContinuation(this, null) as suspend (List<CountryItem>) -> Unit)
        }
        val selectedCountry = model.selectedCountry
        launchWhenStarted(fragment.lifecycleOwner()) {
            // The countries are read from the model's current value on each emission, so in this
            // collector only a new selection rebuilds the rows.
            selectedCountry.collect { selected ->
                updateCountryList(model.countries.value, selected)
            }
        }
    }

    fun updateCountryList(countries: List<CountryItem>, selectedCountry: CountryItem) {
        // Every row starts with isLastItem false, and a row is selected when its country code
        // equals the selection's, so all entries sharing that code are marked.
        val sortedItems = countries
            .map { country ->
                CountryListItem(
                    countryLabel = countryLabelFormatter.label(country.countryCode),
                    flag = country.flag,
                    country = country,
                    isSelected = country.countryCode == selectedCountry.countryCode,
                    isLastItem = false,
                )
            }
            .sortedWith(PayloadSorter.COMPARATOR)
        // Only rows equal to the final sorted row get isLastItem = true; with rows A, B, C that is
        // C. An empty list maps to empty, so last() is never called on it.
        val countryItems = sortedItems
            .map { countryItem ->
                if (countryItem == sortedItems.last()) countryItem.copy(isLastItem = true) else countryItem
            }
        val fragment = view as CountryPickerFragment
        fragment.binding.countries.run {
            @Suppress("UNCHECKED_CAST")
            val existingAdapter = adapter as? CommonBindingListAdapter<*>
            // An adapter already on the list is updated in place; the first call creates it with
            // the fragment's presenter and sets a vertical linear layout.
            if (existingAdapter != null) {
                existingAdapter.updateItems(countryItems)
            } else {
                adapter = CommonBindingListAdapter(
                    countryItems,
                    fragment.requirePresenter(),
                    fragment.viewLifecycleOwner,
                    CountryListItem.BINDER
                )
                layoutManager = LinearLayoutManager(context)
            }
        }
    }
}
