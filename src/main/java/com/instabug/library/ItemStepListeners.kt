/*
 * Listeners that the order form's item step attaches to its views. Each one reaches the step
 * presenter through the private step extension, then reads or writes a value holder reached from
 * it. The text watchers parse the input and write only when the result differs from the current
 * value, which avoids redundant updates when the same value is echoed back. Tab, spinner and touch
 * listeners set the rate kind and the pour method, and both save buttons go through the presenter.
 */
package com.instabug.library

// The order form's item step's listeners (CreateOrderItemFragment's lambdas l60..x60, m43, ey0, j70, qx2: nowhere in the
// tree, written from the fragment's lines). The step's values go to the form's order (m50) through the presenter i70.

import android.app.TimePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.common.app.ui.dialogs.TimePickerFragment
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment
import com.eltara.k.customer.standalone.R
import com.google.android.material.tabs.TabLayout
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/**
 * Casts the fragment's presenter to i70, so a fragment with any other presenter throws
 * ClassCastException.
 */
private val CreateOrderItemFragment.step: i70
    get() = presenter as i70

/** Back: as up (i70.e). */
class l60(private val fragment: CreateOrderItemFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) = fragment.step.e()
}

/**
 * The time button: the time picker at the line's time (the order's: none chosen, the edited line's or 07:00), which
 * sets it (TimeSetListener, its first-commit listener, waits with the item model it reads).
 */
class r60(private val fragment: CreateOrderItemFragment) : () -> Unit {
    override fun invoke() {
        val time = fragment.step.a().t()
        val picker = TimePickerFragment()
        // startDateTimeLocal must be ISO local date-time text, because LocalDateTime.parse throws
        // DateTimeParseException on anything else; only its time of day is kept.
        picker.setTimeProvider(TimePickerDataProvider(time.value
            ?: fragment.step.a().G0()?.startDateTimeLocal?.let { LocalDateTime.parse(it).toLocalTime() } ?: LocalTime.of(7, 0)))
        // The picked hour and minute replace the value, with seconds at zero.
        picker.timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute -> time.value = LocalTime.of(hour, minute) }
        picker.show(fragment.childFragmentManager, TimePickerFragment::class.java.name)
    }
}

/** Text typed into an input, as [onText] takes it. */
abstract class TypedText : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    /**
     * A null Editable becomes an empty string, so onText never sees null.
     */
    override fun afterTextChanged(s: Editable?) = onText(s?.toString().orEmpty())
    abstract fun onText(text: String)
}

/** The quantity typed: the line's quantity (none for a text that is no number). */
class w60(private val fragment: CreateOrderItemFragment) : TypedText() {
    override fun onText(text: String) {
        val quantity = fragment.step.a().s2()
        // toBigDecimalOrNull gives null for empty or non-numeric text, so clearing the box clears
        // the quantity. The check uses BigDecimal equals, which counts scale, so changing "12.5"
        // to "12.50" still writes.
        text.toBigDecimalOrNull().let { if (it != quantity.value) quantity.value = it }
    }
}

/** The slump typed. */
class m60(private val fragment: CreateOrderItemFragment) : TypedText() {
    override fun onText(text: String) {
        val slump = fragment.step.a().Z()
        // A null slump counts as empty, so leaving an empty box empty writes nothing.
        if (text != slump.value.orEmpty()) slump.value = text
    }
}

/** The delivery rate typed. */
class v60(private val fragment: CreateOrderItemFragment) : TypedText() {
    override fun onText(text: String) {
        val rate = fragment.step.a().v1()
        // Same parse and check as for the quantity: blank or invalid text sets the rate to null.
        text.toBigDecimalOrNull().let { if (it != rate.value) rate.value = it }
    }
}

/** An input ([which] 0 quantity, 1 delivery rate) taking focus is scrolled into sight. */
class h60(private val fragment: CreateOrderItemFragment, private val input: EditText, private val which: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // input.top is measured from the input's parent and is used here as the scroll offset.
        if (hasFocus) fragment.binding.createOrderItemScrollView.smoothScrollTo(0, input.top)
    }
}

/** A tap on the additives' list is a tap on the list (it opens the additive chooser). */
class m43(context: Context?) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // An up within 300 ms of its down counts as a tap and clicks the list itself. Returning
        // false leaves the event to the children and to scrolling.
        if (e.action == MotionEvent.ACTION_UP && e.eventTime - e.downTime < 300) rv.performClick()
        return false
    }
}

/** The additives: the additive chooser. */
class t60(private val fragment: CreateOrderItemFragment) : () -> Unit {
    override fun invoke() = fragment.t0().navigate(R.id.additiveChooserFragment)
}

/** A tab selected: [onSelected]. */
class ey0(private val onSelected: (TabLayout.Tab) -> Unit) : TabLayout.OnTabSelectedListener {
    /**
     * Only selection is forwarded, so tapping the current tab again does nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab) = onSelected(tab)
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}

/** The delivery rate's kind: tab 0 a quantity an hour, 1 minutes between trucks. */
class u60(private val fragment: CreateOrderItemFragment) : (TabLayout.Tab) -> Unit {
    override fun invoke(tab: TabLayout.Tab) =
        fragment.step.a().K1(if (tab.position == 0) QuantityMode.QTY_PER_HOUR else QuantityMode.SPACING_IN_MINUTES)
}

/** A touch on a rate tab ([position]) ends typing the rate. */
class i60(private val fragment: CreateOrderItemFragment, private val position: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Clearing focus ends rate editing. Returning false lets the tab still handle the touch
        // and change selection.
        fragment.binding.deliveryRateInput.clearFocus()
        return false
    }
}

/** Next (to the summary) or add. */
class o60(private val fragment: CreateOrderItemFragment) : () -> Unit {
    /**
     * o60 and p60 both call save(), so the listener makes no difference to where the form goes
     * next.
     */
    override fun invoke() = fragment.step.save()
}

/** Save (editing): back to the summary. */
class p60(private val fragment: CreateOrderItemFragment) : () -> Unit {
    override fun invoke() = fragment.step.save()
}

/** A pour method picked: the line's. */
class q60(private val fragment: CreateOrderItemFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Every spinner row is a qx2, so the pour mode comes from the selected row, and it is
        // written only when it differs.
        val mode = (parent.getItemAtPosition(position) as qx2).a
        if (fragment.step.a().j4().value != mode) fragment.step.a().j4().value = mode
    }
    override fun onNothingSelected(parent: AdapterView<*>) = Unit
}

/** A pour method with its label. */
class qx2(@JvmField val a: PouringMode, @JvmField val b: String) {
    /**
     * The label is the toString, so the ArrayAdapter shows it as the row text.
     */
    override fun toString() = b
}

/** Pour methods by label. */
class j70 : Comparator<qx2> {
    /**
     * Uses plain String.compareTo, so the order is case-sensitive and by character code rather
     * than by locale.
     */
    override fun compare(first: qx2, second: qx2) = first.b.compareTo(second.b)
}

/** The pour methods' spinner rows. */
class x60(options: Array<qx2>, context: Context) : ArrayAdapter<qx2>(context, android.R.layout.simple_spinner_item, options)
