/*
 * A LiveData observer tied to one field of the item step. Each emission is cast to the type its
 * kind implies, so a value of any other type throws ClassCastException. Kinds 0–10 write into the
 * fragment's binding through presenter.fragment. Kind 11 changes the form's model instead. Rows is
 * a minimal adapter for the additives list.
 */
package com.instabug.library

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.standalone.R
import java.math.BigDecimal

/**
 * Puts one of the item step's values on its screen (CreateOrderObserver2 is its other, real-named form, over an
 * OrderItemPresenter that is nowhere): [kind] 0 elements to pour, 1 quantity, 2 complement, 3 slump, 4 delivery rate,
 * 5 slump locked, 6 rate kind, 7 time, 8 pour method, 9 additives, 10 mix, 11 the job site (one without the mix
 * takes it off, as the model's setJobsite does). An input shows the value
 * only when its text reads otherwise, so typing is not written back over.
 */
class h70(private val presenter: i70, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // presenter.fragment casts the presenter's view to CreateOrderItemFragment.
        val view = presenter.fragment
        val binding = view.binding
        when (kind) {
            // When no elements are chosen, the hint string is shown in their place.
            0 -> binding.elementsPouringSelector.text = (value as ElementsToPour?)?.name
                ?: presenter.h.formatString(R.string.kMCapp_createNewOrderSecondScreen_hint_selectElementsToPour)
            // Blank or unparseable text reads as null. BigDecimal equality also compares scale.
            // For example, text "10" against value 10 writes nothing, but against 10.0 the text
            // becomes "10.0". A null value writes an empty string.
            1 -> if (binding.inputCY.text.toString().toBigDecimalOrNull() != value) view.P1((value as BigDecimal?)?.toPlainString().orEmpty())
            // A null value differs from both states, so it unchecks the switch.
            2 -> if (binding.switchComplement.isChecked != value) binding.switchComplement.isChecked = value == true
            // A null value is compared as "", so an empty input is not rewritten for null.
            3 -> if (binding.slumpInput.text.toString() != (value ?: "")) binding.slumpInput.setText(value as String?)
            // Same rule as the quantity, applied through N1 for the delivery rate.
            4 -> if (binding.deliveryRateInput.text.toString().toBigDecimalOrNull() != value) view.N1((value as BigDecimal?)?.toPlainString().orEmpty())
            5 -> {
                // A null value counts as unlocked: the slump inputs stay visible and the locked
                // label stays hidden.
                view.slumpViews().forEach { it.visibility = if (value == true) View.GONE else View.VISIBLE }
                binding.lockedSlump.visibility = if (value == true) View.VISIBLE else View.GONE
            }
            // Position 1 is spacing in minutes. Any other value, null included, selects position
            // 0.
            6 -> view.O1(if (value == QuantityMode.SPACING_IN_MINUTES) 1 else 0)
            // Falls back first to the time part of the edited line's startDateTimeLocal, then to
            // 07:00. The stored text must be ISO local date-time, or parse throws. The result is
            // shown in the locale's short time format.
            7 -> binding.timeButton.text = ((value as org.threeten.bp.LocalTime?) ?: presenter.c.G0()?.startDateTimeLocal
                ?.let { org.threeten.bp.LocalDateTime.parse(it).toLocalTime() } ?: org.threeten.bp.LocalTime.of(7, 0))
                .format(org.threeten.bp.format.DateTimeFormatter.ofLocalizedTime(org.threeten.bp.format.FormatStyle.SHORT))
            // Finds the position whose qx2's a has the value's id. With no match the current
            // selection stays.
            8 -> (0 until binding.pouringModeSelector.count)
                .firstOrNull { (binding.pouringModeSelector.getItemAtPosition(it) as qx2).a.id == (value as PouringMode?)?.id }
                ?.let { binding.pouringModeSelector.setSelection(it) }
            9 -> binding.additives.apply {
                // The layout manager is set only once. A new adapter replaces the old one on every
                // emission.
                if (layoutManager == null) layoutManager = LinearLayoutManager(context)
                // Additives without a name show as "--".
                adapter = Rows((value as List<*>?).orEmpty().map { (it as OrderItemDetails).name ?: "--" })
            }
            10 -> {
                // With no mix chosen, the name line is hidden and the helper text is shown; a
                // chosen mix swaps the two.
                val mix = value as OrderItemDetails?
                binding.chooseMixPrimary.text = mix?.name
                binding.chooseMixPrimary.visibility = if (mix == null) View.GONE else View.VISIBLE
                binding.chooseMixHelper.text = presenter.h.formatString(R.string.kMCapp_createNewOrderSecondScreen_hint_selectMixType)
                binding.chooseMixHelper.visibility = if (mix == null) View.VISIBLE else View.GONE
                view.Q1()
            }
            // A site that doesn't hold the chosen mix (nor is it the region's unknown mix) takes it and its additives off.
            else -> {
                // A null site, or no mix chosen yet, leaves the form unchanged.
                val site = value as SiteModel? ?: return
                val mix = presenter.c.mix.value ?: return
                // Example: the mix id is X, the site's products are [Y, Z], and the region's
                // unknown mix id is U. X is cleared. If X were U, the mix would be kept.
                if (mix.id != presenter.c.b()?.region?.defaultUnknownMixId && site.products.none { it.id == mix.id }) {
                    presenter.c.mix.value = null
                    presenter.c.additives.value = emptyList()
                }
            }
        }
    }

    /** The additives' names, a row each. */
    private class Rows(private val names: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each row is a bare TextView built in code, with no layout resource.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = names[position]
        }
        override fun getItemCount() = names.size
    }
}
