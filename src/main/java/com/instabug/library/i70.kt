/*
 * Presenter of the order form's item step. It reads and seeds the form model c, moves between
 * steps through the view's navigation controller, and exposes the fragment for the observers. Call
 * g when the step opens, so that an edited or duplicated order's line fills any values that are
 * still empty. save then either goes forward to the summary or back to it, depending on k.
 */
package com.instabug.library

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment

/**
 * The order form's item step presenter (CreateOrderItemFragment; nowhere in the tree, written in the plainest form): the
 * step shows and sets the line of the form's order [c] (its mix, additives, quantity, rate, slump, pour method, time),
 * which the summary places. [a] the view, [e] the quantity's input filters, [g] the usage events, [h] the strings; [k]:
 * the step edits the summary's item (opened from the summary: save goes back to it) rather than leading on to it.
 */
class i70(
    @JvmField val a: e60,
    @JvmField val c: m50,
    @JvmField val e: UnitFormatter,
    @JvmField val g: ha0,
    @JvmField val h: StringResolver,
    @JvmField val k: Boolean,
    @JvmField val m: Lazy<m50>,
) : d60 {
    /** The model the step's values live in: the form's order. */
    fun a(): m50 = c

    /** A locked line (one added to a placed order) can't be changed here: the form makes one line an order, none is. */
    fun b(): Boolean = false

    /** Up or back: to the step before (the summary, editing). */
    fun e() {
        // Pops one destination off the view's navigation controller.
        a.t0().navigateUp()
    }

    /** The line the form edits (the edited or duplicated order's) gives the step its first values. */
    fun g() {
        // A new order has no line to copy, so nothing is prefilled.
        val line = c.G0() ?: return
        // Each value is filled only while it is still null, so values already entered survive a
        // second call.
        if (c.s2().value == null) c.s2().value = line.quantity.value
        if (c.Z().value == null) c.Z().value = line.slump
        // Spacing stands in for the rate when the line has no per-hour quantity. For example, 15
        // minutes becomes 15.
        if (c.v1().value == null) c.v1().value = line.qtyPerHour ?: line.spacingInMinutes?.toBigDecimal()
        // The mode switches to spacing only when the line has spacing and no per-hour quantity.
        if (line.spacingInMinutes != null && line.qtyPerHour == null) c.K1(QuantityMode.SPACING_IN_MINUTES)
        // The pour method is matched by id among c.B(). If none matches, it stays null.
        if (c.j4().value == null) c.j4().value = c.B().firstOrNull { it.id == line.pourMethod }
    }

    /** Next (new order: on to the summary) or save (editing: back to the summary); the values are in the form already. */
    fun save() {
        // When editing, the step goes back to the summary. Otherwise it moves forward to
        // createOrderSummaryFragment.
        if (k) a.t0().navigateUp()
        else a.t0().navigate(com.eltara.k.customer.standalone.R.id.createOrderSummaryFragment)
    }

    /**
     * Throws ClassCastException if the view a is not a CreateOrderItemFragment.
     */
    val fragment: CreateOrderItemFragment
        get() = a as CreateOrderItemFragment
}
