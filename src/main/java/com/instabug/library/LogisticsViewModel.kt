/*
 * Drives the order form's logistics step. It reads and writes the step's values through a lazily
 * created model, fills the step's views through the fragment's binding and moves through the
 * navigation graph. The small classes below are the fragment's callbacks. The g80 observers and
 * the flow pieces feed values into the show methods. The click and back handlers call the
 * presenter they get from the fragment. A site picked elsewhere reaches the model through the
 * observer set up at construction. Continue copies the model's values into the shared form, but
 * only when the model's check returns nothing, and then opens the calendar.
 */
package com.instabug.library

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment
import com.eltara.k.customer.standalone.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import kotlin.coroutines.Continuation

/**
 * The order form's logistics step's presenter: the step's values live in its model ([b]); the job site chosen on
 * the job site list ([jobSite]) becomes the step's site and brings its delivery address; continue checks the step
 * and hands its values to the form's order ([a]).
 */
class LogisticsViewModel(
    @JvmField val q: m70,
    private val model: Lazy<k70>,
    private val form: m50,
    private val jobSite: JobSite,
    @JvmField val u: StringResolver,
    @JvmField val v: ha0,
) : LogisticsPresenter {
    /** The delivery address map, once it is ready. */
    var map: GoogleMap? = null

    /**
     * Cast on every use, so q must be a CreateOrderLogisticsFragment; any other type fails at the
     * first navigation or view update.
     */
    private val fragment get() = q as CreateOrderLogisticsFragment

    init {
        // The fragment is the lifecycle owner, so the observer lives only as long as the fragment.
        // LiveData delivers the current site again whenever the observer becomes active. The check
        // therefore skips null and any site equal to the model's current one, so each new site
        // reaches the model once.
        jobSite.getSelectedSite().observe(q as Fragment) { site ->
            if (site != null && site != b().g5().value) {
                b().E3(site)
                b().T(site)
            }
        }
    }

    fun a(): m50 = form

    /**
     * Lazy: the model is created on the first call, and the same instance is returned afterwards.
     */
    fun b(): k70 = model.value

    /** True when an order is being edited (the step saves instead of going on). */
    fun c(): Boolean = b().L0()

    /** Up and back: the previous step, or out of the form from the first. */
    fun f() {
        // navigateUp returns false when there is no earlier destination, and the fragment's finish
        // runs instead.
        if (!NavHostFragment.findNavController(fragment).navigateUp()) fragment.finish()
    }

    fun chooseJobSite() {
        NavHostFragment.findNavController(fragment).navigate(R.id.jobSiteChooserFragment)
    }

    /** A step the graph holds an action to from here (the address and calendar steps wait in unbuilt/). */
    fun navigate(action: Int) {
        val navController = NavHostFragment.findNavController(fragment)
        // navigate with an action the current destination lacks would throw. Checking first turns
        // such a call into a no-op, for example a second tap after the first has already left this
        // destination.
        if (navController.currentDestination?.getAction(action) != null) navController.navigate(action)
    }

    /** Continue (and save): the first missing value is shown; a complete step goes on with the form's order set. */
    fun next(event: String) {
        // A non-null result from the model's check is shown in a long snackbar and the method
        // stops, so nothing reaches the form or the calendar.
        val error = b().w1()
        if (error != null) {
            fragment.stringProvider.show(fragment.activity, error, null, false, Snackbar.LENGTH_LONG) {}
            return
        }
        // Reached only for a complete step, with the event name the button passed.
        ha0.c(v, event, null, null, null, null, 30)
        // The four values are copied from the model's LiveData into the form's at this moment, and
        // later edits in the model reach the form only through another continue. The copy comes
        // before calendar so the next step already sees them.
        form.g5().value = b().g5().value
        form.t4().value = b().t4().value
        form.q().value = b().q().value
        form.G().value = b().G().value
        calendar()
    }

    /** The calendar: from the step the summary opened (editing, as LogisticsCalendarNavigation) its calendar, which goes back to the summary. */
    fun calendar() = navigate(if (c()) R.id.action_editLogisticsFragment_to_calendarFragment else R.id.action_createLogisticsFragment_to_calendarFragment)

    fun showSite(site: SiteModel?) {
        // A null site, or a site without a group, leaves the matching label empty rather than
        // showing stale text.
        fragment.getBinding().o.text = site?.name.orEmpty()
        fragment.getBinding().n.text = site?.group?.name.orEmpty()
    }

    fun showDate(date: String?) {
        // The date must be in ISO-8601 year-month-day form or parse throws. FULL style spells out
        // weekday, day, month and year in the device locale, and null clears the label.
        fragment.getBinding().h.text =
            date?.let { LocalDate.parse(it).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)) }.orEmpty()
    }

    fun showPurchaseOrder(purchaseOrder: String?) {
        val input = fragment.getBinding().q
        // Text is set only when it differs from what the field shows, so an equal value leaves the
        // field and its cursor alone; null counts as empty.
        if (input.text.toString() != purchaseOrder.orEmpty()) input.setText(purchaseOrder)
    }

    fun showAddress(address: AddressModel?) {
        val location = address?.location
        // Line1 and a zip-plus-city part are joined by a comma, with blank parts dropped. Line1 L,
        // zipcode Z and city C give "L, Z C", and without a zipcode the city stands alone. When
        // nothing is left the address title shows, or nothing for a null address.
        fragment.getBinding().l.text = listOfNotNull(location?.line1, location?.zipcode?.let { "$it ${location.city}".trim() }
            ?: location?.city).filter { it.isNotBlank() }.joinToString(", ").ifEmpty { address?.title.orEmpty() }
    }

    fun showOnMap(address: AddressModel, mapType: Int, zoom: Float) {
        // Does nothing until the map is ready. The map type is set even when the address has no
        // coordinates, but the camera moves only when both latitude and longitude exist.
        val map = map ?: return
        map.mapType = mapType
        val latitude = address.latitude ?: return
        val longitude = address.longitude ?: return
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
    }
}

