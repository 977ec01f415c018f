/*
 * Contract for the logistics step's model: each chosen value is exposed as a MutableLiveData that
 * views observe, most paired with a setter, alongside checks such as w1 and k4. u2 hands its value
 * out as read-only LiveData. J2 is a suspend function, so it can only be called from a coroutine
 * or another suspend function.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.k.customer.calendar.SelectionType
import org.threeten.bp.LocalDate

/**
 * The order form's logistics step (CreateOrderLogisticsModel): the job site, delivery address, purchase order and
 * date being chosen, the calendar they are picked on, and the check of the whole.
 */
interface k70 {
    /** The step's app bar title. */
    fun f1(): Int
    fun g5(): MutableLiveData<SiteModel?>
    fun E3(jobSite: SiteModel)
    /** True when a value differs from the order's. */
    fun k4(): Boolean
    /** The chosen day, as text (ISO date). */
    fun G(): MutableLiveData<String?>
    fun l4(date: LocalDate, selectionType: SelectionType?)
    fun q(): MutableLiveData<String?>
    fun H4(purchaseOrder: String?)
    fun t4(): MutableLiveData<AddressModel?>
    fun q1(address: AddressModel?)
    /** The first missing value's message, or null when the step is complete. */
    fun w1(): String?
    suspend fun J2(jobSite: SiteModel): AddressModel?
    fun L0(): Boolean
    fun Q1(jobSite: SiteModel?)
    /** Takes the site's delivery address: the last used one kept for it, else its own. */
    fun T(jobSite: SiteModel)
    fun u1(): SiteModel?
    fun u2(): LiveData<a9?>
}
