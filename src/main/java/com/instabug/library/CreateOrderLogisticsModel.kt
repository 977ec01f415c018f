/*
 * Holds the logistics step of order creation, which covers the job site, address, purchase order
 * and date, in keyed LiveData taken from handle. When nothing was chosen, it may restore the last
 * ordered job site from shared preferences. Each job site change rebuilds a calendar state in
 * calendarSelectionLiveData. The date is never set directly: l4 edits the calendar selection, and
 * a collector copies the selection's start into dateLiveData as a string. Callers validate with
 * w1, detect edits with k4, and fill the address through T.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import org.threeten.bp.LocalDate
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.eltara.k.common.app.setIfChanged
import com.eltara.k.customer.calendar.SelectionType
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase
import com.eltara.k.customer.standalone.R
import java.util.Date
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CreateOrderLogisticsModel(
    private val coroutineHelper: CoroutineHelper,
    private val gson: GsonParser,
    private val historyDatabase: HistoryDatabase,
    private val userRepository: UserRepository,
    private val strings: StringResolver,
    private val isEditing: Boolean,
    private val siteRepository: SiteRepository,
    preferencesManager: PreferencesManager,
    createOrderModel: m50,
    calendarDateUtils: mn,
    handle: vd3,
    liveDataFactory: LiveDataFactory
) : ViewModel(), k70 {

    interface Factory : ViewModelFactory<CreateOrderLogisticsModel>

    private fun getCurrentUser(): User? = userRepository.getUserLiveData().value

    /**
     * Snapshot of the create-order values taken at construction, in the order job site, address,
     * purchase order and date; k4 compares the live values against its q, r, s and t fields.
     */
    private val orderDraft = um2(
        createOrderModel.g5().value,
        createOrderModel.t4().value,
        createOrderModel.q().value,
        createOrderModel.G().value
    )

    private val jobSiteLiveData = handle.a("KEY_JOB_SITE", true, orderDraft.q)

    /**
     * Separate from jobSiteLiveData: only Q1 changes it and only u1 reads it, so it keeps the
     * value captured here until Q1 runs.
     */
    private var selectedJobSite : SiteModel? = jobSiteLiveData.value

    private val addressLiveData = handle.a("KEY_ADDRESS", true, orderDraft.r)

    private val purchaseOrderLiveData = handle.a("KEY_PURCHASE_ORDER", true, orderDraft.s)

    private val dateLiveData = handle.a("KEY_DATE", true, orderDraft.t)

    /**
     * Single source for the date: l4 and the job-site collector write here, and the init collector
     * mirrors it into dateLiveData.
     */
    private val calendarSelectionLiveData = liveDataFactory.single<a9?>()

    init {

        // Restoring runs only when no site is set yet; the stored id is JSON text, decoded to a
        // String before use.
        if (jobSiteLiveData.value == null) {
            // if no user had selected jobsite manually
            val savedJobSiteLastSentOrderTo: String? =
                preferencesManager.sharedPreferences.getString("last_ordered_for_job_site_id", null)
            val lastOrderJobSiteIdOrNull = savedJobSiteLastSentOrderTo?.let { preferencesManager.gson.fromJson(it, String::class.java) }
            // The lookup starts only when the decoded id is non-null and vd5.l accepts it with the
            // current user.
            if (lastOrderJobSiteIdOrNull != null && vd5.l(getCurrentUser(), lastOrderJobSiteIdOrNull)) {
                // If the flow completes with only loading results, awaitCancellation keeps this
                // coroutine suspended until viewModelScope is cancelled.
                viewModelScope.launch {
                    siteRepository.getSite(lastOrderJobSiteIdOrNull as String, false)
                        .firstOrNull {
                            // Skips LoadingResult emissions and stops at the first other one; a
                            // non-success result leaves jobSiteLiveData untouched.
                            val skipped = it is LoadingResult
                            if (skipped) {
                                it.getData()
                                it.errorOrNull()
                            }
                            !skipped
                        }?.also {
                            (it as? ResourceSuccess<*>)?.let { successResource ->
                                val lastOrderJobSite = successResource.value as SiteModel
                                // Checked again because a site may be picked while the lookup
                                // runs, so a manual choice is never overwritten.
                                if (jobSiteLiveData.value == null) {
                                    jobSiteLiveData.value = lastOrderJobSite
                                }
                            }
                        }
                        ?: awaitCancellation()
                }
            }
        }

        // keep dateLiveData synced from calendar selections
        viewModelScope.launch {
            calendarSelectionLiveData.asFlow().collect { state ->
                dateLiveData.setIfChanged(state?.b?.first?.toString())
            }
        }

        // emit calendar state when jobsite changes
        jobSiteLiveData.asFlow()
            .onEach { jobsite ->
                val minDate = calendarDateUtils.d(jobsite, getCurrentUser())
                val maxDate = calendarDateUtils.c()
                // The starting date is dateLiveData's value, or the create-order model's date when
                // that is null, passed through calendarDateUtils.e; a null result leaves the new
                // state with no selection.
                val clamped = calendarDateUtils.e(
                    jobsite,
                    getCurrentUser(),
                    dateLiveData.value ?: createOrderModel.G().value
                )
                val period = calendarDateUtils.b(minDate, 12)
                val config = fn(
                    period.first,
                    period.second,
                    SelectionType.SINGLE_DAY,
                    false,
                    true,
                    calendarDateUtils.a(jobsite, getCurrentUser()),
                    { it in minDate..maxDate }
                )
                // A single-day selection is a range from the date to itself, matching
                // SelectionType.SINGLE_DAY.
                val range = clamped?.let { clamped to clamped }

                // Replacing the state also feeds the init collector, so a job site change can
                // rewrite the date.
                calendarSelectionLiveData.value = a9(
                    config,
                    range
                )
            }
            .launchIn(viewModelScope)
    }

    override fun f1(): Int = if (isEditing) R.string.kMCapp_editLogistics_appBar_title else R.string.kMCapp_createNewOrderFirstScreen_appBar_title

    override fun g5() = jobSiteLiveData

    override fun E3(jobSite: SiteModel) {
        jobSiteLiveData.setIfChanged(jobSite)
    }

    /**
     * Uses equality, so a site set again to an equal object still counts as unchanged.
     */
    override fun k4(): Boolean {
        return orderDraft.q != jobSiteLiveData.value
            || orderDraft.r != addressLiveData.value
            || orderDraft.s != purchaseOrderLiveData.value
            || orderDraft.t != dateLiveData.value
    }

    // The one source of truth are the calendarSelectionLiveData
    // see the init{} how the calendarSelectionLiveData livecycle is driven
    override fun G() = dateLiveData
    /**
     * selectionType is ignored; when no calendar state exists yet, the safe call yields null and
     * the pick is dropped.
     */
    override fun l4(date: LocalDate, selectionType: SelectionType?) {
        calendarSelectionLiveData.value = calendarSelectionLiveData.value?.copy(b = (date to date))
    }

    override fun q() = purchaseOrderLiveData
    override fun H4(purchaseOrder: String?) {
        purchaseOrderLiveData.value = purchaseOrder
    }

    override fun t4() = addressLiveData
    override fun q1(address: AddressModel?) {
        addressLiveData.value = address
    }

    /**
     * Returns the message of the first failing check in this order, or null when all pass; for
     * example, with a missing purchase order on a site that requires one and no date, only the
     * purchase order message is returned.
     */
    override fun w1(): String? {
        return when {
            jobSiteLiveData.value == null -> strings.formatString(R.string.kMCapp_createNewOrderFirstScreen_error_jobSiteNotSelected)
            addressLiveData.value == null -> strings.formatString(R.string.kMCapp_orderAddressDialog_title_locationNotentered)
            vd5.m(addressLiveData.value?.location) -> strings.formatString(R.string.common_error_noDeliveryLocation)
            jobSiteLiveData.value?.purchaseOrderRequired == true && purchaseOrderLiveData.value.isNullOrEmpty() -> strings.formatString(R.string.kMCapp_createNewOrderFirstScreen_error_noPurchaseOrder)
            dateLiveData.value == null -> strings.formatString(R.string.kMCapp_createNewOrderFirstScreen_error_mustPickDate)
            else -> null
        }
    }

    /**
     * Builds an address only when useLocation is true and location is non-null; the lambda's
     * jobSiteId holds jobSite.location, and every other case returns null.
     */
    override suspend fun J2(jobSite: SiteModel): AddressModel? {
        if (jobSite.useLocation == true) {
            jobSite.location?.let { jobSiteId ->
                val address = AddressModel(
                    null,
                    null,
                    jobSite.id,
                    Date(),
                    jobSiteId,
                    jobSite.latitude,
                    jobSite.longitude
                )
                return withContext(coroutineHelper.dispatcher()) {
                    address
                }
            }
        }
        return null
    }

    override fun L0(): Boolean = isEditing

    override fun Q1(jobSite: SiteModel?) {
        this.selectedJobSite= jobSite

    }

    /**
     * Runs in viewModelScope, so the address arrives later; the first history row for the site
     * wins, otherwise J2's result is used, and a null result clears the address.
     */
    override fun T(jobSite: SiteModel) {
        viewModelScope.launch {
            val address = historyDatabase.localAddressDao().e(jobSite.id, "%%")
            if (address.isNotEmpty()) {
                addressLiveData.value = address[0]
            } else {
                addressLiveData.value = J2(jobSite)
            }
        }
    }

    override fun u1(): SiteModel? {
        return selectedJobSite
    }

    override fun u2(): LiveData<a9?> = calendarSelectionLiveData

}