/** The logistics step's observers: 0 the job site, 1 the day, 2 the purchase order. */
class g80(private val presenter: LogisticsViewModel, private val kind: Int) : Observer<Any?> {
    /**
     * Kinds 0 and 1 are the site and the date, and every other kind is treated as the purchase
     * order. The casts assume each observer is attached to LiveData of the matching type.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> presenter.showSite(value as SiteModel?)
            1 -> presenter.showDate(value as String?)
            else -> presenter.showPurchaseOrder(value as String?)
        }
    }
}

/** The delivery addresses chosen, none skipped. */
class k80(private val addresses: Flow<AddressModel?>) : Flow<AddressModel> {
    override suspend fun collect(collector: FlowCollector<AddressModel>) {
        // Null addresses are dropped, so collectors downstream always get a non-null address.
        addresses.collect { if (it != null) collector.emit(it) }
    }
}

/** The delivery address on the map, in the form's map type and zoom. */
class l80(private val presenter: LogisticsViewModel, continuation: Continuation<*>?) : suspend (AddressModel, Int, Float) -> Unit {
    /**
     * Passes the three combined values straight to showOnMap, which does nothing while the map is
     * not ready.
     */
    override suspend fun invoke(address: AddressModel, mapType: Int, zoom: Float) = presenter.showOnMap(address, mapType, zoom)
}

/** The address and job site shown together. */
class m80(private val presenter: LogisticsViewModel, continuation: Continuation<*>?) : suspend (AddressModel?, SiteModel?) -> Unit {
    /**
     * Shows the address text for each combined pair.
     */
    override suspend fun invoke(address: AddressModel?, site: SiteModel?) = presenter.showAddress(address)
}

/** What the combined map values give is already shown: nothing more is done with it. */
class i80(continuation: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = Unit
}

/** Collects [flow] with [action] (the latest value only). */
class j80(private val flow: Flow<Any?>, private val action: suspend (Any?) -> Unit, continuation: Continuation<*>?) : suspend () -> Unit {
    /**
     * collectLatest cancels a still-running action when the next value arrives, so only the newest
     * value's action completes.
     */
    override suspend fun invoke() = flow.collectLatest(action)
}

/** Back: as up. */
class o70(private val fragment: CreateOrderLogisticsFragment) : (OnBackPressedCallback) -> Unit {
    /**
     * Each handler below gets the presenter from the fragment and casts it, so the fragment's
     * presenter must be a LogisticsViewModel or the handler throws ClassCastException.
     */
    override fun invoke(callback: OnBackPressedCallback) = (fragment.getPresenter() as LogisticsViewModel).f()
}

/** The job site row: the job site list. */
class q70(private val fragment: CreateOrderLogisticsFragment) : () -> Unit {
    override fun invoke() = (fragment.getPresenter() as LogisticsViewModel).chooseJobSite()
}

/** The address row: the address step. */
class r70(private val fragment: CreateOrderLogisticsFragment) : () -> Unit {
    override fun invoke() = (fragment.getPresenter() as LogisticsViewModel).navigate(R.id.action_createNewOrder_to_addressChooserFragment)
}

/** The day row: the calendar. */
class s70(private val fragment: CreateOrderLogisticsFragment) : () -> Unit {
    override fun invoke() = (fragment.getPresenter() as LogisticsViewModel).calendar()
}

/** Continue. */
class t70(private val fragment: CreateOrderLogisticsFragment) : () -> Unit {
    /**
     * Continue and save both go through next and differ only in the event name passed along.
     */
    override fun invoke() = (fragment.getPresenter() as LogisticsViewModel).next("logistics_continue")
}

/** Save (editing). */
class u70(private val fragment: CreateOrderLogisticsFragment) : () -> Unit {
    override fun invoke() = (fragment.getPresenter() as LogisticsViewModel).next("logistics_save")
}

/** The delivery address map is ready. */
class v70(private val fragment: CreateOrderLogisticsFragment) : (GoogleMap) -> Unit {
    /**
     * Storing the map is what lets showOnMap act; until this runs, address updates skip the map.
     */
    override fun invoke(map: GoogleMap) {
        (fragment.getPresenter() as LogisticsViewModel).map = map
    }
}
