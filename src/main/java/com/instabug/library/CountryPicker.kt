/*
 * Backs the country picker. The model lists every catalog country, with the unknown one last, and
 * reads and writes the chosen country straight through the sign-in model, so the phone number
 * screen sees a pick without any hand-off. Each row binds its flag, label and selection state and
 * sends its click to the list's listener.
 */
package com.instabug.library

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The country picker screen (CountryPickerFragment). */
interface CountryPickerView

/** The countries the picker offers, and the sign-in model's chosen country, which the phone number screen reads. */
class CountryPickerModel(private val signInModel: SignInModel) {
    val countries: StateFlow<List<CountryItem>> = MutableStateFlow(CountryCatalog.countries + CountryCatalog.unknownCountry)

    val selectedCountry: StateFlow<CountryItem>
        get() = signInModel.country

    fun selectCountry(country: CountryItem) {
        // A StateFlow skips a value equal to its current one, so picking the current country again
        // emits nothing.
        signInModel.country.value = country
    }
}

/** A row of the country picker: flag and name, the chosen one in bold; a click selects it. */
data class CountryListItem(
    val countryLabel: String,
    val flag: String,
    val country: CountryItem,
    val isSelected: Boolean,
    val isLastItem: Boolean,
) : ListItem {
    /**
     * A row's identity is its country alone, so a change of selection rebinds the same row instead
     * of replacing it.
     */
    override fun matches(other: ListItem) = other is CountryListItem && other.country == country

    companion object {
        @JvmField
        val BINDER = object : ViewBinder<ListItem, Any?, ViewBinding> {
            // The root of item_country must be a TextView, and the binding's root is that same
            // view.
            override fun getInflater(): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = { inflater, parent, attach ->
                val row = inflater.inflate(R.layout.item_country, parent, attach) as TextView
                ViewBinding { row }
            }

            override fun getModelClass() = CountryListItem::class.java

            override fun bind(binding: ViewBinding, item: ListItem, listener: Any?, lifecycleOwner: LifecycleOwner, bindAll: Boolean) {
                val row = binding.root as TextView
                item as CountryListItem
                row.text = "${item.flag}  ${item.countryLabel}"
                row.typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                row.isSelected = item.isSelected
                // The listener must be a ViewCallbacks, or the click throws ClassCastException.
                row.setOnClickListener { (listener as ViewCallbacks).onSelected(item.country) }
            }
        }
    }
}
