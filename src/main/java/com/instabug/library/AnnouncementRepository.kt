/*
 * Fetches customer announcements from the api, publishes the outcome through one shared
 * MediatorLiveData and hides announcements whose ids are stored in the dao.
 * fetchCustomerAnnouncements reuses a current success unless forced; otherwise it marks loading,
 * runs the call on the background context and maps the response. removeSpotlightMessages stores
 * ids, which spotlightMessages then feeds to filterSpotlight.
 */
package com.instabug.library

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Handles fetching from [AnnouncementsApi.fetchAnnouncements]
 *
 * Emits status of calling api [announcements]
 */
class AnnouncementRepository(
    private val announcementService: AnnouncementsApi,
    private val coroutineHelper: CoroutineHelper,
    private val announcementDao: AnnouncementDao,
    liveDataFactory: LiveDataFactory
) {

    private var query: String? = null

    val announcements: MediatorLiveData<DataResource<List<CustomerAnnouncement>>> = liveDataFactory.resultStream()

    val spotlightMessages: LiveData<List<Announcement>> = announcementDao.observeAll()

    init {
        // The no-op observer keeps spotlightMessages active whenever announcements is observed, so
        // filterSpotlight can read its loaded value.
        announcements.addSource(spotlightMessages, Observer { _ -> })
    }

    suspend fun fetchCustomerAnnouncements(
        forceRefresh: Boolean = false,
        onComplete: () -> Unit = {}
    ): DataResource<List<CustomerAnnouncement>> {
        // Unless forced, while observed, wait for the current value and reuse it when it is a success
        if (!forceRefresh && announcements.hasActiveObservers()) {
            val result = announcements.awaitResult() as? ResourceSuccess
            if (result != null) {
                return result
            }
        }
        // With no active observers, the current value is checked directly, and a success is reused
        // unless forceRefresh is set.
        val current = announcements.value
        if (current is ResourceSuccess && !forceRefresh) {
            return current
        }
        setLoading(announcements)
        // onComplete runs after loading is set and before the network call starts, not after the
        // fetch ends.
        onComplete()

        val customerAnnouncementsCall = announcementService.fetchAnnouncements()
        val result: DataResource<AnnouncementsResponse> = withContext(coroutineHelper.backgroundContext()) {
            try {
                val response = customerAnnouncementsCall.execute()
                val body = response.body()
                when {
                    response.isSuccessful && body != null -> ResourceSuccess(body)
                    response.isSuccessful && response.code() == 204 && AnnouncementsResponse::class == Any::class ->
                        ResourceSuccess(Any() as AnnouncementsResponse)
                    response.isSuccessful -> NetworkFailureResult(NullPointerException(), null)
                    else -> NetworkFailureResult(HttpException(response), null)
                }
            } catch (e: Exception) {
                Logger.error("BUSINESS", e)
                // Any exception from execute is logged and returned as a failure instead of being
                // thrown to the caller.
                NetworkFailureResult(e, null)
            }
        }

        // Each case keeps its kind while filterSpotlight maps any attached data, so a failure with
        // no data stays a failure with null data.
        val newValue: DataResource<List<CustomerAnnouncement>> = when (result) {
            is ResourceSuccess -> ResourceSuccess(filterSpotlight(result.data))
            is NetworkFailureResult -> NetworkFailureResult(result.error, result.dataOrNull()?.let { filterSpotlight(it) })
            is LoadingResult -> LoadingResult(result.dataOrNull()?.let { filterSpotlight(it) }, result.errorOrNull())
        }
        setResult(announcements, newValue)
        return newValue
    }

    private fun filterSpotlight(response: AnnouncementsResponse): List<CustomerAnnouncement> {
        // Stored ids count as dismissed: with stored id a, a response with a and b yields only b,
        // after entries that CustomerAnnouncement.from maps to null are dropped.
        val dismissedIds = spotlightMessages.value?.map { it.id }.orEmpty()
        return response.announcements
            .mapNotNull { CustomerAnnouncement.from(it) }
            .filterNot { it.id in dismissedIds }
    }

    fun removeSpotlightMessages(vararg ids: String) {
        coroutineHelper.scope().launch {
            announcementDao.insertAll(ids.map { Announcement(it) })
        }
    }
}
